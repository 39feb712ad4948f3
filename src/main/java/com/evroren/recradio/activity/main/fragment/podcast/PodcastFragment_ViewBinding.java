/*
 * Butter Knife binder for the podcast screen: after the base list binder runs, it assigns every
 * view field of PodcastFragment and attaches debounced click handlers to the header back, listen
 * and follow views. Each handler casts the fragment's presenter to PodcastPresenter at click time
 * and works on its podcast and track list, with playback going through the shared PlaybackManager
 * instance. unbind clears the fields and listeners before unbinding the base, and throws if called
 * twice.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.playback.PlaybackManager;
import app.ui.podcast.PodcastPresenter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PodcastFragment_ViewBinding extends BaseListFragment_ViewBinding {

    /**
     * Null after unbind; a second unbind call sees null and throws.
     */
    public PodcastFragment target;

    /**
     * The three clickable views are also held here so unbind can detach their listeners after the
     * fragment fields are nulled.
     */
    public View headerBackView;
    public View listenButtonView;
    public View followButtonView;

    public PodcastFragment_ViewBinding(PodcastFragment target, View source) {
        super(target, source);

        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source,
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source,
                R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = Utils.findRequiredViewAsType(source,
                R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        target.podcastImage = Utils.findRequiredViewAsType(source,
                R.id.podcast_image, "field 'podcastImage'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source,
                R.id.title, "field 'title'", TextView.class);
        target.smallTitle = Utils.findRequiredViewAsType(source,
                R.id.small_title, "field 'smallTitle'", TextView.class);
        target.headerBackContainer = Utils.findRequiredView(source,
                R.id.header_back_container, "field 'headerBackContainer'");
        // One lookup fills both headerBack and headerBackView.
        target.headerBack = headerBackView = Utils.findRequiredView(source, R.id.header_back,
                "field 'headerBack' and method 'onHeaderBackClicked'");
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // re-enabled clicks.
        headerBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((PodcastPresenter) target.presenter).openPlayer();
            }
        });
        target.tracksCount = Utils.findRequiredViewAsType(source,
                R.id.tracks_count, "field 'tracksCount'", TextView.class);
        target.listenButton = listenButtonView = Utils.findRequiredView(source, R.id.listen_button,
                "field 'listenButton' and method 'onListenButtonClicked'");
        listenButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                PodcastPresenter podcastPresenter = (PodcastPresenter) target.presenter;
                // With no tracks the tap does nothing. Otherwise it stops playback if this podcast
                // is the one playing, or starts playback at the first track passing the whole
                // list; e.g. tracks A, B, C while not playing plays A with all three.
                if (podcastPresenter.podcastTracks.size() > 0) {
                    if (podcastPresenter.isCurrentPodcastPlaying()) {
                        PlaybackManager.InstanceHolder.INSTANCE.stopPlayback();
                    } else {
                        PlaybackManager.InstanceHolder.INSTANCE.play(podcastPresenter.podcastTracks.get(0),
                                podcastPresenter.podcastTracks, true, null, false, false);
                    }
                }
            }
        });
        target.listenImage = Utils.findRequiredViewAsType(source,
                R.id.listen_image, "field 'listenImage'", ImageView.class);
        target.followButton = followButtonView = Utils.findRequiredView(source, R.id.follow_button,
                "field 'followButton' and method 'onFollowButtonClicked'");
        followButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                PodcastPresenter podcastPresenter = (PodcastPresenter) target.presenter;
                // Flips the favorite flag in place on the presenter's podcast object.
                boolean favorite = !podcastPresenter.podcast.isFavorite();
                podcastPresenter.podcast.setFavorite(favorite);
                // A message built from getAddText is shown only when the podcast becomes a
                // favorite; unfollowing shows nothing.
                if (favorite) {
                    podcastPresenter.showMessage(podcastPresenter.podcast.getAddText(App.instance));
                }
            }
        });
        target.followButtonImage = Utils.findRequiredViewAsType(source,
                R.id.follow_button_image, "field 'followButtonImage'", ImageView.class);
        target.followButtonText = Utils.findRequiredViewAsType(source,
                R.id.follow_button_text, "field 'followButtonText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Takes target into a local before nulling the field, so the fragment's fields below can
        // still be cleared.
        PodcastFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.headerContainer = null;
        target.podcastImage = null;
        target.title = null;
        target.smallTitle = null;
        target.headerBackContainer = null;
        target.headerBack = null;
        target.tracksCount = null;
        target.listenButton = null;
        target.listenImage = null;
        target.followButton = null;
        target.followButtonImage = null;
        target.followButtonText = null;

        // Listeners are removed through the views held here, since the fragment's headerBack,
        // listenButton and followButton are already null.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        listenButtonView.setOnClickListener(null);
        listenButtonView = null;
        followButtonView.setOnClickListener(null);
        followButtonView = null;

        // The base binder is unbound last.
        super.unbind();
    }
}
