/*
 * Shows and edits the user's profile: this fragment holds the view fields that
 * ProfileFragment_ViewBinding fills, and forwards user actions to the ProfilePresenter made in
 * createPresenter. On view creation it does four things: it puts the top container below the
 * status bar, copies the app bar's collapse state into the presenter, restores scroll offsets
 * saved by the last onDestroyView, and wires the two notification switches. A listener in the
 * static SystemBarsUtils list keeps the scroll view's bottom padding matched to the system bar
 * inset while a view exists. The presenter calls back into the public methods to switch edit mode,
 * validate and save the form, refresh the stream quality buttons, open other screens and build
 * social login chains.
 */
package com.evroren.recradio.activity.main.fragment.profile;

import app.social.SocialAuth;
import app.social.SocialCredentials;
import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.profile.presenter.PodcastsView;
import app.profile.presenter.ProfilePresenter;
import app.playback2.SystemBarsUtils;
import app.billing2.SubscriptionManager;
import app.playback.player.BitrateSettings;
import app.recview.appbar.AppBarStateListener;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.activity.premium.PremiumActivity;
import com.evroren.recradio.activity.selectCity.SelectCityActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.validator.UpdateProfileValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment implements PodcastsView {
    /**
     * Holds the outer scroll offset; null means there is nothing to restore. It is written in
     * onDestroyView and set back to null by the first restore that uses it, together with
     * savedInnerScrollY.
     */
    public Integer savedScrollY;
    public Integer savedInnerScrollY;
    /**
     * These view fields are assigned in ProfileFragment_ViewBinding's constructor and set to null
     * in its unbind(), so code that can run after unbind has to null-check them.
     */
    public View topContainer;
    public CoordinatorLayout coordinatorLayout;
    public View progressBar;
    public Toolbar toolbar;
    public RelativeLayout headerContainer;
    public View hideContainer;
    public View collapsingTitle;
    public NestedScrollView nestedScrollView;
    public NestedScrollView nestedScrollViewInner;
    public ViewGroup formContent;
    public ImageView headerBack;
    public View profileEditContainer;
    public View cityClick;
    public EditText city;
    public View favoriteDescription;
    public View loginContainer;
    public View editContainer;
    public View logOut;
    public View cancel;
    public View edit;
    public View save;
    public View qualityLow;
    public View qualityMedium;
    public View qualityHigh;
    public View streamQualityDescription;
    public EditText name;
    public EditText lastName;
    public EditText email;

    public SwitchCompat promoSwitch;
    public SwitchCompat musicSwitch;

    public View connectVk;
    public View connectedVk;
    public View connectFb;
    public View connectedFb;

    public TextView accountType;
    public TextView accountTypeDescription;
    public View cancelPremium;
    public View goToPremium;
    public AppBarLayout appBarLayout;

    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to ProfilePresenter, here and in the binding class, depends on
        // this method returning that type.
        return new ProfilePresenter(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    public boolean interceptBack() {
        // While the presenter is editing, a back press cancels the edit and returns true, so the
        // screen stays open. When not editing it returns false and leaves the press unhandled
        // here.
        ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
        if (profilePresenter.editing) {
            profilePresenter.cancelEdit();
            return true;
        }
        return false;
    }

    /**
     * Both offsets are captured before super.onDestroyView() and are consumed once by the restore posted in
     * setupViews. The insets listener is removed here to balance the add in onCreateView, so the
     * static list stops calling into this fragment.
     */
    @Override
    public void onDestroyView() {
        savedScrollY = nestedScrollView.getScrollY();
        savedInnerScrollY = nestedScrollViewInner.getScrollY();
        super.onDestroyView();
        SystemBarsUtils.listeners.remove(insetsListener);
    }

    /**
     * super.onCreateView runs first because setupViews and setupEvents use the view fields right
     * away. The insets listener is added after the first padding pass and is removed again in onDestroyView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        setupEvents();
        applyNavigationPadding();
        SystemBarsUtils.listeners.add(insetsListener);
        return v;
    }

    /**
     * Held in a field so the same instance can be removed in onDestroyView. An anonymous instance
     * has identity equality, so a freshly built listener would never match in remove().
     */
    public SystemBarsUtils.OnBarsChangeListener insetsListener = new SystemBarsUtils.OnBarsChangeListener() {
        @Override
        public void onChanged() {
            applyNavigationPadding();
        }
    };

    /**
     * Only the bottom padding changes, and the other three sides are read back unchanged. For
     * example, an inset of 48 px gives bottom padding 48. The null check covers inset callbacks
     * that arrive after unbind has cleared the field.
     */
    public final void applyNavigationPadding() {
        if (nestedScrollView != null) {
            int bottom = SystemBarsUtils.getBottomInset(getActivity());
            nestedScrollView.setPadding(
                    nestedScrollView.getPaddingLeft(),
                    nestedScrollView.getPaddingTop(),
                    nestedScrollView.getPaddingRight(),
                    bottom);
        }
    }

    private void setupViews() {
        // The cast assumes the parent gives MarginLayoutParams; with any other type this throws
        // ClassCastException. Only the top margin is replaced, with the status bar height.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) this.topContainer.getLayoutParams();
        p.setMargins(p.leftMargin, SystemBarsUtils.getStatusBarHeight(getActivity()),
                p.rightMargin, p.bottomMargin);
        this.topContainer.setLayoutParams(p);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Ordinal 0 sets collapsed to false and ordinal 1 sets it to true. Any other
                // ordinal returns early and leaves the presenter's flag as it was.
                int ordinal = state.ordinal();
                boolean collapsed;
                if (ordinal != 0) {
                    collapsed = true;
                    if (ordinal != 1) {
                        return;
                    }
                } else {
                    collapsed = false;
                }
                ((ProfilePresenter) presenter).collapsed = collapsed;
            }
        });
        // Restores the scroll positions saved in onDestroyView() once the layout has settled
        appBarLayout.postDelayed(() -> {
            // The view can be destroyed during the delay, so both the field and isVisible() are
            // checked again inside the runnable.
            if (appBarLayout != null && isVisible()) {
                appBarLayout.requestLayout();
                Integer savedScrollY = this.savedScrollY;
                if (savedScrollY != null) {
                    Integer savedInnerScrollY = this.savedInnerScrollY;
                    // Both fields are cleared before the inner post, so each saved pair is applied
                    // at most once. A later setupViews with no new onDestroyView finds null and
                    // skips the restore.
                    this.savedScrollY = null;
                    this.savedInnerScrollY = null;
                    // A second post moves scrollTo to a later main-thread message than the
                    // requestLayout above. Both offsets are captured in locals because the fields
                    // were just cleared.
                    new Handler().postDelayed(() -> {
                        boolean nonNull;
                        if (isVisible()) {
                            nonNull = nestedScrollView != null;
                            if (nonNull) {
                                try {
                                    // Unboxing cannot fail here: onDestroyView stores both offsets
                                    // from int values, so they are non-null together. Each scroll
                                    // has its own try, so a failure in the outer one still lets
                                    // the inner one run.
                                    nestedScrollView.scrollTo(0, savedScrollY);
                                } catch (Throwable t) {
                                    Timber.e(t);
                                }
                            }
                        }
                        if (isVisible()) {
                            nonNull = nestedScrollViewInner != null;
                            if (nonNull)
                                try {
                                    nestedScrollViewInner.scrollTo(0, savedInnerScrollY);
                                } catch (Throwable t) {
                                    Timber.e(t);
                                }
                        }
                    }, 1);
                }
            }
        }, 1);
    }

    private void setupEvents() {
        // CompoundButton calls this listener for programmatic setChecked changes as well as for
        // taps, so the presenter setter also runs whenever code flips the switch.
        promoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((ProfilePresenter) presenter).setPushPromo(promoSwitch.isChecked());
            }
        });
        musicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((ProfilePresenter) presenter).setPushMusic(musicSwitch.isChecked());
            }
        });
    }

    /**
     * Builds a chain in which each step's result feeds the next flatMap. An error at any step ends
     * the returned Single with that error.
     */
    public Single<GeneralResponse> loginWithAuthType(AuthTypeEnum type, SocialAuth socialAuth) {
        // Every type except the first asks for the profile and e-mail permissions
        if (type.ordinal() != 0) {
            FragmentActivity activity = getActivity();
            return socialAuth.loginHelper.loginWithPermissions(activity, false,
                            Arrays.asList(new String[]{"public_profile", "email"}))
                    .flatMap(SocialAuth::requestFacebookUserDetails)
                    .flatMap(SocialAuth::registerWithFacebook);
        }
        FragmentActivity activity = getActivity();
        // Ordinal 0 takes a shorter chain: a login that asks only for "email", then
        // registerWithVk.
        return socialAuth.loginHelper.loginWithVkPermissions(activity, "email")
                .flatMap(SocialAuth::registerWithVk);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to both the city check and the login helper, whatever its
        // request code. 101 is the code used when opening SelectCityActivity; the city comes
        // wrapped with Parcels.wrap.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("city")) {
            ((ProfilePresenter) presenter).setCity((City) Parcels.unwrap(data.getParcelableExtra("city")));
        }
        ((ProfilePresenter) presenter).authOptions.getLoginHelper().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code 101 must match the check in onActivityResult. The current city goes into the
     * intent built by SelectCityActivity.createIntent.
     */
    public void openCitySelection(City city) {
        startActivityForResult(SelectCityActivity.createIntent(city, getActivity()), 101);
    }

    @Override
    public void onInsetChanged(int bottomInset) {
        // Only the coordinator's bottom margin is set, and it is set to the inset; for example, 56
        // gives a 56 px bottom margin. This is separate from applyNavigationPadding, which pads
        // the scroll view.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) this.coordinatorLayout.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottomInset);
        this.coordinatorLayout.setLayoutParams(p);
    }

    /**
     * Returns the pixel size of the chosen collapsed-header dimension plus the status bar height.
     * For example, a 56 px dimension with a 24 px status bar gives 80.
     */
    public final int getCollapsedHeaderOffset(boolean small) {
        Resources r = small ? getActivity().getResources() : getActivity().getResources();
        int dimen = small ? R.dimen.collapsed_header_height : R.dimen.profile_collapsed_header_height;
        int offset = r.getDimensionPixelSize(dimen);
        return offset + SystemBarsUtils.getStatusBarHeight(getActivity());
    }

    /**
     * Uses the same sum as getCollapsedHeaderOffset but with the expanded header dimensions. small
     * picks collapsing_header_height, otherwise profile_header_height.
     */
    public final int getHeaderOffset(boolean small) {
        Resources r = small ? getActivity().getResources() : getActivity().getResources();
        int dimen = small ? R.dimen.collapsing_header_height : R.dimen.profile_header_height;
        int offset = r.getDimensionPixelSize(dimen);
        return offset + SystemBarsUtils.getStatusBarHeight(getActivity());
    }

    /**
     * Exactly one button pair is visible: edit and back while not editing, cancel and save while
     * editing. Only name, last name and e-mail are enabled or disabled here; the city field is not
     * touched.
     */
    public void setEditMode(boolean editing) {
        if (editing) {
            headerBack.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
        } else {
            headerBack.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
        }
        name.setEnabled(editing);
        lastName.setEnabled(editing);
        email.setEnabled(editing);
    }

    /**
     * The presenter gets the three trimmed-free raw strings only after the validator succeeds. The
     * remaining arguments are three nulls and true. On failure the errors go to showErrors with a
     * null second argument.
     */
    public void validateAndSave() {
        Validator.ValidationListener validationListener = new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                ((ProfilePresenter) presenter).updateProfile(
                        name.getText().toString(), lastName.getText().toString(),
                        email.getText().toString(), null,
                        null, null, true);
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ((ProfilePresenter) presenter).showErrors(errors, null);
            }
        };
        new UpdateProfileValidator(name, lastName, email, validationListener).validate();
    }

    /**
     * Low and medium are always enabled. High is enabled only when isHighQualityAvailable, and it is
     * selected only when that holds and the stored bitrate is 2, the value the high click writes.
     * The description is shown only when billing is unavailable.
     */
    public void updateQualityViews() {
        ((ProfilePresenter) presenter).isLowQualityAvailable();
        qualityLow.setEnabled(true);
        ((ProfilePresenter) presenter).isMediumQualityAvailable();
        qualityMedium.setEnabled(true);
        // The same isHighQualityAvailable check guards the high button's click in the binding, so
        // a disabled high button cannot change the bitrate.
        qualityHigh.setEnabled(((ProfilePresenter) presenter).isHighQualityAvailable());
        qualityLow.setSelected(((ProfilePresenter) presenter).isLowQualitySelected());
        qualityMedium.setSelected(((ProfilePresenter) presenter).isMediumQualitySelected());
        qualityHigh.setSelected(((ProfilePresenter) presenter).isHighQualityAvailable() &&
                BitrateSettings.InstanceHolder.INSTANCE.getBitrate() == 2);

        // The description is the inverse of billing availability; it is checked afresh on each
        // call and not cached.
        if (SubscriptionManager.InstanceHolder.INSTANCE.isBillingAvailable()) {
            streamQualityDescription.setVisibility(View.GONE);
        } else {
            streamQualityDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the account subscriptions page with ACTION_VIEW. Two failures end in the catch and are
     * only logged: no app that can handle the intent, or a null activity once the fragment is
     * detached.
     */
    public void openSubscriptions() {
        Activity a = getActivity();
        try {
            a.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Throwable t) {
            Timber.e(t);
        }
    }

    /**
     * getActivity() is passed as is, so it is null if this is called while the fragment is
     * detached.
     */
    public void openSystemSettings() {
        Activity a = getActivity();
        AppUtils.openAppSettings(a);
    }

    /**
     * Starts PremiumActivity without asking for a result, so nothing comes back through
     * onActivityResult.
     */
    public void openPremium() {
        Activity a = getActivity();
        a.startActivity(PremiumActivity.createIntent(a));
    }
}
