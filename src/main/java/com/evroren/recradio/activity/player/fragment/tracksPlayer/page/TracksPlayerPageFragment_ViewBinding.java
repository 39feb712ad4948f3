/*
 * Binds views from the inflated layout into TracksPlayerPageFragment's public fields and makes a
 * click on the track container call the presenter's playTrackAnimation. unbind reverses the work,
 * nulling the fields and dropping the click listener, and can run only once per binding.
 */
package com.evroren.recradio.activity.player.fragment.tracksPlayer.page;

import app.player.track.TrackStatusPresenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.view.equalizer.EqualizerView;

public class TracksPlayerPageFragment_ViewBinding implements Unbinder {
  public TracksPlayerPageFragment target;

  /**
   * Kept separately from target.trackContainer so unbind can still reach the view after the
   * fragment's field is nulled.
   */
  public View trackContainerView;

  public TracksPlayerPageFragment_ViewBinding(final TracksPlayerPageFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws when the id is absent from source, so the layout must
    // contain every id bound here.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    View view;
    view = Utils.findRequiredView(source, R.id.track_container, "field 'trackContainer' and method 'onClickViewClicked'");
    target.trackContainer = view;
    trackContainerView = view;
    // The debouncing listener drops rapid repeat clicks; the cast requires the fragment's
    // presenter to be a TrackStatusPresenter, which createPresenter returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((TrackStatusPresenter) target.presenter).playTrackAnimation();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.trackStatusBg = Utils.findRequiredView(source, R.id.track_status_bg, "field 'trackStatusBg'");
    target.trackStatusPlay = Utils.findRequiredView(source, R.id.track_status_play, "field 'trackStatusPlay'");
    target.trackStatusEqualizer = Utils.findRequiredViewAsType(source, R.id.track_status_equalizer, "field 'trackStatusEqualizer'", EqualizerView.class);
  }

  @Override
  public void unbind() {
    TracksPlayerPageFragment target = this.target;
    // target is cleared before the fields are, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.trackContainer = null;
    target.image = null;
    target.trackStatusBg = null;
    target.trackStatusPlay = null;
    target.trackStatusEqualizer = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // view.
    trackContainerView.setOnClickListener(null);
    trackContainerView = null;
  }
}
