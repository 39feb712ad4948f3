/*
 * Collects name, last name, email, password, two switch choices and a chosen city for sign-up; the
 * binding class fills the view fields. onRegisterClicked runs the field validator first, then
 * checks the presenter's city, and sends the field texts and switch states to sendRegistration
 * only when both pass. The city comes from SelectCityActivity, started with request code 101, and
 * onActivityResult stores it on the presenter and shows it. Inset changes move the scroll view's
 * bottom margin.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.ui.register.page.validation.RegisterPagePresenter;
import app.ui.register.page.validation.RegisterPageView;
import app.playback2.SystemBarsUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.evroren.recradio.activity.selectCity.SelectCityActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.validator.RegisterValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class RegisterPageFragment extends BaseFragment
        implements RegisterPageView {

    @Override
    public BasePresenter createPresenter() {
        return new RegisterPagePresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register_page;
    }

    /**
     * Field checks run before the city check. On failure, field errors and any city error are
     * shown together. If the fields pass but no city is set, the city error is shown with null
     * field errors.
     */
    public void onRegisterClicked() {
        new RegisterValidator(
                name,
                lastName,
                email,
                password,
                new Validator.ValidationListener() {

                    @Override
                    public void onValidationSucceeded() {
                        List<String> cityErrors = getCityValidationErrors();
                        // cityErrors is non-null only while the presenter has no city, so
                        // registration is sent only after a city has been chosen.
                        if (cityErrors != null) {
                            ((RegisterPagePresenter) presenter).showValidationErrors(null, getCityValidationErrors());
                        } else {
                            ((RegisterPagePresenter) presenter).sendRegistration(
                                    email.getText().toString(),
                                    password.getText().toString(),
                                    name.getText().toString(),
                                    lastName.getText().toString(),
                                    ((RegisterPagePresenter) presenter).city,
                                    promoSwitch.isChecked(),
                                    musicSwitch.isChecked()
                            );
                        }
                    }

                    @Override
                    public void onValidationFailed(List<ValidationError> errors) {
                        ((RegisterPagePresenter) presenter).showValidationErrors(errors, getCityValidationErrors());
                    }
                }
        ).validate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The padding below uses formContent right after this call, so it depends on the super
        // call having inflated and bound the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Top padding is the collapsing header height and bottom padding is the navigation bar
        // height, so the form is not covered by either; left and right padding are kept.
        formContent.setPadding(formContent.getPaddingLeft(),
                getResources().getDimensionPixelSize(R.dimen.collapsing_header_height),
                formContent.getPaddingRight(),
                SystemBarsUtils.getNavigationBarHeight(getActivity()));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code used when opening SelectCityActivity
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // Results that are cancelled, that have another request code or that carry no "city"
            // extra are ignored, so the city chosen earlier stays in place.
            if (bundle != null && bundle.containsKey("city")) {
                // The value was stored with Parcels.wrap, so it is unwrapped before the cast.
                City city = (City) Parcels.unwrap(bundle.getParcelable("city"));
                RegisterPagePresenter registerPresenter = (RegisterPagePresenter) presenter;
                registerPresenter.city = city;
                // The presenter's city field is set at once, and the on-screen update goes through
                // runOrQueue with the view that the presenter passes in.
                registerPresenter.runOrQueue(view -> RegisterPagePresenter.setSelectedCity(city, view));
            }
        }
    }

    /**
     * Returns a list with one message when the presenter has no city, and null otherwise, so
     * callers test for null, not for an empty list.
     */
    private List<String> getCityValidationErrors() {
        if (((RegisterPagePresenter) presenter).getCity() == null) {
            List<String> errors = new ArrayList<>();
            errors.add(getString(R.string.validator_select_city));
            return errors;
        } else {
            return null;
        }
    }

    // Shows the city held by the presenter.
    public void refreshFields() {
        RegisterPagePresenter.setSelectedCity(((RegisterPagePresenter) presenter).city, this);
    }

    public void openCitySelection(City initialValue) {
        // The request code 101 must match the one checked in onActivityResult, or the chosen city
        // is dropped. A null initialValue makes createIntent add no city extra.
        startActivityForResult(SelectCityActivity.createIntent(initialValue, getActivity()), 101);
    }

    @Override
    public void onInsetChanged(int dp) {
        // Only the bottom margin changes; the left, top and right margins are copied from the
        // current params. For example, 48 sets the bottom margin to 48 and leaves the rest as they
        // were.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
        layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                dp
        );
        // The params are set again so the view picks up the changed margin.
        nestedScrollView.setLayoutParams(layoutParams);
    }

    /**
     * These public fields are filled by RegisterPageFragment_ViewBinding and set back to null in
     * unbind, so they can be used only between those two calls.
     */
    public ViewGroup formContent;
    public EditText name;
    public EditText lastName;
    public EditText email;
    public EditText password;
    public SwitchCompat promoSwitch;
    public SwitchCompat musicSwitch;
    public EditText city;
    public NestedScrollView nestedScrollView;
}
