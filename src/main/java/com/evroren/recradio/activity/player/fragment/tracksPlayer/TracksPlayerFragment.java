/*
 * Drives a track-player screen: a swipeable card pager of tracks, a drag-to-reorder track list, a
 * seek bar and a collapsible app bar, with every user action forwarded to the inherited presenter
 * cast to TracksPlayerPresenter. onCreateView calls super first and relies on the view fields
 * being filled by the time it returns, then sizes paddings and margins from the status bar height
 * and dimension resources. State is shared through public fields on the presenter (tracks,
 * currentTrack, trackPositions, progressDisabled and two handlers), which this fragment reads and
 * writes directly. Page changes schedule delayed playback, and seekToTrack moves the pager without
 * triggering that path.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer;

import app.favorite.Favoritable;
import app.player.tracks.CardPageTransformer;
import app.player.tracks.NoOpClickListener;
import app.player.tracks.TracksAppBarStateListener;
import app.player.tracks.TracksPlayerPresenter;
import app.player.tracks.TracksPlayerView;
import app.playback.PlaybackManager;
import app.presenter.BasePresenter;
import app.recycler.ItemTouchCallback;
import app.playback2.DisplayUtils;
import app.playback2.FrescoImageLoader;
import app.playback2.SystemBarsUtils;
import app.util.AppUtils;
import app.pager.adapter.ViewPagerUtils;
import app.widget.pager.TabsPagerAdapter;
import app.widget.recycler.DividerDecoration;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.holder.TracksPlayerTitleHolder;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHolder;

import java.util.List;

public class TracksPlayerFragment extends BaseListFragment implements
        TracksPlayerView {
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public View closeContainer;
    public ViewPager viewPager;
    public View viewPagerTouchBlocker;
    public View tracksPlayerTitleContainer;
    public View adClick;
    public SimpleDraweeView backgroundImage;
    public View footerContainer;
    public View shuffle;
    public View repeat;
    public View arrowUp;
    public View actionsContainer;
    public View favorite;
    public View more;
    public View seekContainer;
    public View seekTimeContainer;
    public TextView seekCurrentTime;
    public TextView seekLeftTime;
    public AppCompatSeekBar seekBar;
    public View seekBuffer;

    public TracksPlayerTitleHolder titleHolder;
    public ItemTouchHelper touchHelper;
    public TabsPagerAdapter stateHolder;

    /**
     * Reports the navigation bar height as the list's bottom padding.
     */
    @Override
    public int getBottomPadding() {
        return SystemBarsUtils.getNavigationBarHeight(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BasePresenter createPresenter() {
        return new TracksPlayerPresenter(this);
    }

    /**
     * When the app bar is collapsed, back expands it through runOrQueue and consumes the event;
     * otherwise returns false so normal back handling runs.
     */
    @Override
    public boolean interceptBack() {
        TracksPlayerPresenter tracksPresenter = (TracksPlayerPresenter) presenter;
        if (tracksPresenter.appBarCollapsed) {
            tracksPresenter.runOrQueue(TracksPlayerPresenter::expandAppBar);
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return com.evroren.recradio.black.R.layout.fragment_tracks_player;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Only the top padding changes, set to the status bar height so the close control sits
        // below the status bar; the other sides keep their layout values.
        closeContainer.setPadding(closeContainer.getPaddingLeft(),
                SystemBarsUtils.getStatusBarHeight(getContext()),
                closeContainer.getPaddingRight(),
                closeContainer.getPaddingBottom());

        // Top padding stacks the status bar, margin_tracks_player, the title height and
        // AppUtils.getRadius(); for example 24 + 16 + 56 + 8 gives 104 px.
        actionsContainer.setPadding(actionsContainer.getPaddingLeft(),
                SystemBarsUtils.getStatusBarHeight(getContext())
                        + getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.margin_tracks_player) +
                        getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.player_tracks_title_height) +
                        AppUtils.getRadius(),
                actionsContainer.getPaddingRight(),
                actionsContainer.getPaddingBottom());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.addItemDecoration(new DividerDecoration
                (getContext(),
                        com.evroren.recradio.black.R.drawable.divider_track_left_padding_white_alpha,
                        1, 1));

        recyclerView.setLayoutManager(layoutManager);


        // Drag handling is built from the list adapter and TrackHolder.class and attached to the
        // same RecyclerView that gets the divider and layout manager above.
        touchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter, TrackHolder.class) {
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder
                    viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                // Non-track rows are drawn normally; track rows get their drag background made
                // visible, and nothing in this callback hides it again.
                if (viewHolder instanceof TrackHolder) {
                    ((TrackHolder) viewHolder).dragBg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                super.onMove(recyclerView, viewHolder, target);
                TracksPlayerPresenter tracksPresenter = (TracksPlayerPresenter) TracksPlayerFragment.this.presenter;
                // Every move cancels all pending work on delayHandler and reposts syncPlaylist, so
                // dragging across many rows syncs once, 150 ms after the last move.
                tracksPresenter.delayHandler.removeCallbacksAndMessages(null);
                tracksPresenter.delayHandler.postDelayed(() ->
                        tracksPresenter.syncPlaylist(), 150);
                // Reports the move as done whatever the base onMove returned.
                return true;
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);

        // Progress runs from 0 to 1000; previewSeek, playFromOffset and progressToPosition all receive
        // values on that scale.
        seekBar.setMax(1000);

        // A left pivot makes horizontal scaling of the buffer bar grow from its left edge.
        seekBuffer.setPivotX(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                ((TracksPlayerPresenter) TracksPlayerFragment.this.presenter).previewSeek(progress, fromUser);
            }

            // Set while the thumb is held and cleared again in onStopTrackingTouch.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ((TracksPlayerPresenter) TracksPlayerFragment.this.presenter).progressDisabled = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TracksPlayerPresenter tracksPresenter = (TracksPlayerPresenter) TracksPlayerFragment.this.presenter;
                int progress = seekBar.getProgress();
                // With no current track the released position is dropped; only the flag below is
                // reset.
                if (tracksPresenter.currentTrack != null) {
                    if (PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive()) {
                        tracksPresenter.playFromOffset(tracksPresenter.currentTrack, progress);
                    } else {
                        // Remember the chosen position for this track instead of seeking now
                        long duration = tracksPresenter.getTrackDuration(tracksPresenter.currentTrack);
                        // A zero duration or zero progress leaves any position already stored for
                        // the track unchanged.
                        if (duration != 0L && progress != 0) {
                            tracksPresenter.trackPositions.put(tracksPresenter.currentTrack,
                                    AppUtils.progressToPosition(progress, duration));
                        }
                    }
                }
                // Runs on every release, including when no track is current.
                tracksPresenter.progressDisabled = false;
            }
        });

        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar is only as tall as the status bar.
        layoutParams.height = SystemBarsUtils.getStatusBarHeight(getContext());
        toolbar.setLayoutParams(layoutParams);

        float circleScale = AppUtils.getCircleScale();
        // Computed once and cached
        if (AppUtils.unusedMargin == null) {
            float screenWidth = DisplayUtils.getShortSide(App.application);
            float cardWidth = AppUtils.getCardWidth();
            // The short screen side minus the card and two circle scales, split four ways: with
            // 1080 px, a circle scale of 40 and a card of 800, (1080 - 880) / 4 = 50.
            AppUtils.unusedMargin = (screenWidth - (AppUtils.getCircleScale() * 2.0F + cardWidth)) / 4.0F;
        }
        // Continuing that example, 50 + 40 = 90 px, truncated to int, padded on each side of the
        // pager.
        int tracksSideMargin = (int) (AppUtils.unusedMargin + circleScale);

        viewPager.setPadding(tracksSideMargin, viewPager.getPaddingTop(),
                tracksSideMargin, viewPager.getPaddingBottom());

        ViewPagerUtils.setup(viewPager);
        viewPager.setPageTransformer(false, new CardPageTransformer());
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPagerTouchBlocker.setOnClickListener(new NoOpClickListener(this));

        MarginLayoutParams titleContainerParams = (MarginLayoutParams)
                tracksPlayerTitleContainer.getLayoutParams();
        // Title container and ad area both get a top margin of status bar height plus
        // margin_tracks_player.
        titleContainerParams.setMargins(titleContainerParams.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getContext())
                        + getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.margin_tracks_player),
                titleContainerParams.rightMargin,
                titleContainerParams.bottomMargin);
        tracksPlayerTitleContainer.setLayoutParams(titleContainerParams);

        titleHolder = new TracksPlayerTitleHolder(tracksPlayerTitleContainer);

        MarginLayoutParams adParams = (MarginLayoutParams)
                adClick.getLayoutParams();
        adParams.setMargins(adParams.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getContext())
                        + getResources().getDimensionPixelSize(com.evroren.recradio.black.R.dimen.margin_tracks_player),
                adParams.rightMargin,
                adParams.bottomMargin);
        adClick.setLayoutParams(adParams);

        appBarLayout.addOnOffsetChangedListener(new TracksAppBarStateListener(this));

        ViewGroup.LayoutParams appBarParams = appBarLayout.getLayoutParams();
        // The app bar is made as tall as the display's long side.
        appBarParams.height = DisplayUtils.getLongSide(getContext());
        appBarLayout.setLayoutParams(appBarParams);

        appBarLayout.requestLayout();

        return v;
    }

    /**
     * Shared listener object so seekToTrack can detach and reattach exactly this instance.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageSelected(int position) {
            List<BaseTrackPlaylistUnit> tracks = ((TracksPlayerPresenter) TracksPlayerFragment.this.presenter).tracks;
            // Pages past the end of the presenter's track list are ignored.
            if (tracks.size() <= position) return;
            TracksPlayerPresenter tracksPresenter = (TracksPlayerPresenter) TracksPlayerFragment.this.presenter;
            BaseTrackPlaylistUnit track = tracks.get(position);
            tracksPresenter.skipUnitChange = true;
            // Cancels any pending delayed playback, so swiping quickly only plays the page that
            // stays selected for 800 ms, while the current track updates at once.
            tracksPresenter.handler.removeCallbacksAndMessages(null);
            tracksPresenter.handler.postDelayed(() -> tracksPresenter.playTrack(track), 800);
            tracksPresenter.setCurrentTrack(track);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Smooth page moves dispatch onPageSelected inside setCurrentItem, so detaching the listener
     * around it keeps programmatic moves from scheduling playback; does nothing once viewPager has
     * been cleared.
     */
    public void seekToTrack(int trackIndex, boolean scrollState) {
        if (viewPager == null) return;
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(trackIndex, true);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public void updateBackground(BaseTrackPlaylistUnit track) {
        // A null track passes a null URL to the image loader.
        String thumb = track != null ? track.getThumbnailUrl() : null;
        FrescoImageLoader.loadImage(backgroundImage, thumb, true);
    }

    public void updateFavorite(BaseTrackPlaylistUnit track) {
        // The favorite button is shown only for Favoritable tracks, and its selected state mirrors
        // isFavorite; null also falls to the hidden branch.
        if (track instanceof app.favorite.Favoritable) {
            favorite.setVisibility(View.VISIBLE);
            favorite.setSelected((((Favoritable) track).isFavorite()));
        } else {
            favorite.setVisibility(View.GONE);
        }
    }

    public void setAdVisible(boolean show) {
        adClick.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
