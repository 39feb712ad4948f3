/*
 * Connects ProfileFragment's view fields to the views found by id under the given root, and
 * attaches debounced click listeners that send taps to the fragment's presenter or to the fragment
 * itself. The constructor fills every field in one pass, and a missing id or wrong view type makes
 * it throw; the quoted strings name the field or handler for that error message. Each clickable
 * view is also kept in a field here so unbind() can detach its listener later. unbind() may run
 * once per binding: it clears the target, the fragment's view fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.evroren.recradio.activity.main.fragment.profile;

import app.profile.presenter.ProfilePresenter;
import app.util.AppUtils;
import app.playback.player.BitrateSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind(); the null value afterwards is the "already
     * cleared" marker that unbind checks.
     */
    public ProfileFragment target;
    /**
     * These fields exist only so unbind() can remove each click listener; the fragment keeps its
     * own references separately.
     */
    public View headerBackView;
    public View cityClickView;
    public View logOutView;
    public View cancelView;
    public View editView;
    public View saveView;
    public View qualityLowView;
    public View qualityMediumView;
    public View qualityHighView;
    public View connectVkView;
    public View connectedVkView;
    public View connectFbView;
    public View connectedFbView;
    public View cancelPremiumView;
    public View goToPremiumView;
    public View loginRegisterView;

    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException with the quoted description when the
        // id is not under source or the view has a different type, so binding fails at once rather
        // than leaving a null field.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
        target.hideContainer = Utils.findRequiredView(source, R.id.hide_container, "field 'hideContainer'");
        target.collapsingTitle = Utils.findRequiredView(source, R.id.collapsing_title, "field 'collapsingTitle'");
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.nestedScrollViewInner = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_inner, "field 'nestedScrollViewInner'", NestedScrollView.class);
        target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
        target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        // The view is looked up untyped for the listener and then cast for the fragment field;
        // both references point to the same ImageView.
        View headerBackField = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onHeaderBackClicked'");
        target.headerBack = Utils.castView(headerBackField, R.id.header_back, "field 'headerBack'", ImageView.class);
        View headerBackView = headerBackField;
        this.headerBackView = headerBackView;
        // DebouncingOnClickListener drops a further click, on any view that uses it, until the
        // re-enable it posts on the first click has run. This keeps a double tap from firing two
        // actions.
        headerBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).clearErrors();
            }
        });

        target.profileEditContainer = Utils.findRequiredView(source, R.id.profile_edit_container, "field 'profileEditContainer'");
        View cityClickField = Utils.findRequiredView(source, R.id.city_click, "field 'cityClick' and method 'onCityClickClicked'");
        target.cityClick = cityClickField;
        View cityClickView = cityClickField;
        this.cityClickView = cityClickView;
        cityClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).openCitySelector();
            }
        });

        target.favoriteDescription = Utils.findRequiredView(source, R.id.favorite_description, "field 'favoriteDescription'");
        target.loginContainer = Utils.findRequiredView(source, R.id.login_container, "field 'loginContainer'");
        target.editContainer = Utils.findRequiredView(source, R.id.edit_container, "field 'editContainer'");
        View logOutField = Utils.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onLogOutClick'");
        target.logOut = logOutField;
        View logOutView = logOutField;
        this.logOutView = logOutView;
        logOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).confirmLogout();
            }
        });

        View cancelField = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
        target.cancel = cancelField;
        View cancelView = cancelField;
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).cancelEdit();
            }
        });

        View editField = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditClick'");
        target.edit = editField;
        View editView = editField;
        this.editView = editView;
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).editing = true;
                ((ProfilePresenter) target.presenter).updateViews();
            }
        });

        View saveField = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
        target.save = saveField;
        View saveView = saveField;
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Save runs the fragment's validateAndSave, so the presenter's updateProfile is
                // reached only after the fields pass validation.
                target.validateAndSave();
            }
        });

        View qualityLowField = Utils.findRequiredView(source, R.id.quality_low, "field 'qualityLow' and method 'onQualityLowClick'");
        target.qualityLow = qualityLowField;
        View qualityLowView = qualityLowField;
        this.qualityLowView = qualityLowView;
        qualityLowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).selectLowQuality();
            }
        });

        View qualityMediumField = Utils.findRequiredView(source, R.id.quality_medium, "field 'qualityMedium' and method 'onQualityMediumClick'");
        target.qualityMedium = qualityMediumField;
        View qualityMediumView = qualityMediumField;
        this.qualityMediumView = qualityMediumView;
        qualityMediumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).selectMediumQuality();
            }
        });

        View qualityHighField = Utils.findRequiredView(source, R.id.quality_high, "field 'qualityHigh' and method 'onQualityHighClick'");
        target.qualityHigh = qualityHighField;
        View qualityHighView = qualityHighField;
        this.qualityHighView = qualityHighView;
        qualityHighView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The bitrate is written only when isHighQualityAvailable, the same condition that enables
                // this button in updateQualityViews. Otherwise the click does nothing.
                if (((ProfilePresenter) target.presenter).isHighQualityAvailable()) {
                    BitrateSettings.InstanceHolder.INSTANCE.setBitrate(2);
                }
            }
        });

        // The plain fields below have no click handler; they are found and typed only, and are
        // cleared in unbind like the rest.
        target.streamQualityDescription = Utils.findRequiredView(source, R.id.stream_quality_description, "field 'streamQualityDescription'");
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
        target.promoSwitch = Utils.findRequiredViewAsType(source, R.id.promo_switch, "field 'promoSwitch'", SwitchCompat.class);
        target.musicSwitch = Utils.findRequiredViewAsType(source, R.id.music_switch, "field 'musicSwitch'", SwitchCompat.class);
        View connectVkField = Utils.findRequiredView(source, R.id.connect_vk, "field 'connectVk' and method 'onConnectVkClick'");
        target.connectVk = connectVkField;
        View connectVkView = connectVkField;
        this.connectVkView = connectVkView;
        connectVkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).connectVk();
            }
        });

        View connectedVkField = Utils.findRequiredView(source, R.id.connected_vk, "field 'connectedVk' and method 'onConnectedVkClick'");
        target.connectedVk = connectedVkField;
        View connectedVkView = connectedVkField;
        this.connectedVkView = connectedVkView;
        connectedVkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).confirmDisconnectVk();
            }
        });

        View connectFbField = Utils.findRequiredView(source, R.id.connect_fb, "field 'connectFb' and method 'onConnectFbClick'");
        target.connectFb = connectFbField;
        View connectFbView = connectFbField;
        this.connectFbView = connectFbView;
        connectFbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).connectFb();
            }
        });

        View connectedFbField = Utils.findRequiredView(source, R.id.connected_fb, "field 'connectedFb' and method 'onConnectedFbClick'");
        target.connectedFb = connectedFbField;
        View connectedFbView = connectedFbField;
        this.connectedFbView = connectedFbView;
        connectedFbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).confirmDisconnectFb();
            }
        });

        target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
        target.accountTypeDescription = Utils.findRequiredViewAsType(source, R.id.account_type_description, "field 'accountTypeDescription'", TextView.class);
        View cancelPremiumField = Utils.findRequiredView(source, R.id.cancel_premium, "field 'cancelPremium' and method 'onCancelPremiumClick'");
        target.cancelPremium = cancelPremiumField;
        View cancelPremiumView = cancelPremiumField;
        this.cancelPremiumView = cancelPremiumView;
        cancelPremiumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Goes to the fragment's openSubscriptions, which catches and logs any failure to
                // start the intent.
                target.openSubscriptions();
            }
        });

        View goToPremiumField = Utils.findRequiredView(source, R.id.go_to_premium, "field 'goToPremium' and method 'onGoToPremiumClick'");
        target.goToPremium = goToPremiumField;
        View goToPremiumView = goToPremiumField;
        this.goToPremiumView = goToPremiumView;
        goToPremiumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((ProfilePresenter) target.presenter).openPremium();
            }
        });

        // This view has no fragment field; the description names only the handler, and this
        // binding holds the only reference.
        View loginRegisterField = Utils.findRequiredView(source, R.id.login_register, "method 'onLoginRegisterClick'");
        View loginRegisterView = loginRegisterField;
        this.loginRegisterView = loginRegisterView;
        loginRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // getActivity() is read at click time and is null if the fragment has been
                // detached by then.
                AppUtils.openLogin(target.getActivity());
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is set to null before the fragment's fields
        // are cleared.
        ProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind() fail on the check above instead of
        // touching the fields again.
        this.target = null;
        // After these assignments the fragment's null checks, in applyNavigationPadding and in the
        // posted scroll restore, see null. onDestroyView reads both scroll views before calling
        // super, so it would fail if these fields were already cleared.
        target.coordinatorLayout = null;
        target.progressBar = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.headerContainer = null;
        target.hideContainer = null;
        target.collapsingTitle = null;
        target.nestedScrollView = null;
        target.nestedScrollViewInner = null;
        target.formContent = null;
        target.topContainer = null;
        target.headerBack = null;
        target.profileEditContainer = null;
        target.cityClick = null;
        target.favoriteDescription = null;
        target.loginContainer = null;
        target.editContainer = null;
        target.logOut = null;
        target.cancel = null;
        target.edit = null;
        target.save = null;
        target.qualityLow = null;
        target.qualityMedium = null;
        target.qualityHigh = null;
        target.streamQualityDescription = null;
        target.name = null;
        target.lastName = null;
        target.email = null;
        target.city = null;
        target.promoSwitch = null;
        target.musicSwitch = null;
        target.connectVk = null;
        target.connectedVk = null;
        target.connectFb = null;
        target.connectedFb = null;
        target.accountType = null;
        target.accountTypeDescription = null;
        target.cancelPremium = null;
        target.goToPremium = null;

        // Each listener is an anonymous class that captures target. Removing it breaks the
        // view-to-fragment reference, and nulling the field releases the view from this binding.
        this.headerBackView.setOnClickListener(null);
        this.headerBackView = null;

        this.cityClickView.setOnClickListener(null);
        this.cityClickView = null;

        this.logOutView.setOnClickListener(null);
        this.logOutView = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

        this.editView.setOnClickListener(null);
        this.editView = null;

        this.saveView.setOnClickListener(null);
        this.saveView = null;

        this.qualityLowView.setOnClickListener(null);
        this.qualityLowView = null;

        this.qualityMediumView.setOnClickListener(null);
        this.qualityMediumView = null;

        this.qualityHighView.setOnClickListener(null);
        this.qualityHighView = null;

        this.connectVkView.setOnClickListener(null);
        this.connectVkView = null;

        this.connectedVkView.setOnClickListener(null);
        this.connectedVkView = null;

        this.connectFbView.setOnClickListener(null);
        this.connectFbView = null;

        this.connectedFbView.setOnClickListener(null);
        this.connectedFbView = null;

        this.cancelPremiumView.setOnClickListener(null);
        this.cancelPremiumView = null;

        this.goToPremiumView.setOnClickListener(null);
        this.goToPremiumView = null;

        // Cleared last; it has no fragment field to set to null, so clearing it here is its only
        // cleanup.
        this.loginRegisterView.setOnClickListener(null);
        this.loginRegisterView = null;
    }
}
