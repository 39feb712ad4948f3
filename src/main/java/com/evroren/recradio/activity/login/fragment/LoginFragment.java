/*
 * Shows the login choices: e-mail, registration, VK, Facebook and a close button. Clicks arrive
 * through LoginFragment_ViewBinding and go to the social login presenter. After inflation the top
 * area and close button are pushed below the status bar, and the register area gets bottom padding
 * equal to the navigation bar. A bars listener keeps that padding current and is registered from
 * onCreateView until onDestroyView. Results of social login requests are passed to the auth
 * service's login helper.
 */
package com.evroren.recradio.activity.login.fragment;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.login.fragment.LoginFragmentView;
import app.login.fragment.SocialLoginPresenter;
import app.playback2.SystemBarsUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.activity.loginEmail.LoginEmailActivity;
import com.evroren.recradio.activity.register.RegisterActivity;
import com.evroren.recradio.black.R;

public class LoginFragment extends BaseFragment implements LoginFragmentView {

    /**
     * Set by LoginFragment_ViewBinding and nulled again by its unbind.
     */
    public View topContainer;
    public View registerContainer;
    public View register;
    public View close;
    public View progressBar;

    @Override
    public BasePresenter createPresenter() {
        return new SocialLoginPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login;
    }

    /**
     * The request is started on the activity, so result code 222 is handled by
     * LoginActivity.onActivityResult, which closes the login screen on RESULT_OK.
     */
    public void openLoginEmail() {
        Activity activity = getActivity();
        activity.startActivityForResult(LoginEmailActivity.getStartIntent(activity), 222);
    }

    /**
     * Like openLoginEmail but with request code 223 for the registration screen.
     */
    public void openRegister() {
        Activity activity = getActivity();
        activity.startActivityForResult(RegisterActivity.createIntent(activity), 223);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields below are used right after this call, so it must have inflated the layout and
        // bound them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only the top padding changes, and it is set to the status bar height so the content
        // clears the status bar.
        topContainer.setPadding(
                topContainer.getPaddingLeft(),
                SystemBarsUtils.getStatusBarHeight(getActivity()),
                topContainer.getPaddingRight(),
                topContainer.getPaddingBottom()
        );
        // The close button's top margin becomes margin_big plus the status bar height. For
        // example, 16px plus 24px gives 40px. The other margins stay as they were.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) close.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int statusBarHeight = SystemBarsUtils.getStatusBarHeight(getActivity());
        layoutParams.setMargins(
                leftMargin,
                getResources().getDimensionPixelSize(R.dimen.margin_big) + statusBarHeight,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );
        // The params are set back so the new margin is applied.
        close.setLayoutParams(layoutParams);
        // Sets the first value; later changes arrive through keyboardListener.
        updateRegisterContainerPadding();
        // Registered on every view creation and removed in onDestroyView(). The anonymous listener holds this
        // fragment, so without removal the static list keeps it alive.
        SystemBarsUtils.listeners.add(keyboardListener);
        return view;
    }

    /**
     * The null check covers calls after unbind has cleared registerContainer.
     */
    public final void updateRegisterContainerPadding() {
        if (registerContainer != null) {
            registerContainer.setPadding(
                    registerContainer.getPaddingLeft(),
                    registerContainer.getPaddingTop(),
                    registerContainer.getPaddingRight(),
                    SystemBarsUtils.getNavigationBarHeight(getActivity())
            );
        }
    }

    // Re-applies the bottom padding whenever the system bars change
    public SystemBarsUtils.OnBarsChangeListener keyboardListener = new SystemBarsUtils.OnBarsChangeListener() {
        @Override
        public void onChanged() {
            refreshPadding(LoginFragment.this);
        }
    };

    public static void refreshPadding(LoginFragment fragment) {
        fragment.updateRegisterContainerPadding();
    }

    /**
     * Only requests started through this fragment come here, which excludes the e-mail and
     * registration screens. Everything is handed to the login helper of the presenter's auth
     * service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((SocialLoginPresenter) presenter).authService.getLoginHelper().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onCreateView, so each view lifetime registers the listener once.
        SystemBarsUtils.listeners.remove(keyboardListener);
    }
}
