/*
 * Sends a forgot password request for an email and drives the container's progress indicator and
 * result dialog. The request is subscribed on an io thread and observed on the main thread, and
 * the subscription is kept in disposables.
 */
package app.restorepassword.view;

import app.base.BaseFragment;
import app.data.remote.AuthRepository;

import android.text.TextUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RestorePasswordPresenter extends RestorePasswordBasePresenter {
    public RestorePasswordPresenter() {
    }

    public void submitRestorePassword(String email) {
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        runOrQueue((view) -> {
            ((BaseCollapsingFragment) view).showProgress(true);
        });
        disposables.add(AuthRepository.InstanceHolder.instance.forgotPassword2(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    runOrQueue((view) -> {
                        ((BaseCollapsingFragment) view).showProgress(false);
                    });
                })
                .subscribe((generalResponse) -> {
                    String message = generalResponse.getMessage();
                    // A null or empty server message shows no dialog, so a success can pass
                    // without any visible result.
                    if (!TextUtils.isEmpty(message)) {
                        showDialog(App.appContext.getString(R.string.attention), message);
                    }
                }, this::showError));
    }
}
