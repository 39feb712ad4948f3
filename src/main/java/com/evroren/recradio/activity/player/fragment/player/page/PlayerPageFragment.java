/*
 * Shows one station page in the player: the station icon in a circle, a new label, and an ad
 * banner that takes the station's place while PlaybackManager holds an ad state. createPresenter()
 * unwraps the station from the fragment arguments and builds a StationAction for it;
 * onCreateView() then sizes and positions both containers, loads the icon, registers a listener on
 * the shared PlaybackManager and draws the banner once. Each ad-state callback re-runs
 * updateBanner(), and onDestroyView() unregisters the listener so callbacks stop with the view.
 * PlayerPageFragment_ViewBinding fills the view fields.
 */
package com.evroren.recradio.activity.player.fragment.player.page;

import app.advertising.state.AdState;
import app.base.BaseFragment;
import app.playback.PlaybackManager;
import app.presenter.BasePresenter;
import app.playback2.FrescoImageLoader;
import app.playback2.SystemBarsUtils;
import app.player.station.StationAction;
import app.player.station.StationActionTarget;
import app.util.AppUtils;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.stations.Station;
import com.trimf.circleview.CircleView;

import org.parceler.Parcels;

import java.util.Objects;

public class PlayerPageFragment extends BaseFragment implements StationActionTarget {
    public View container;
    public View stationContainer;
    public View circleContainer;
    public CircleView circle;
    public SimpleDraweeView image;
    public View newLabel;
    public View bannerContainer;
    public SimpleDraweeView bannerImage;
    public AnimatorSet animatorSet;

    public Station station;
    public String bannerUrl = "";

    @Override
    public BasePresenter createPresenter() {
        // station is set only here and is read unguarded in onCreateView(), so onCreateView() depends on this having run
        // first.
        station = (Station) Parcels.unwrap(getArguments().getParcelable("station"));

        return new StationAction(station);
    }

    /**
     * Kept as one final instance so that the listener removed in onDestroyView() is the same one
     * that was added in onCreateView().
     */
    public final PlaybackManager.AdStateListener stateListener = new PlaybackManager.AdStateListener() {
        @Override
        public void onAdFinished() {
            // Both callbacks redraw the banner the same way, so which ad event fired does not
            // matter.
            refresh(PlayerPageFragment.this);
        }

        @Override
        public void onAdStateChanged(AdState adType) {
            refresh(PlayerPageFragment.this);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, the shared PlaybackManager keeps calling into this fragment after
        // onDestroyView().
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.remove(stateListener);
    }

    /**
     * Static helper the listener uses to reach updateBanner() on the outer fragment.
     */
    public static void refresh(PlayerPageFragment fragment) {
        fragment.updateBanner();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_player_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields used below must already be set when super.onCreateView() returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A circle drawable shows until Fresco finishes loading the icon from getIconFillWhite().
        image.getHierarchy().setPlaceholderImage(AppUtils.createCircleDrawable());
        FrescoImageLoader.loadImage(
                image,
                station.getIconFillWhite(),
                false
        );

        // The station container becomes a square of the circle size, pushed down by the status
        // bar, the player margin and the title height; for example 24 + 16 + 56 px gives a top
        // margin of 96 px. The left, right and bottom margins keep their layout values.
        int size = AppUtils.getCircleSizeInt();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) stationContainer.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        layoutParams.setMargins(
                layoutParams.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getActivity()) +
                        getResources().getDimensionPixelSize(R.dimen.margin_player) +
                        getResources().getDimensionPixelSize(R.dimen.player_title_height),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );
        stationContainer.setLayoutParams(layoutParams);

        // The banner container gets the same size and top offset, so the banner sits exactly where
        // the station circle would be.
        int size2 = AppUtils.getCircleSizeInt();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) bannerContainer.getLayoutParams();
        layoutParams2.height = size2;
        layoutParams2.width = size2;
        layoutParams2.setMargins(
                layoutParams2.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getActivity()) +
                        getResources().getDimensionPixelSize(R.dimen.margin_player) +
                        getResources().getDimensionPixelSize(R.dimen.player_title_height),
                layoutParams2.rightMargin,
                layoutParams2.bottomMargin
        );
        bannerContainer.setLayoutParams(layoutParams2);

        newLabel.setVisibility(station.isNew() ? View.VISIBLE : View.GONE);

        // The listener is added only after the views are set up, because each callback changes
        // bannerContainer and stationContainer.
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.add(stateListener);
        // Draws the current ad state at once, since no callback may arrive until the state next
        // changes.
        updateBanner();

        return view;
    }

    // Shows the ad banner in place of the station while an ad is set
    public final void updateBanner() {
        // bannerUrl remembers the URL from the previous call, so repeated refreshes for the same
        // ad do not reload the image; two callbacks for one ad load its banner once.
        String bannerUrl2;
        AdState adType = PlaybackManager.InstanceHolder.INSTANCE.adState;

        if (adType == null) {
            bannerContainer.setVisibility(View.GONE);
            stationContainer.setVisibility(View.VISIBLE);
            bannerUrl2 = "";
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            stationContainer.setVisibility(View.GONE);
            bannerUrl2 = adType.bannerUrl;
            // Reloads only when the URL differs from the remembered one.
            if (!Objects.equals(bannerUrl2, bannerUrl)) {
                FrescoImageLoader.loadImage(bannerImage, bannerUrl2, false);
            }
        }

        // Recorded in both branches, so the comparison above always uses the value from the
        // previous call.
        bannerUrl = bannerUrl2;
    }
}
