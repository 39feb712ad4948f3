/*
 * Drives the registration form page. Validation errors become one attention dialog after the
 * keyboard is hidden. A valid form goes through sendRegistration to the RegisterPresenter of the
 * parent RegisterFragment, which sends the request. The static setSelectedCity writes a city's
 * name into the form's city field, and updateCityView opens city selection with the city held
 * here.
 */
package app.ui.register.page.validation;

import app.base.BaseFragment;
import app.ui.register.page.RegisterFragment;
import app.ui.register.page.RegisterPresenter;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public class RegisterPagePresenter extends RegisterPagePresenterBase {

    public City city;

    public static void setSelectedCity(City city, RegisterPageView view) {
        RegisterPageFragment fragment = (RegisterPageFragment) view;
        // A null city clears the field, so no earlier name remains.
        if (city == null) {
            fragment.city.setText(null);
        } else {
            fragment.city.setText(city.getName());
        }
    }

    public void sendRegistration(String email, String passwordField, String firstNameField, String surnameField,
                                 City city, boolean isAgreeTermsUse, boolean isAgreeNewsLetters) {
        runOrQueue(view -> {
            // The request is sent by the presenter of the parent fragment
            Fragment parentFragment = ((RegisterPageFragment) view).getParentFragment();
            // When the page's parent is not a RegisterFragment, nothing is sent.
            if (parentFragment instanceof RegisterFragment) {
                RegisterPresenter pres = (RegisterPresenter) ((RegisterFragment) parentFragment).presenter;

                pres.register(email, passwordField, firstNameField, surnameField, city,
                        isAgreeTermsUse, isAgreeNewsLetters);
            }
        });
    }

    public void showValidationErrors(List<ValidationError> errors, List<String> fieldMessage) {
        // Combines the validator errors with fieldMessage into a single text for the dialog.
        String errorMessage = ValidatorStringUtils.getMessageFromValidationError(errors, fieldMessage);
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        showDialog(App.appContext.getString(R.string.attention), errorMessage);
    }

    public City getCity() {
        return this.city;
    }

    public void updateCityView() {
        runOrQueue(view -> {
            // this.city is read when the action runs rather than when updateCityView is called.
            City cityL = this.city;
            ((RegisterPageFragment) view).openCitySelection(cityL);
        });
    }

    public void refreshFields() {
        runOrQueue(view -> ((RegisterPageFragment) view).refreshFields());
    }
}
