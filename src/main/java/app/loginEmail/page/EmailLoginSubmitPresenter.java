package app.loginEmail.page;

import app.base.BaseFragment;
import app.data.remote.AuthRepository;
import app.util.AppUtils;

import android.text.TextUtils;

import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;

import g.a.w.b_2;

public class EmailLoginSubmitPresenter extends EmailLoginCollapsePresenterBase {
    public void loginWithEmail(String email, String password) {
        // The keyboard is hidden and progress shown before the request starts.
        runOrQueue(BaseFragment::hideKeyboard);
        runOrQueue(view -> ((BaseCollapsingFragment) view).showProgress(true));
        // The request is tracked in disposables. showProgress(false) is attached to the chain
        // apart from the success and error handlers.
        disposables.c(AuthRepository.InstanceHolder.instance.authenticate(AuthTypeEnum.EMAIL, email, password, null).b(b_2.b()).a(g.a.q.a.a_2.a()).a(() -> {
            runOrQueue(view -> ((BaseCollapsingFragment) view).showProgress(false));
        }).a(response -> {
            String successUrl = AppUtils.storeAuthSession(AuthTypeEnum.EMAIL, response);
            // On an empty success URL the host activity gets onLoginResult(true). The view must
            // sit in a LoginEmailActivity, or the cast fails.
            if (TextUtils.isEmpty(successUrl)) {
                runOrQueue(view -> ((LoginEmailActivity) ((EmailLoginCollapsingFragment) view).g()).onLoginResult(true));
            } else {
                showMessage(successUrl);
            }
        }, this::showError));
    }
}
