/*
 * Sends an email registration and reacts to its result. register first hides the keyboard and
 * shows progress. It runs the repository call on an io thread and handles the response on the main
 * thread. doFinally hides progress again whether the call succeeds or fails.
 */
package app.ui.register.page;

import app.base.BaseFragment;
import app.data.remote.AuthRepository;

import app.util.AppUtils;

import android.text.TextUtils;

import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.cities.City;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends RegisterPresenterBase {

    public void register(String email, String password, String firstname, String surname, City city, boolean isAgreeTermsUse, boolean isAgreeNewsLetters) {
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        runOrQueue(view -> showProgress(true, view));

        disposables.add(
                AuthRepository.InstanceHolder.instance.register(email, password, firstname, surname, city,
                        isAgreeTermsUse, isAgreeNewsLetters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> runOrQueue(view -> ((BaseCollapsingFragment) view).showProgress(false)))
                        .subscribe(
                                response -> {
                                    // storeAuthSession returns an error message. A null or empty
                                    // one counts as success and sets the activity's loading state;
                                    // otherwise the message is shown.
                                    String errorMessage = AppUtils.storeAuthSession(AuthTypeEnum.EMAIL, response);

                                    if (TextUtils.isEmpty(errorMessage)) {
                                        // The casts require the view to be a RegisterFragment
                                        // whose activity is a RegisterActivity.
                                        runOrQueue(view -> ((RegisterActivity) ((RegisterFragment) view).getActivity()).setLoading(true));
                                    } else {
                                        showMessage(errorMessage);
                                    }
                                },
                                this::showError
                        )
        );
    }
}
