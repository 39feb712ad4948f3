/*
 * A restore-password form page. It validates the email field when asked, then hands the address to
 * the RestorePasswordActions presenter; validation errors go to the same presenter. The generated
 * view binding fills its three view fields before onCreateView reads them. Layout inset changes
 * arrive through onInsetChanged and keep the form clear of the system bars.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.restorepassword.presenter.RestorePasswordActions;
import app.restorepassword.presenter.RestorePasswordActionsView;
import app.playback2.SystemBarsUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.evroren.recradio.black.R;
import com.evroren.recradio.validator.RestorePasswordValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public class RestorePasswordPageFragment extends BaseFragment implements
        RestorePasswordActionsView {
    public ViewGroup formContent;
    public NestedScrollView nestedScrollView;
    public EditText email;

    @Override
    public BasePresenter createPresenter() {
        return new RestorePasswordActions();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_restore_password_page;
    }

    /**
     * The binding's click handler calls this. The current email text is validated. On success the
     * text is submitted as typed; on failure the error list is forwarded with null as the second
     * argument.
     */
    public void onRestoreClicked() {
        new RestorePasswordValidator(email, new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                ((RestorePasswordActions) presenter).submitRestorePassword(email.getText()
                        .toString());
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ((RestorePasswordActions) presenter).showValidationErrors(errors, null);
            }
        }).validate();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // formContent is read right after super returns, so the view fields must be bound inside
        // that call.
        View view = super.onCreateView(inflater, container,
                                       savedInstanceState);
        // Top padding reserves the collapsing header's height and bottom padding the navigation
        // bar's height, so the first and last fields stay out from under both. Left and right keep
        // their inflated values.
        formContent.setPadding(
                formContent.getPaddingLeft(),
                getResources().getDimensionPixelSize(
                        R.dimen.collapsing_header_height
                ),
                formContent.getPaddingRight(),
                SystemBarsUtils.getNavigationBarHeight(getContext())
        );
        return view;
    }

    @Override
    public void onInsetChanged(int bottomOffset) {
        // Only the bottom margin changes, to the given offset. setLayoutParams is needed so the
        // scroll view is laid out again with the new margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                nestedScrollView.getLayoutParams();
        params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                bottomOffset
        );
        nestedScrollView.setLayoutParams(params);
    }
}
