/*
 * Sends email and password to AuthRepository and reports the result to the collapsing email login
 * screen. It hides the keyboard and shows progress first, hides progress when the request ends,
 * stores the session, and then either reports success to the hosting LoginEmailActivity or shows
 * the returned text.
 */
package app.loginEmail.page;

import app.base.BaseFragment;
import app.data.remote.AuthRepository;
import app.util.AppUtils;

import android.text.TextUtils;

import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmailLoginSubmitPresenter extends EmailLoginCollapsePresenterBase {
    public void loginWithEmail(String email, String password) {
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        runOrQueue(view -> ((BaseCollapsingFragment) view).showProgress(true));
        // The call works on the io scheduler and delivers on the main thread; adding it to
        // disposables ties its lifetime to this presenter, and doFinally hides progress on
        // success, error or disposal.
        disposables.add(AuthRepository.InstanceHolder.instance.authenticate(AuthTypeEnum.EMAIL, email, password, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            runOrQueue(view -> ((BaseCollapsingFragment) view).showProgress(false));
        }).subscribe(response -> {
            String successUrl = AppUtils.storeAuthSession(AuthTypeEnum.EMAIL, response);
            // An empty or null result counts as success and calls onLoginResult(true) on the
            // hosting activity, which must be a LoginEmailActivity; any other text is shown as a
            // message.
            if (TextUtils.isEmpty(successUrl)) {
                runOrQueue(view -> ((LoginEmailActivity) ((EmailLoginCollapsingFragment) view).getActivity()).onLoginResult(true));
            } else {
                showMessage(successUrl);
            }
        }, this::showError));
    }
}
