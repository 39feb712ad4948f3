/*
 * Static helpers that turn social login results into backend calls. A Facebook login result is
 * expanded into SocialCredentials by a Graph profile fetch. Those credentials, or a VK token, then
 * either authenticate the user or connect the account. Each backend call subscribes on the io
 * scheduler and delivers on the Android main thread. They return SingleSource, so they can serve
 * directly as flatMap steps after the login Singles.
 */
package app.social;

import app.data.remote.AuthRepository;
import app.data.remote.SocialRepository;
import app.util.AppUtils;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKAccessToken;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SocialAuth {

  public SocialLoginManager loginHelper = new SocialLoginManager();

  /**
   * Sends the Facebook user id and the token string, with null as the third argument.
   */
  public static SingleSource<AuthResponse> loginWithFacebook(SocialCredentials credentials) throws Exception {
    return AuthRepository.InstanceHolder.instance.authenticate(AuthTypeEnum.FB, credentials.userId, null, credentials.token.getToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Nothing runs until subscription; the Single ends when fetchGraphProfile signals the emitter
   * with the listed profile fields.
   */
  public static SingleSource<SocialCredentials> requestFacebookUserData(LoginResult loginResult) throws Exception {
    AccessToken token = loginResult.getAccessToken();
    return Single
        .create((SingleOnSubscribe<SocialCredentials>) e -> AppUtils.fetchGraphProfile(token,"id,name,email,gender,birthday",e));
  }

  /**
   * The VK user id comes from the current token, not from vkToken, which supplies only the access token.
   */
  public static SingleSource<AuthResponse> loginWithVk(VKAccessToken vkToken) throws Exception {
    return AuthRepository.InstanceHolder.instance.authenticate(AuthTypeEnum.VK, VKAccessToken.currentToken().userId, null, vkToken.accessToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * connect2 takes the token before the user id, the reverse of the order authenticate uses.
   */
  public static SingleSource<GeneralResponse> registerWithFacebook(SocialCredentials credentials) throws Exception {
    return SocialRepository.InstanceHolder.instance.connect2(AuthTypeEnum.FB, credentials.token.getToken(), credentials.userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Makes the same profile request, with the same fields, as requestFacebookUserData.
   */
  public static SingleSource<SocialCredentials> requestFacebookUserDetails(LoginResult loginResult) throws Exception {
    AccessToken token = loginResult.getAccessToken();
    return Single
        .create((SingleOnSubscribe<SocialCredentials>) e -> AppUtils.fetchGraphProfile(token,"id,name,email,gender,birthday",e));
  }

  public static SingleSource<GeneralResponse> registerWithVk(VKAccessToken vkToken) throws Exception {
    // As in loginWithVk, the user id is read from the current token rather than from vkToken.
    return SocialRepository.InstanceHolder.instance.connect2(AuthTypeEnum.VK, vkToken.accessToken, VKAccessToken.currentToken().userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public SocialAuth() {
    super();
  }

  /**
   * Returns the same manager for the life of this SocialAuth, so its stored callbacks stay
   * reachable for activity results.
   */
  public SocialLoginManager getLoginHelper() {
    return loginHelper;
  }
}
