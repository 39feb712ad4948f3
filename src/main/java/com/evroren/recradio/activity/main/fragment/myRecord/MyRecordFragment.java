/*
 * Account screen built on the base list fragment: a list under a collapsing header with an avatar
 * and a premium button, driven by a MyRecordViewModel that createPresenter builds and that the
 * other methods reach by casting the presenter. onCreateView sizes the header, app bar, toolbar
 * and list from dimension resources plus the status bar height, so the list starts behind the
 * expanded header. The view model calls back through the MyRecordView methods, which push
 * fragments, start activities or update the premium button. A permission result with request code
 * 3001 either starts a load into the view model's records or opens app settings.
 */
package com.evroren.recradio.activity.main.fragment.myRecord;

import app.presenter.BasePresenter;
import app.playback2.SystemBarsUtils;
import app.timer2.PermissionRequest;
import app.client.core.ui.main.fragments.myrecord.MyRecordView;
import app.client.core.ui.main.fragments.myrecord.MyRecordViewModel;
import app.ui.podcasts.subscriptions.PodcastSubscriptionsFragment;
import app.ui.recent.tracks.RecentTracksFragment;
import app.ui.records.RecordsFragment;
import app.ui.tabs.favorites.FavoritesFragment;
import app.util.AppUtils;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.profile.ProfileFragment;
import com.evroren.recradio.activity.premium.PremiumActivity;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import java.util.List;

public class MyRecordFragment extends BaseListFragment implements MyRecordView {

    /**
     * View fields are public and assigned by MyRecordFragment_ViewBinding; its unbind sets them
     * back to null.
     */
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public HeaderInterceptRelativeLayout headerContainer;
    public SimpleDraweeView avatarImage;
    public TextView goToPremium;
    public View premiumCircle;

    /**
     * Casts the presenter at click time; createPresenter always returns a MyRecordViewModel, so
     * the cast holds once the presenter exists. updatePremiumButton attaches this only while the
     * account is not premium.
     */
    public View.OnClickListener premiumClickListener = v -> ((MyRecordViewModel) presenter).openPremium();

    @Override
    public int getLayoutRes() {
        return com.evroren.recradio.black.R.layout.fragment_my_record;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MyRecordViewModel(this);
    }

    @Override
    public int getBottomPadding() {
        return SystemBarsUtils.getBottomInset(getActivity());
    }

    @Override
    public int getTopPadding() {
        return calculateHeaderHeight();
    }

