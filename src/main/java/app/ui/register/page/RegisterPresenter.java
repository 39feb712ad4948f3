package app.ui.register.page;

import app.base.BaseFragment;
import app.data.remote.AuthRepository;

import app.util.n_2;

import android.text.TextUtils;

import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.cities.City;

import g.a.w.b_2;

public class RegisterPresenter extends RegisterPresenterBase {

    /**
     * The keyboard is hidden and progress shown before the request is built; the later lambda
     * hides progress again through BaseCollapsingFragment.
     */
    public void register(String email, String password, String firstname, String surname, City city, boolean isAgreeTermsUse, boolean isAgreeNewsLetters) {
        runOrQueue(BaseFragment::hideKeyboard);
        runOrQueue(view -> showProgress(true, view));

        disposables.c(
                AuthRepository.InstanceHolder.INSTANCE.register(email, password, firstname, surname, city,
                        isAgreeTermsUse, isAgreeNewsLetters)
                        .b(b_2.b())
                        .a(g.a.q.a.a_2.a())
                        .a(() -> runOrQueue(view -> ((BaseCollapsingFragment) view).showProgress(false)))
                        .a(
                                response -> {
                                    // TextUtils.isEmpty treats null and empty alike, so either one
                                    // counts as success.
                                    String errorMessage = n_2.a(AuthTypeEnum.EMAIL, response);

                                    if (TextUtils.isEmpty(errorMessage)) {
                                        // The casts require the view to be a RegisterFragment
                                        // whose g() returns a RegisterActivity.
                                        runOrQueue(view -> ((RegisterActivity) ((RegisterFragment) view).g()).finishRegistration(true));
                                    } else {
                                        showErrorMessage(errorMessage);
                                    }
                                },
                                this::onError
                        )
        );
    }
}
