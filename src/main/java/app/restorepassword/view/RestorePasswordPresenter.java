package app.restorepassword.view;

import app.base.BaseFragment;
import app.data.remote.AuthRepository;

import android.text.TextUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

import g.a.w.b_2;

public class RestorePasswordPresenter extends RestorePasswordBasePresenter {
    public RestorePasswordPresenter() {
    }

    /**
     * Queues hiding the keyboard and showing progress before the request is sent. The no-argument
     * callback hides progress again, and errors go to showError.
     */
    public void submitRestorePassword(String email) {
        runOrQueue(BaseFragment::hideKeyboard);
        runOrQueue((view) -> {
            ((BaseCollapsingFragment) view).showProgress(true);
        });
        disposables.c(AuthRepository.getInstance().forgotPassword2(email)
                .b(b_2.b())
                .a(g.a.q.a.a_2.a())
                .a(() -> {
                    runOrQueue((view) -> {
                        ((BaseCollapsingFragment) view).showProgress(false);
                    });
                })
                .a((generalResponse) -> {
                    String message = generalResponse.getMessage();
                    // TextUtils.isEmpty also covers null, so a response with no message text shows
                    // no dialog.
                    if (!TextUtils.isEmpty(message)) {
                        showDialog(App.appContext.getString(R.string.attention), message);
                    }
                }, this::showError));
    }
}
