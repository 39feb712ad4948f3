/*
 * Drives the profile screen by watching the session LiveData of a SessionViewModel and rebuilding
 * the ProfileFragment each time a session arrives or goes away. With no session it shows a static
 * login header; with one it shows a collapsing header and fills in the user's fields, social
 * links, account type and stream quality. User actions (social connect and disconnect, push
 * switches, city, profile save, logout) run RxJava calls on the io scheduler and deliver on the
 * main thread, writing results to SessionRepository. View work goes through runOrQueue, which
 * passes the fragment to each action. The session, loading, collapsed and editing fields are
 * shared state that updateViews reads. The bitrate listener is registered in onResume and removed
 * in onPause.
 */
package app.profile.presenter;

import app.social.AuthException;
import app.social.SocialAuth;

import app.base.BaseFragment;
import app.base.MvpActivity;
import app.viewmodel.session.SessionRepository;
import app.viewmodel.session.SessionViewModel;
import app.data.remote.AuthRepository;
import app.data.remote.SocialRepository;
import app.playback2.SystemBarsUtils;
import app.billing2.SubscriptionManager;
import app.playback.player.BitrateSettings;
import app.presenter.ShowDialogAction;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.profile.ProfileFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.updateProfile.UpdateProfileResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.evroren.recradio.view.coordinator.CollapsingHeaderBehavior;
import com.evroren.recradio.view.coordinator.ProfileHeaderBehavior;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProfilePresenter extends PodcastsPresenterBase {
    /**
     * Passed to loginWithAuthType by both connectFb and connectVk.
     */
    public SocialAuth authOptions = new SocialAuth();
    public Session session;
    public final SessionViewModel viewModel;
    /**
     * Mirrors the progress bar's visibility so onResume can restore it after the view is
     * recreated.
     */
    public boolean loading;
    /**
     * Only read in this class, where updateViews expands the app bar when it is false.
     */
    public boolean collapsed;
    /**
     * While true, updateViews leaves the name, last name and email fields alone so text being
     * typed survives session updates; cancelEdit, a save with progress, or a session arriving
     * after none clears it.
     */
    public boolean editing;

    public ProfilePresenter(Fragment fragment) {
        // Scoped to the fragment, and observed with the fragment as lifecycle owner, so callbacks
        // only arrive while the fragment is active.
        viewModel = ViewModelProviders.of(fragment).get(SessionViewModel.class);
        viewModel.getSessionLiveData().observe(fragment, session -> {
            // This tests the old value before it is replaced, so edit mode is reset only when the
            // previous session was null, for example right after login; later updates keep an edit
            // in progress.
            if (this.session == null) {
                editing = false;
            }
            this.session = session;
            updateViews();
        });
    }

    public final void updateViews() {
        runOrQueue(view -> {
            // This one flag picks every layout value below: colours, icons, visibilities, header
            // heights and the header behaviour.
            final boolean hasSession = session != null;
            ProfileFragment profileFragment = (ProfileFragment) view;
            if (hasSession) {
                profileFragment.profileEditContainer.setVisibility(View.VISIBLE);
                profileFragment.headerContainer.setBackgroundResource(R.color.contentBgAlpha);
                profileFragment.headerBack.setImageResource(R.drawable.ic_back);
                profileFragment.loginContainer.setVisibility(View.GONE);
                profileFragment.favoriteDescription.setVisibility(View.GONE);
                profileFragment.hideContainer.setVisibility(View.GONE);
                profileFragment.collapsingTitle.setVisibility(View.VISIBLE);
                profileFragment.editContainer.setVisibility(View.VISIBLE);
            } else {
                profileFragment.profileEditContainer.setVisibility(View.GONE);
                profileFragment.headerContainer.setBackgroundResource(R.drawable.bg_orange_gradient);
                profileFragment.headerBack.setImageResource(R.drawable.ic_back_white);
                profileFragment.loginContainer.setVisibility(View.VISIBLE);
                profileFragment.favoriteDescription.setVisibility(View.VISIBLE);
                profileFragment.hideContainer.setVisibility(View.VISIBLE);
                profileFragment.collapsingTitle.setVisibility(View.GONE);
                profileFragment.editContainer.setVisibility(View.GONE);
            }

            // The same getHeaderOffset value sets the header height, the scroll view's top
            // padding, its negative top margin and the app bar height. With an offset of 200, the
            // margin of -200 pulls the scroll view up under the header and the padding of 200
            // pushes its content back down, so the content starts below the header but can scroll
            // beneath it.
            CoordinatorLayout.LayoutParams headerContainerLayoutParams =
                    (CoordinatorLayout.LayoutParams) profileFragment.headerContainer.getLayoutParams();
            headerContainerLayoutParams.height = profileFragment.getHeaderOffset(hasSession);
            profileFragment.headerContainer.setLayoutParams(headerContainerLayoutParams);
            // The behaviour is replaced on every call: a collapsing header when signed in, the
            // profile header behaviour when not.
            headerContainerLayoutParams.setBehavior(hasSession ?
                    new CollapsingHeaderBehavior() : new ProfileHeaderBehavior());

            // The top padding matches the toolbar height set next, since both use
            // getCollapsedHeaderOffset.
            profileFragment.hideContainer.setPadding(
                    profileFragment.hideContainer.getPaddingLeft(),
                    profileFragment.getCollapsedHeaderOffset(hasSession),
                    profileFragment.hideContainer.getPaddingRight(),
                    profileFragment.hideContainer.getPaddingBottom()
            );

            ViewGroup.LayoutParams toolbarLayoutParams = profileFragment.toolbar.getLayoutParams();
            toolbarLayoutParams.height = profileFragment.getCollapsedHeaderOffset(hasSession);
            profileFragment.toolbar.setLayoutParams(toolbarLayoutParams);

            // The bottom padding equals the system bar's bottom inset, so the last rows can scroll
            // clear of the navigation bar.
            profileFragment.nestedScrollView.setPadding(
                    profileFragment.nestedScrollView.getPaddingLeft(),
                    profileFragment.getHeaderOffset(hasSession),
                    profileFragment.nestedScrollView.getPaddingRight(),
                    SystemBarsUtils.getBottomInset(profileFragment.getActivity())
            );

            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) profileFragment.nestedScrollView.getLayoutParams();
            params.setMargins(params.leftMargin,
                    -profileFragment.getHeaderOffset(hasSession),
                    params.rightMargin,
                    params.bottomMargin);
            profileFragment.nestedScrollView.setLayoutParams(params);

            // Layout is requested both before and after the height change so the app bar measures
            // again with the new height.
            profileFragment.appBarLayout.requestLayout();
            ViewGroup.LayoutParams layoutParams = profileFragment.appBarLayout.getLayoutParams();
            layoutParams.height = profileFragment.getHeaderOffset(hasSession);
            profileFragment.appBarLayout.setLayoutParams(layoutParams);
            profileFragment.appBarLayout.requestLayout();

            // Applied without animation so that a rebuild does not visibly animate the header.
            profileFragment.appBarLayout.setExpanded(!collapsed, false);
            profileFragment.setEditMode(editing);
            if (session != null) {
                User user = session.getUser();
                // While editing, the text fields keep what the user typed. City, switches and
                // social links still refresh from the session.
                if (!editing) {
                    profileFragment.name.setText(user.getFirstname());
                    profileFragment.lastName.setText(user.getLastname());
                    profileFragment.email.setText(user.getEmail());
                }
                profileFragment.city.setText(user.getCity() == null ? null : user.getCity().getName());
                profileFragment.promoSwitch.setChecked(user.isPushPromo());
                profileFragment.musicSwitch.setChecked(user.isPushMusic());

                // For each network, exactly one of the "connected" label and the "connect" button
                // is visible.
                if (user.isConnectedToVk()) {
                    profileFragment.connectedVk.setVisibility(View.VISIBLE);
                    profileFragment.connectVk.setVisibility(View.GONE);
                } else {
                    profileFragment.connectedVk.setVisibility(View.GONE);
                    profileFragment.connectVk.setVisibility(View.VISIBLE);
                }

                if (user.isConnectedToFb()) {
                    profileFragment.connectedFb.setVisibility(View.VISIBLE);
                    profileFragment.connectFb.setVisibility(View.GONE);
                } else {
                    profileFragment.connectedFb.setVisibility(View.GONE);
                    profileFragment.connectFb.setVisibility(View.VISIBLE);
                }

                if (user.isPremium()) {
                    profileFragment.accountType.setText(R.string.premium);
                    profileFragment.goToPremium.setVisibility(View.GONE);
                    // premiumType must be non-null for premium users, because a switch on a null
                    // String throws NullPointerException. The values "apple" and "web" hide the
                    // cancel button and show a matching explanation; any other value shows the
                    // cancel button and hides the explanation.
                    String premiumType = user.getPremiumType();
                    switch (premiumType) {
                        case "apple":
                            profileFragment.cancelPremium.setVisibility(View.GONE);
                            profileFragment.accountTypeDescription.setText(R.string.account_type_description_apple);
                            profileFragment.accountTypeDescription.setVisibility(View.VISIBLE);
                            break;
                        case "web":
                            profileFragment.cancelPremium.setVisibility(View.GONE);
                            profileFragment.accountTypeDescription.setText(R.string.account_type_description_web);
                            profileFragment.accountTypeDescription.setVisibility(View.VISIBLE);
                            break;
                        default:
                            profileFragment.cancelPremium.setVisibility(View.VISIBLE);
                            profileFragment.accountTypeDescription.setVisibility(View.GONE);
                    }
                } else {
                    // Standard accounts get the upgrade button and never the cancel button or
                    // explanation.
                    profileFragment.accountType.setText(R.string.standard);
                    profileFragment.goToPremium.setVisibility(View.VISIBLE);
                    profileFragment.cancelPremium.setVisibility(View.GONE);
                    profileFragment.accountTypeDescription.setVisibility(View.GONE);
                }

                ((ProfileFragment) view).updateQualityViews();
            } else {
                ((ProfileFragment) view).updateQualityViews();
            }
        });
    }

    /**
     * A single stored instance, so onPause removes the same object that onResume added. Each
     * bitrate change redraws only the quality views.
     */
    public BitrateSettings.BitrateChangeListener bitrateListener =
            bitrate -> {
                runOrQueue(view -> ((ProfileFragment) view).updateQualityViews());
            };

    @Override
    public void onResume() {
        BitrateSettings.InstanceHolder.INSTANCE.listeners.add(bitrateListener);
        // After the full rebuild, the progress bar is restored from the loading flag, since the
        // view may be new.
        updateViews();
        runOrQueue(view -> {
            ProfileFragment fragment = (ProfileFragment) view;
            fragment.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            fragment.updateQualityViews();
        });
    }

    @Override
    public void onPause() {
        BitrateSettings.InstanceHolder.INSTANCE.listeners.remove(bitrateListener);
    }

    public final void showProgress(boolean show) {
        runOrQueue(view -> {
            // loading is set inside the queued action, so it changes only when the action actually
            // runs against a view.
            loading = show;
            ((ProfileFragment) view).progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    public void openCitySelector() {
        showCity();
    }

    public void cancelEdit() {
        // editing is cleared before updateViews, so that the rebuild refills the text fields from
        // the session and drops unsaved edits.
        editing = false;
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        updateViews();
    }

    public void showCity() {
        runOrQueue(view -> {
            // With no session the selector opens with a null city.
            City city = session == null ? null : session.getUser().getCity();
            ((ProfileFragment) view).openCitySelection(city);
        });
    }

    public void connectFb() {
        // Progress shows at once. The login runs off the main thread, and doFinally hides progress
        // after either success or error. Success marks Facebook as connected in the stored
        // session.
        AuthTypeEnum authType = AuthTypeEnum.FB;
        showProgress(true);
        runOrQueue(view -> {
            disposables.add(((ProfileFragment) view)
                    .loginWithAuthType(authType, authOptions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showProgress(false))
                    .subscribe(authResponse ->
                            updateAuthState(AuthTypeEnum.FB, true), this::handleError));
        });
    }

    public final void handleError(Throwable throwable) {
        // An AuthException with errorCode 1 is dropped with no message; every other error goes to
        // showError.
        if (throwable instanceof AuthException
                && ((AuthException) throwable).errorCode == 1) {
            return;
        }
        showError(throwable);
    }

    public void connectVk() {
        // Same flow as connectFb, but for VK.
        AuthTypeEnum authType = AuthTypeEnum.VK;
        showProgress(true);
        runOrQueue(view -> {
            disposables.add(((ProfileFragment) view)
                    .loginWithAuthType(authType, authOptions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showProgress(false))
                    .subscribe(authResponse ->
                            updateAuthState(AuthTypeEnum.VK, true), this::handleError));
        });
    }

    public void setPushMusic(boolean checked) {
        // Sends only the music flag, with every other field null and showProgress false, so no
        // spinner appears and edit mode is untouched.
        updateProfile(null, null, null, null, null,
                checked, false);
    }

    public void setPushPromo(boolean checked) {
        updateProfile(null, null, null, null, checked,
                null, false);
    }

    public void setCity(City city) {
        // city must be non-null, because its id is read here.
        updateProfile(null, null, null, city.getId(), null,
                null, false);
    }

    public void confirmDisconnectFb() {
        // The positive button calls authorize, which disconnects Facebook; the other button does
        // nothing.
        String title = App.appContext.getString(R.string.attention);
        String msg = App.appContext.getString(R.string.disconnect_fb_question);
        runOrQueue(new ShowDialogAction(title, msg,
                (dialog, which) ->
                        authorize(AuthTypeEnum.FB),
                NeutralDialogListener.INSTANCE));
    }

    public void confirmDisconnectVk() {
        // Same as the Facebook case, with CancelDialogListener as the do-nothing button.
        String title = App.appContext.getString(R.string.attention);
        String msg = App.appContext.getString(R.string.disconnect_vk_question);
        runOrQueue(new ShowDialogAction(title, msg,
                (dialog, which) -> authorize(AuthTypeEnum.VK),
                CancelDialogListener.INSTANCE));
    }

    /**
     * Calls disconnect2 and, on success, records the network as not connected. Unlike the connect
     * methods it is not wrapped in runOrQueue, so the request starts immediately.
     */
    public final void authorize(AuthTypeEnum authType) {
        showProgress(true);
        disposables.add(SocialRepository.InstanceHolder.instance
                .disconnect2(authType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showProgress(false))
                .subscribe(authResponse -> updateAuthState(authType, false), this::showError));
    }

    public final void updateAuthState(AuthTypeEnum authType, boolean connect) {
        // Reads the session from SessionRepository rather than the presenter's field. It changes
        // the user's flag in place and then passes the session back to setSession. With no session
        // nothing happens; an auth type other than FB or VK is stored back unchanged.
        Session session = SessionRepository.InstanceHolder.instance.getSession();
        if (session != null) {
            switch (authType) {
                case FB:
                    session.getUser().setConnectedToFb(connect);
                    break;
                case VK:
                    session.getUser().setConnectedToVk(connect);
                    break;
            }
            SessionRepository.InstanceHolder.instance.setSession(session);
        }
    }

    public void openPremium() {
        runOrQueue(view -> ((ProfileFragment) view).openPremium());
    }

    public void clearErrors() {
        // Despite its name, this navigates back through the fragment.
        runOrQueue(view -> ((BaseFragment) view).goBack());
    }

    public void confirmLogout() {
        runOrQueue(view -> {
            String title = App.appContext.getString(R.string.attention);
            String msg = App.appContext.getString(R.string.logout_dialog);
            DialogInterface.OnClickListener positiveClickListener =
                    (dialog, which) -> disposables.add(AuthRepository.InstanceHolder.instance
                            .deleteAuth2()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CacheClearAction.INSTANCE, throwable -> {
                                SessionRepository.InstanceHolder.instance.logout();
                                showError(throwable);
                            })
                    );
            DialogInterface.OnClickListener negativeClickListener = DismissDialogListener.INSTANCE;
            FragmentActivity activity = ((BaseFragment) view).getActivity();
            // The dialog is only shown when the host activity is an MvpActivity; otherwise
            // confirming logout does nothing.
            if (activity != null && activity instanceof MvpActivity) {
                ((MvpActivity) activity).showDialog(title, msg, positiveClickListener,
                        negativeClickListener);
            }
        });
    }

    /**
     * The stream quality is the value held by BitrateSettings: 0 low, 1 medium, 2 high.
     */
    public void selectLowQuality() {
        BitrateSettings.InstanceHolder.INSTANCE.setBitrate(0);
    }

    public void selectMediumQuality() {
        BitrateSettings.InstanceHolder.INSTANCE.setBitrate(1);
    }

    public boolean isLowQualitySelected() {
        return BitrateSettings.InstanceHolder.INSTANCE.getBitrate() == 0;
    }

    public boolean isMediumQualitySelected() {
        // Example: a stored bitrate of 2 with billing unavailable reports medium as selected, so
        // some option is always marked even when high cannot be offered.
        return BitrateSettings.InstanceHolder.INSTANCE.getBitrate() == 1 ||
                (!isHighQualityAvailable() && BitrateSettings.InstanceHolder.INSTANCE.getBitrate() == 2);
    }

    /**
     * High quality availability follows billing availability.
     */
    public boolean isHighQualityAvailable() {
        return SubscriptionManager.InstanceHolder.INSTANCE
                .isBillingAvailable();
    }

    /**
     * Low and medium are offered in every case; only high depends on billing.
     */
    public boolean isLowQualityAvailable() {
        return true;
    }

    public boolean isMediumQualityAvailable() {
        return true;
    }

    public void showErrors(List<ValidationError> errors, List<String> hiddenErrors) {
        // Builds one message from both error lists, hides the keyboard, then shows it under the
        // "attention" title.
        String errorMessage =
                ValidatorStringUtils.getMessageFromValidationError(errors, hiddenErrors);
        runOrQueue(view -> ((BaseFragment) view).hideKeyboard());
        showDialog(App.appContext.getString(R.string.attention), errorMessage);
    }

    public void loadProfile(boolean usingToken) {
        // The profile is fetched only when usingToken is true and the session LiveData already
        // holds a value. A response with no user leaves the session as it is.
        if (usingToken && SessionRepository.InstanceHolder.instance.getSessionLiveData().getValue() != null) {
            disposables.add(AuthRepository.InstanceHolder.instance
                    .getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profileResponse -> {
                        User user = profileResponse.getUser();
                        if (user != null) {
                            SessionRepository.InstanceHolder.instance.updateUser(user);
                        }
                    }, this::showError));
        }
    }

    /**
     * The null arguments are passed through unchanged to updateProfile2. showProgress decides two
     * things: whether a spinner is shown, and whether a successful save leaves edit mode. Example:
     * setPushPromo(true) gives pushPromo true, all else null and showProgress false, so the save
     * happens silently.
     */
    public final void updateProfile(String newName, String newLastname, String email, Integer cityId, Boolean pushPromo,
                                    Boolean pushMusic, boolean showProgress) {
        if (showProgress) {
            showProgress(true);
        }
        // The request starts inside runOrQueue, so it is not sent until the action runs with a
        // view. The success handler reuses that same view.
        runOrQueue(view -> {
            disposables.add(AuthRepository.InstanceHolder.instance
                    .updateProfile2(newName, newLastname, email, cityId, pushPromo, pushMusic)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // Hidden only if it was shown above, so a silent update never hides a
                        // spinner started by another call.
                        if (showProgress) {
                            showProgress(false);
                        }
                    })
                    .subscribe((UpdateProfileResponse updateProfileResponse) -> {
                                if (showProgress) {
                                    editing = false;
                                    ((ProfileFragment) view).setEditMode(editing);
                                }
                                // getUpdateProfileResult must be non-null here. A null user is
                                // skipped, leaving the stored session as it was.
                                User user = updateProfileResponse
                                        .getUpdateProfileResult()
                                        .getUser();
                                if (user != null) {
                                    SessionRepository.InstanceHolder.instance.updateUser(user);
                                }
                            }, this::showError));
        });
    }

}
