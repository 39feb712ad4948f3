package app.login.fragment;

import app.social.AuthException;
import app.social.SocialAuth;
import app.base.BaseFragment;
import app.util.AppUtils;

import android.text.TextUtils;
import android.view.View;

import com.evroren.recradio.activity.login.fragment.LoginFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;

import g.a.r.b_2;

import java.util.Arrays;

/**
 * Runs Facebook or VK login. inProgress mirrors the progress bar so onStart can restore it on a
 * recreated view.
 */
public class SocialLoginPresenter extends LoginFragmentPresenterBase{
    public SocialAuth authService = new SocialAuth();
    public b_2 subscription;
    public boolean inProgress;

    @Override
    public void onStart() {
        runOrQueue(view -> ((LoginFragment) view).progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE));
    }

    public void loginFacebook(LoginFragmentView view) {
        // Facebook requests public_profile and email, then converts the result to credentials and
        // authorizes them before the session is stored.
        subscription = authService.socialLogin
                .loginFacebook(((LoginFragment) view).g(), false, Arrays.asList("public_profile", "email"))
                .a(SocialAuth::toCredentials)
                .a(SocialAuth::authorize)
                .b(g.a.w.b_2.b())
                .a(g.a.q.a.a_2.a())
                .a(() -> setLoading(false))
                .a(userData -> {
                    // An empty success URL ends the flow by going back; a non-empty one is shown
                    // as a message.
                    String successUrl = AppUtils.storeAuthSession(AuthTypeEnum.FB, userData);
                    if (TextUtils.isEmpty(successUrl)) {
                        runOrQueue(BaseFragment::goBack);
                    } else {
                        showMessage(successUrl);
                    }
                }, this::handleError);
    }

    public final void handleError(Throwable throwable) {
        // An AuthException with errorCode 1 is dropped silently; every other error goes to
        // showError.
        if (throwable instanceof AuthException && ((AuthException) throwable).errorCode == 1){
            return;
        }
        showError(throwable);
    }

    public final void setLoading(boolean loading) {
        runOrQueue(view -> {
            // inProgress changes only when the queued action actually runs on a view.
            inProgress = loading;
            ((LoginFragment) view).progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);});
    }

    public void loginVk(LoginFragmentView view) {
        // VK asks only for email and has no separate credentials step, unlike Facebook.
        subscription = authService.socialLogin
                .loginVk(((LoginFragment) view).g(), "email")
                .a(SocialAuth::authorizeVk)
                .b(g.a.w.b_2.b())
                .a(g.a.q.a.a_2.a())
                .a(() -> setLoading(false))
                .a(userData -> {
                    // Same outcome handling as Facebook, stored under the VK auth type.
                    String successUrl = AppUtils.storeAuthSession(AuthTypeEnum.VK, userData);
                    if (TextUtils.isEmpty(successUrl)) {
                        runOrQueue(BaseFragment::goBack);
                    } else {
                        showMessage(successUrl);
                    }
                }, this::handleError);
    }

    public final boolean isLoginInProgress() {
        // True while a subscription exists and its b() returns false.
        return subscription != null && !subscription.b();
    }


    @Override
    public void onStop() {
        // Calls a() on a running subscription and clears the field, so isLoginInProgress returns
        // false afterwards.
        if (isLoginInProgress()){
            subscription.a();
            subscription = null;
        }
    }
}
