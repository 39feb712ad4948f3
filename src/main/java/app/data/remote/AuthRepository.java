/*
 * Wraps the account endpoints of AuthApi: sign-out, sign-in, password reset, profile update,
 * registration and profile fetch. Each method builds a fresh AuthApi client via AppApiClient and
 * returns the call's Completable or Single directly, with no caching or mapping here.
 */
package app.data.remote;

import app.core.contract.Cacheable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.profile.ProfileResponse;
import com.evroren.recradio.data.model.updateProfile.UpdateProfileResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AuthApi;

import io.reactivex.Completable;
import io.reactivex.Single;

public class AuthRepository implements Cacheable {

    public static class InstanceHolder {
        public static final AuthRepository instance = new AuthRepository();
    }

    public Completable deleteAuth2() {
        return AppApiClient.createApi(AuthApi.class).deleteAuth();
    }

    /**
     * authType is sent as its toString() text, so a null authType throws NullPointerException
     * before any request is built. email, password and captcha pass through as given.
     */
    public Single<AuthResponse> authenticate(AuthTypeEnum authType, String email, String password, String captcha) {
        return AppApiClient.createApi(AuthApi.class).auth(authType.toString(), email, password, captcha);
    }

    public Single<GeneralResponse> forgotPassword2(String email) {
        return AppApiClient.createApi(AuthApi.class).forgotPassword(email);
    }

    public Single<UpdateProfileResponse> updateProfile2(String surname, String name, String nick, Integer gender, Boolean policy, Boolean subscribe) {
        return AppApiClient.createApi(AuthApi.class).updateProfile(surname, name, nick, gender, policy, subscribe);
    }

    /**
     * Only the city's id is sent, so a null city throws NullPointerException at city.getId()
     * before the API is called. The primitive policy and subscribe flags are autoboxed for the
     * call.
     */
    public Single<AuthResponse> register(String email, String password, String phone, String captcha, City city, boolean policy, boolean subscribe) {
        return AppApiClient.createApi(AuthApi.class).reg(email, password, phone, captcha, city.getId(), policy, subscribe);
    }

    public Single<ProfileResponse> getProfile() {
        return AppApiClient.createApi(AuthApi.class).profile();
    }

}
