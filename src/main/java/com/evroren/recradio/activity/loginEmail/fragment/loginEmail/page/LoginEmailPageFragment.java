/*
 * Shows the e-mail and password form for the e-mail login presenter. After inflation the form gets
 * top padding for the collapsing header and bottom padding for the navigation bar. Inset changes
 * set the scroll view's bottom margin. Validation runs through LoginValidator: errors go to the
 * presenter, and valid input goes to the presenter's login with the raw field text.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.loginEmail.presenter.LoginEmailPresenter;
import app.loginEmail.presenter.LoginEmailView;
import app.restorepassword.view.RestorePasswordFragment;
import app.playback2.SystemBarsUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.evroren.recradio.black.R;
import com.evroren.recradio.validator.LoginValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public class LoginEmailPageFragment extends BaseFragment implements LoginEmailView {

    /**
     * Bound by LoginEmailPageFragment_ViewBinding and cleared by its unbind.
     */
    public ViewGroup formContent;
    public NestedScrollView nestedScrollView;
    public View forgotPassword;
    public EditText email;
    public EditText password;

    @Override
    public BasePresenter createPresenter() {
        return new LoginEmailPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login_email_page;
    }

    public void openRestorePassword() {
        // The restore-password form is pushed over this page.
        pushFragment(new RestorePasswordFragment());
    }

    /**
     * validate() runs the checks and reports through exactly one of the two callbacks.
     */
    public void validateForm() {
        new LoginValidator(email, password, new Validator.ValidationListener() {
            @Override
            public void onValidationFailed(List<ValidationError> list) {
                ((LoginEmailPresenter) presenter).showValidationErrors(list, null);
            }

            @Override
            public void onValidationSucceeded() {
                ((LoginEmailPresenter) presenter).login(email.getText().toString(),
                        password.getText().toString());
            }
        }).validate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The top padding equals the collapsing header height so the form starts below the header.
        // The bottom padding equals the navigation bar height so the last fields are not hidden
        // behind it.
        formContent.setPadding(
                formContent.getPaddingLeft(),
                getResources().getDimensionPixelSize(R.dimen.collapsing_header_height),
                formContent.getPaddingRight(),
                SystemBarsUtils.getNavigationBarHeight(getActivity())
        );
        return view;
    }

    @Override
    public void onInsetChanged(int inset) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nestedScrollView.getLayoutParams();
        layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                inset
        );
        nestedScrollView.setLayoutParams(layoutParams);
    }
}
