/*
 * Presenter for the restore password page fragment. Validation failures hide the keyboard and show
 * an attention dialog. A submitted email is forwarded, inside a view action, to the presenter of
 * the enclosing RestorePasswordFragment, which performs the request.
 */
package app.restorepassword.presenter;

import app.base.BaseFragment;
import app.restorepassword.view.RestorePasswordFragment;
import app.restorepassword.view.RestorePasswordPresenter;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page.RestorePasswordPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public class RestorePasswordActions extends RestorePasswordBaseActions {
    public RestorePasswordActions() {
    }

    public void showValidationErrors(List<ValidationError> errors, List<String> idsForValidation) {
        String errorMessage = ValidatorStringUtils.getMessageFromValidationError(errors, idsForValidation);
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        showDialog(App.appContext.getString(R.string.attention), errorMessage);
    }

    public void submitRestorePassword(String email) {
        runOrQueue((view) -> {
            // The view must be a RestorePasswordPageFragment, or the cast throws when the action
            // runs.
            Fragment parent = ((RestorePasswordPageFragment) view).getParentFragment();
            // When the page is not hosted by a RestorePasswordFragment, the email is dropped
            // without notice.
            if (parent instanceof RestorePasswordFragment) {
                RestorePasswordFragment collapsingFragment = (RestorePasswordFragment) parent;
                ((RestorePasswordPresenter) collapsingFragment.presenter).submitRestorePassword(email);
            }
        });
    }
}
