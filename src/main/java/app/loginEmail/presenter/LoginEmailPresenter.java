/*
 * Presenter for the email login page that forwards form events from the page fragment. Each action
 * is handed to runOrQueue, and its lambda casts the view to the page fragment and reaches across
 * to the parent fragment's presenter to submit the credentials.
 */
package app.loginEmail.presenter;

import app.base.BaseFragment;
import app.loginEmail.page.EmailLoginCollapsingFragment;
import app.loginEmail.page.EmailLoginSubmitPresenter;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page.LoginEmailPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public class LoginEmailPresenter extends LoginEmailBasePresenter {
    public LoginEmailPresenter() {
    }

    public void showValidationErrors(List<ValidationError> errors, List<String> idsForValidation) {
        String errorMessage = ValidatorStringUtils.getMessageFromValidationError(errors, idsForValidation);
        // The keyboard is hidden before the dialog shows, and the message is built from the errors
        // and the field ids together.
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        showDialog(App.appContext.getString(R.string.attention), errorMessage);
    }

    public void login(String email, String password) {
        runOrQueue((view) -> {
            Fragment parent = ((LoginEmailPageFragment) view).getParentFragment();
            // Credentials are dropped without error when the page sits in any other parent
            // fragment.
            if (parent instanceof EmailLoginCollapsingFragment) {
                EmailLoginCollapsingFragment collapsingFragment = (EmailLoginCollapsingFragment) parent;
                ((EmailLoginSubmitPresenter) collapsingFragment.presenter).loginWithEmail(email, password);
            }
        });
    }

    public void showInitialState() {
        runOrQueue(view -> ((LoginEmailPageFragment) view).openRestorePassword());
    }

    public void hideInitialState() {
        runOrQueue(view -> ((LoginEmailPageFragment) view).validateForm());
    }
}