    /**
     * Header height in pixels: the my_record_header_height dimension plus the status bar height.
     * For example, 240 px plus a 63 px status bar gives 303. Needs an attached activity, since
     * getActivity() is dereferenced.
     */
    public final int calculateHeaderHeight() {
        final int height = getActivity().getResources()
                .getDimensionPixelSize(com.evroren.recradio.black.R.dimen.my_record_header_height);
        final int topOffset = SystemBarsUtils.getStatusBarHeight(getActivity());
        return height + topOffset;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; recyclerView, headerContainer, toolbar, appBarLayout
        // and avatarImage are used below, so they must be set once it returns.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        final ViewGroup.MarginLayoutParams recyclerViewLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // A negative top margin equal to the header height pulls the list up to start behind the
        // expanded header, e.g. a 303 px header gives a top margin of -303; keep it equal to the
        // header and app bar heights set below.
        recyclerViewLayoutParams.setMargins(recyclerViewLayoutParams.leftMargin, -calculateHeaderHeight(),
                recyclerViewLayoutParams.rightMargin, recyclerViewLayoutParams.bottomMargin);
        recyclerView.setLayoutParams(recyclerViewLayoutParams);

        final ViewGroup.LayoutParams headerLayoutParams = headerContainer.getLayoutParams();
        headerLayoutParams.height = calculateHeaderHeight();
        headerContainer.setLayoutParams(headerLayoutParams);

        final ViewGroup.LayoutParams toolbarLayoutParams = toolbar.getLayoutParams();
        final int toolbarHeight = getActivity().getResources()
                .getDimensionPixelSize(com.evroren.recradio.black.R.dimen.my_record_collapsed_header_height);
        // The toolbar gets the collapsed header dimension plus the status bar height, e.g. 56 + 63
        // = 119 px.
        toolbarLayoutParams.height = SystemBarsUtils.getStatusBarHeight(getActivity()) + toolbarHeight;
        toolbar.setLayoutParams(toolbarLayoutParams);

        final ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // The app bar gets the same height as the header container and the list offset.
        layoutParams.height = calculateHeaderHeight();
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout();

        // The avatar shows a circular progress drawable while its image loads.
        avatarImage.getHierarchy().setProgressBarImage(AppUtils.createCircleDrawable());

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 3001 is handled; results for other codes are ignored.
        switch (requestCode) {
            case 3001: {
                final List<String> deniedPermissions = AppUtils.selectUnmatched(permissions, grantResults);
                // When no permission comes back as denied, loading starts and its subscription is
                // kept in the view model's disposables. Any denial goes to openAppSettings (app settings).
                if (deniedPermissions.size() == 0) {
                    final MyRecordViewModel myRecordViewModel = (MyRecordViewModel) presenter;
                    myRecordViewModel.disposables.add(PermissionRequest.create(App.instance)
                            .subscribe(myRecordViewModel.recordsViewModel::setRecords, myRecordViewModel::showError));
                } else {
                    ((MyRecordViewModel) presenter).openAppSettings();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void requestStoragePermission() {
        AppUtils.requestStoragePermission(this);
    }

    @Override
    public void openLogin() {
        AppUtils.openLogin(getActivity());
    }

    @Override
    public void openPremium() {
        final Activity activity = getActivity();
        activity.startActivity(PremiumActivity.createIntent(activity));
    }

    /**
     * Each navigation callback below hands a new fragment to pushFragment; go by the pushed types,
     * e.g. openDownloads pushes RecentTracksFragment and openPlaylists pushes RecordsFragment.
     */
    @Override
    public void openPodcast(Podcast podcast) {
        pushFragment(PodcastFragment.newInstance(podcast));
    }

    @Override
    public void openProfile() {
        pushFragment(new ProfileFragment());
    }

    @Override
    public void openDownloads() {
        pushFragment(new RecentTracksFragment());
    }

    @Override
    public void openPlaylists() {
        pushFragment(new RecordsFragment());
    }

    @Override
    public void openPage(int pageIndex) {
        final FavoritesFragment favoritesFragment = new FavoritesFragment();

        final Bundle bundle = new Bundle();
        // The page index travels to FavoritesFragment under the "open_page" argument key, which
        // the receiving fragment must read with the same key.
        bundle.putInt("open_page", pageIndex);
        favoritesFragment.setArguments(bundle);

        pushFragment(favoritesFragment);
    }

    @Override
    public void openAppSettings() {
        AppUtils.openAppSettings(getActivity());
    }

    @Override
    public void openSearch(int currentItem) {
        pushFragment(new PodcastSubscriptionsFragment());
    }

    @Override
    public final void updatePremiumButton(boolean isPremium) {
        final boolean premium = isPremium;
        // Premium: the circle shows, the label reads premium_account and the background is
        // removed; otherwise the circle is gone and the label reads go_to_premium.
        if (premium) {
            premiumCircle.setVisibility(View.VISIBLE);
            goToPremium.setText(com.evroren.recradio.black.R.string.premium_account);
            goToPremium.setClickable(false);
            goToPremium.setBackground(null);
        } else {
            premiumCircle.setVisibility(View.GONE);
            goToPremium.setText(com.evroren.recradio.black.R.string.go_to_premium);
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectableItemBackground to a drawable resource id so the
            // non-premium label shows touch feedback.
            getActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            goToPremium.setBackgroundResource(outValue.resourceId);
        }
        // Premium accounts get no listener; others get premiumClickListener, which opens the
        // premium screen through the view model.
        goToPremium.setOnClickListener(premium ? null : premiumClickListener);
    }
}
