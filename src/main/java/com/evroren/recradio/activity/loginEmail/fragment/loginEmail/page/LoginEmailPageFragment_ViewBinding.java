/*
 * Binds LoginEmailPageFragment's form views by id and attaches debounced click handlers to the
 * forgot-password and login buttons. The forgot-password button calls the presenter's
 * showInitialState, and the login button calls hideInitialState. Unbind clears the fragment's
 * fields and both listeners, and it may run only once.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page;

import app.loginEmail.presenter.LoginEmailPresenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class LoginEmailPageFragment_ViewBinding implements Unbinder {
    public LoginEmailPageFragment target;

    /**
     * Held so unbind can detach the listeners.
     */
    public View forgotPasswordView;
    public View loginView;

    public LoginEmailPageFragment_ViewBinding(LoginEmailPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onForgotPasswordClicked'");
        target.forgotPassword = view;
        forgotPasswordView = view;
        // Unlike the social login buttons, neither handler here checks for a login in progress.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((LoginEmailPresenter) target.presenter).showInitialState();
            }
        });
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
        loginView = view;
        // The login button calls hideInitialState on the presenter; it does not call validateForm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((LoginEmailPresenter) target.presenter).hideInitialState();
            }
        });
    }

    @Override
    public void unbind() {
        LoginEmailPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail on the check above.
        this.target = null;

        target.formContent = null;
        target.nestedScrollView = null;
        target.forgotPassword = null;
        target.email = null;
        target.password = null;

        // The listeners capture the fragment, so they are removed to release it.
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
