/*
 * Drives social sign-in from a LoginFragment through Facebook or VK. Each login method starts an
 * Rx chain that works on the io scheduler, delivers on the main thread, clears the loading state
 * when it ends and stores the resulting session. The chain's Disposable is kept in subscription,
 * which isLoginInProgress and onStop check, while inProgress remembers the progress bar state so
 * onStart can restore it when the view returns.
 */
package app.login.fragment;

import app.social.AuthException;
import app.social.SocialAuth;
import app.util.AppUtils;

import android.text.TextUtils;
import android.view.View;

import com.evroren.recradio.activity.login.fragment.LoginFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class SocialLoginPresenter extends LoginFragmentPresenterBase{
    public SocialAuth authService = new SocialAuth();
    public Disposable subscription;
    /**
     * Written only inside setLoading, and read by onStart to restore the progress bar.
     */
    public boolean inProgress;

    @Override
    public void onStart() {
        // Restores the progress bar to match inProgress whenever the view starts again.
        runOrQueue(view -> ((LoginFragment) view).progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE));
    }

    public void loginFacebook(LoginFragmentView view) {
        // Asks for the public_profile and email permissions, loads the Facebook user data, then
        // logs in with it; doFinally hides the progress whether the chain succeeds, fails or is
        // disposed.
        subscription = authService.loginHelper
                .loginWithPermissions(((LoginFragment) view).getActivity(), false, Arrays.asList("public_profile", "email"))
                .flatMap(SocialAuth::requestFacebookUserData)
                .flatMap(SocialAuth::loginWithFacebook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoading(false))
                .subscribe(userData -> {
                    String successUrl = AppUtils.storeAuthSession(AuthTypeEnum.FB, userData);
                    // TextUtils.isEmpty is true for null or "", so both mean success and close the
                    // screen; any other text is shown as a message.
                    if (TextUtils.isEmpty(successUrl)) {
                        runOrQueue(fragment -> ((LoginFragment) fragment).goBack());
                    } else {
                        showMessage(successUrl);
                    }
                }, this::handleError);
    }

    public final void handleError(Throwable throwable) {
        // An AuthException with errorCode 1 is dropped without a message; every other error goes
        // to showError.
        if (throwable instanceof AuthException && ((AuthException) throwable).errorCode == 1){
            return;
        }
        showError(throwable);
    }

    /**
     * The flag and the progress bar change together inside the view action, so inProgress is
     * updated only when that action runs.
     */
    public final void setLoading(boolean loading) {
        runOrQueue(view -> {
            inProgress = loading;
            ((LoginFragment) view).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);});
    }

    public void loginVk(LoginFragmentView view) {
        // Same flow as loginFacebook, but asks only for the email permission and logs in with the
        // VK result directly.
        subscription = authService.loginHelper
                .loginWithVkPermissions(((LoginFragment) view).getActivity(), "email")
                .flatMap(SocialAuth::loginWithVk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoading(false))
                .subscribe(userData -> {
                    String successUrl = AppUtils.storeAuthSession(AuthTypeEnum.VK, userData);
                    if (TextUtils.isEmpty(successUrl)) {
                        runOrQueue(fragment -> ((LoginFragment) fragment).goBack());
                    } else {
                        showMessage(successUrl);
                    }
                }, this::handleError);
    }

    public final boolean isLoginInProgress() {
        // True while a subscription exists and is not disposed.
        return subscription != null && !subscription.isDisposed();
    }


    @Override
    public void onStop() {
        // The SDK's sign-in screen covers the login screen and stops it while the user signs in, so
        // a running login is disposed (and isLoginInProgress turns false) only when the screen finishes.
        if (getView() != null && !((LoginFragment) getView()).requireActivity().isFinishing()) {
            return;
        }
        // Reached only with no view or a finishing activity, so a running login is disposed only
        // once the screen is gone.
        if (isLoginInProgress()){
            subscription.dispose();
            subscription = null;
        }
    }
}
