/*
 * Shows one track of the player's pager as an image that is replaced by an ad banner while
 * playback reports an ad. createPresenter unwraps the track from the "track" argument and gives it
 * to a TrackStatusPresenter. onCreateView sizes and offsets the image container, registers
 * playerListener with the shared PlaybackManager and draws the image once. Each ad callback goes
 * through onPlayerChanged to updateImage, which reads PlaybackManager's current adState;
 * onDestroyView unregisters the listener.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer.page;

import app.util.AppUtils;
import app.advertising.state.AdState;
import app.base.BaseFragment;
import app.playback.PlaybackManager;
import app.presenter.BasePresenter;
import app.player.track.TrackPlayerPageView;
import app.player.track.TrackStatusPresenter;
import app.playback2.FrescoImageLoader;
import app.playback2.SystemBarsUtils;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.view.equalizer.EqualizerView;

import java.util.Objects;

import org.parceler.Parcels;

public class TracksPlayerPageFragment extends BaseFragment implements TrackPlayerPageView {

    public SimpleDraweeView image;
    public View trackStatusBg;
    public View trackStatusPlay;
    public EqualizerView trackStatusEqualizer;
    public View container;
    public View trackContainer;

    public AnimatorSet animatorSet;

    public BaseTrackPlaylistUnit track;

    public String imageUrl = "";

    @Override
    public BasePresenter createPresenter() {
        // The fragment must be created with a "track" argument wrapped by Parceler; the unwrapped
        // track is kept here because updateImage later reads its thumbnail URL.
        track = (BaseTrackPlaylistUnit) Parcels.unwrap(getArguments().getParcelable("track"));
        return new TrackStatusPresenter(track);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tracks_player_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        image.getHierarchy().setPlaceholderImage(AppUtils.createCircleDrawable());

        // The container is made square, with width and height both taken from the same size value.
        int trackImageSize = AppUtils.getRadius();
        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) trackContainer.getLayoutParams();

        layoutParams.height = trackImageSize;
        layoutParams.width = trackImageSize;

        // Top margin is status bar height plus margin_tracks_player plus the title height, which
        // places the image below both bars; e.g. 24 + 16 + 56 gives a 96 px margin.
        final int statusBarHeight = SystemBarsUtils.getStatusBarHeight(getActivity());
        final int titleHeight = getResources().getDimensionPixelSize(R.dimen.player_tracks_title_height);
        layoutParams.setMargins(
                layoutParams.leftMargin,
                statusBarHeight + getResources().getDimensionPixelSize(R.dimen.margin_tracks_player) +
                        titleHeight,
                layoutParams.rightMargin,
                layoutParams.bottomMargin);

        // The params object was changed in place, so it is set back for the new size and margin to
        // take effect.
        trackContainer.setLayoutParams(layoutParams);

        // Removed again in onDestroyView(). updateImage runs once here so the page is correct before any
        // callback arrives.
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.add(playerListener);
        updateImage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlaybackManager.InstanceHolder.INSTANCE.stateListeners.remove(playerListener);
    }

    /**
     * Both callbacks do the same thing: redraw from the current ad state, whether an ad started,
     * changed or finished.
     */
    public final PlaybackManager.AdStateListener playerListener = new PlaybackManager.AdStateListener() {
        @Override
        public void onAdStateChanged(AdState adState) {
            TracksPlayerPageFragment.onPlayerChanged(TracksPlayerPageFragment.this);
        }

        @Override
        public void onAdFinished() {
            TracksPlayerPageFragment.onPlayerChanged(TracksPlayerPageFragment.this);
        }
    };

    /**
     * Static bridge that lets the listener redraw the given fragment.
     */
    public static void onPlayerChanged(TracksPlayerPageFragment fragment) {
        fragment.updateImage();
    }

    // Shows the ad banner while an ad is active, otherwise the track's thumbnail.
    public final void updateImage() {
        AdState adState = PlaybackManager.InstanceHolder.INSTANCE.adState;
        // With no ad, imageUrl is reset to empty so the next banner is seen as new and loaded; the
        // thumbnail itself is loaded again on every such call.
        if (adState == null) {
            imageUrl = "";
            FrescoImageLoader.loadImage(image, track.getThumbnailUrl(), false);
        } else {
            final String newUrl = adState.bannerUrl;

            // Loads the banner only when its URL differs from the one shown, so repeated callbacks
            // for the same ad load it once; Objects.equals also covers a null bannerUrl.
            if (!Objects.equals(newUrl, imageUrl)) {
                FrescoImageLoader.loadImage(image, newUrl, false);
            }

            imageUrl = newUrl;
        }
    }
}
