/*
 * Wires the fragment's layout: looks up each view by id into the fragment's public fields and
 * attaches debounced click listeners that act on the fragment's presenter. The constructor runs
 * after the base list binding, and each handler reads target.presenter at click time, so it uses
 * whatever presenter the fragment holds then. unbind reverses the work in order: clears the
 * target, nulls the fragment's view fields, detaches listeners through the references kept here,
 * then lets the base class unbind. The description strings name the field or method for Butter
 * Knife's error when a required view is absent.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer;

import app.base.BaseFragment;
import app.favorite.Favoritable;
import app.playback.PlaybackManager;
import app.player.tracks.TracksPlayerPresenter;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.Collections;

public class TracksPlayerFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    public TracksPlayerFragment target;

    /**
     * Kept separately because unbind nulls the fragment's fields before detaching these listeners.
     */
    public View adClickView;
    public View shuffleView;
    public View repeatView;
    public View arrowUpView;
    public View favoriteView;
    public View moreView;
    public View closeView;

    public TracksPlayerFragment_ViewBinding(final TracksPlayerFragment target, View source) {
        super(target, source);

        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.closeContainer = Utils.findRequiredView(source, R.id.close_container, "field 'closeContainer'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewPagerTouchBlocker = Utils.findRequiredView(source, R.id.view_pager_touch_blocker, "field 'viewPagerTouchBlocker'");
        target.tracksPlayerTitleContainer = Utils.findRequiredView(source, R.id.track_title_container, "field 'tracksPlayerTitleContainer'");
        target.adClick = Utils.findRequiredView(source, R.id.ad_click, "field 'adClick' and method 'onAdClick'");
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", SimpleDraweeView.class);
        target.footerContainer = Utils.findRequiredView(source, R.id.footer_container, "field 'footerContainer'");
        target.shuffle = Utils.findRequiredView(source, R.id.shuffle, "field 'shuffle' and method 'onShuffleClick'");
        target.repeat = Utils.findRequiredView(source, R.id.repeat, "field 'repeat' and method 'onRepeatClick'");
        target.arrowUp = Utils.findRequiredView(source, R.id.arrow_up, "field 'arrowUp' and method 'onArrowUpClick'");
        target.actionsContainer = Utils.findRequiredView(source, R.id.actions_container, "field 'actionsContainer'");
        target.favorite = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onFavoriteClick'");
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onMoreClick'");
        target.seekContainer = Utils.findRequiredView(source, R.id.seek_container, "field 'seekContainer'");
        target.seekTimeContainer = Utils.findRequiredView(source, R.id.seek_time_container, "field 'seekTimeContainer'");
        target.seekCurrentTime = Utils.findRequiredViewAsType(source, R.id.seek_current_time, "field 'seekCurrentTime'", TextView.class);
        target.seekLeftTime = Utils.findRequiredViewAsType(source, R.id.seek_left_time, "field 'seekLeftTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.seekBuffer = Utils.findRequiredView(source, R.id.seek_buffer, "field 'seekBuffer'");

        adClickView = target.adClick;
        adClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
                presenter.openStationLink();
            }
        });

        shuffleView = target.shuffle;
        shuffleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
                // Shuffles the presenter's list in place; if the playing unit is a track it is
                // then moved to the front, e.g. [A, B, C] with B playing shuffled to [C, A, B]
                // becomes [B, C, A]. If that track is absent, remove does nothing and it is still
                // inserted at the front.
                Collections.shuffle(presenter.tracks);
                BasePlaylistUnit unit = PlaybackManager.InstanceHolder.INSTANCE.getCurrentUnit();
                if (unit instanceof BaseTrackPlaylistUnit) {
                    // Keep the currently playing track first
                    presenter.currentTrack = (BaseTrackPlaylistUnit) unit;
                    presenter.tracks.remove(presenter.currentTrack);
                    presenter.tracks.add(0, presenter.currentTrack);
                }
                // The new order goes to PlaybackManager first, then to the presenter, and the list
                // view rebind is queued last.
                PlaybackManager.InstanceHolder.INSTANCE.updatePlaylist(presenter.tracks);
                presenter.setPlaylist(presenter.tracks);
                presenter.runOrQueue(presenter::bindPlaylistView);
            }
        });

        repeatView = target.repeat;
        repeatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((TracksPlayerPresenter) target.presenter).toggleRepeat();
            }
        });

        arrowUpView = target.arrowUp;
        // Collapses the app bar; interceptBack in the fragment expands it again on back.
        arrowUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((TracksPlayerPresenter) target.presenter).collapseAppBar();
            }
        });

        favoriteView = target.favorite;
        favoriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
                BaseTrackPlaylistUnit track = presenter.currentTrack;
                // A null or non-Favoritable current track makes the tap do nothing; a message is
                // shown only when adding a favorite.
                if (track instanceof Favoritable) {
                    Favoritable favoritable = (Favoritable) track;
                    if (favoritable.isFavorite()) {
                        favoritable.setFavorite(false);
                    } else {
                        favoritable.setFavorite(true);
                        presenter.showMessage(favoritable.getAddText(App.application));
                    }
                }
            }
        });

        moreView = target.more;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
                // Ignored until a current track exists.
                if (presenter.currentTrack != null) {
                    presenter.runOrQueue(presenter::bindTrackView);
                }
            }
        });

        // Looked up only to attach its listener; no fragment field holds it.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                TracksPlayerPresenter presenter = (TracksPlayerPresenter) target.presenter;
                // The closing flag makes repeated taps queue goBack only once; nothing here resets
                // it.
                if (!presenter.closing) {
                    presenter.closing = true;
                    presenter.runOrQueue(view -> ((BaseFragment) view).goBack());
                }
            }
        });
    }

    @Override
    public void unbind() {
        TracksPlayerFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;
        target.closeContainer = null;
        target.viewPager = null;
        target.viewPagerTouchBlocker = null;
        target.tracksPlayerTitleContainer = null;
        target.adClick = null;
        target.backgroundImage = null;
        target.footerContainer = null;
        target.shuffle = null;
        target.repeat = null;
        target.arrowUp = null;
        target.actionsContainer = null;
        target.favorite = null;
        target.more = null;
        target.seekContainer = null;
        target.seekTimeContainer = null;
        target.seekCurrentTime = null;
        target.seekLeftTime = null;
        target.seekBar = null;
        target.seekBuffer = null;

        // Listeners are removed through the references kept here, since the fragment's fields are
        // already null.
        adClickView.setOnClickListener(null);
        adClickView = null;
        shuffleView.setOnClickListener(null);
        shuffleView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        arrowUpView.setOnClickListener(null);
        arrowUpView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // The base class unbinds last, after this class's bindings are cleared.
        super.unbind();
    }
}
