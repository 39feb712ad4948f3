/*
 * Binds LoginFragment's views by id and attaches five debounced click handlers that act through
 * the fragment's SocialLoginPresenter. Each handler does nothing while presenter.inProgress is
 * true. Otherwise it passes runOrQueue an action that receives the view to work on. VK and
 * Facebook also turn loading on first. Binding needs the inflated layout, and unbind may run only
 * once, because a second call throws.
 */
package com.evroren.recradio.activity.login.fragment;

import app.login.fragment.SocialLoginPresenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    public LoginFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    public View registerView;
    public View closeView;
    public View emailView;
    public View vkView;
    public View facebookView;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field in
        // that error.
        target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        target.registerContainer = Utils.findRequiredView(source, R.id.register_container, "field 'registerContainer'");
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegisterClick'");
        target.register = view;
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter is read when the click happens, not at bind time.
                SocialLoginPresenter presenter = (SocialLoginPresenter) target.presenter;
                // Clicks are ignored while a login is already in progress.
                if (!presenter.inProgress) {
                    // runOrQueue passes the view in, which is cast back to LoginFragment to open
                    // registration.
                    presenter.runOrQueue(loginView -> ((LoginFragment) loginView).openRegister());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
        target.close = view;
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SocialLoginPresenter presenter = (SocialLoginPresenter) target.presenter;
                if (!presenter.inProgress) {
                    presenter.runOrQueue(loginView -> ((LoginFragment) loginView).goBack());
                }
            }
        });
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        // The email, VK and Facebook buttons only get listeners and are not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.email, "method 'onEmailClick'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SocialLoginPresenter presenter = (SocialLoginPresenter) target.presenter;
                if (!presenter.inProgress) {
                    presenter.runOrQueue(loginView -> ((LoginFragment) loginView).openLoginEmail());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.vk, "method 'onVkClick'");
        vkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SocialLoginPresenter presenter = (SocialLoginPresenter) target.presenter;
                if (!presenter.inProgress) {
                    // Only the VK and Facebook clicks turn loading on before queuing their action.
                    presenter.setLoading(true);
                    // The lambda uses the presenter captured at click time and passes it the view
                    // it receives.
                    presenter.runOrQueue(loginView -> presenter.loginVk(loginView));
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookClick'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SocialLoginPresenter presenter = (SocialLoginPresenter) target.presenter;
                if (!presenter.inProgress) {
                    presenter.setLoading(true);
                    presenter.runOrQueue(loginView -> presenter.loginFacebook(loginView));
                }
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail on the check above.
        this.target = null;

        target.topContainer = null;
        target.registerContainer = null;
        target.register = null;
        target.close = null;
        target.progressBar = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        registerView.setOnClickListener(null);
        registerView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        emailView.setOnClickListener(null);
        emailView = null;

        vkView.setOnClickListener(null);
        vkView = null;

        facebookView.setOnClickListener(null);
        facebookView = null;
    }
}
