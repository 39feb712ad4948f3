/*
 * Fills PlayButtonHolder's nine view fields by id from the given root. A missing view fails fast
 * with the quoted field name, and the two image views are also type-checked as SimpleDraweeView.
 * unbind nulls every field and may run only once.
 */
package com.evroren.recradio.activity.main;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

import butterknife.internal.Utils;

public class PlayButtonHolder_ViewBinding implements Unbinder {
  public PlayButtonHolder target;

  public PlayButtonHolder_ViewBinding(PlayButtonHolder target, View source) {
    this.target = target;

    // Every id is looked up under source, so the root passed to the holder must contain the whole
    // play button layout.
    target.playButton = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.playButtonClick = Utils.findRequiredView(source, R.id.play_button_click, "field 'playButtonClick'");
    target.playButtonStation = Utils.findRequiredView(source, R.id.play_button_station, "field 'playButtonStation'");
    target.playButtonStationImage = Utils.findRequiredViewAsType(source, R.id.play_button_station_image, "field 'playButtonStationImage'", SimpleDraweeView.class);
    target.playButtonTrackImage = Utils.findRequiredViewAsType(source, R.id.play_button_track_image, "field 'playButtonTrackImage'", SimpleDraweeView.class);
    target.playButtonStationRec = Utils.findRequiredView(source, R.id.play_button_station_rec, "field 'playButtonStationRec'");
    target.playButtonStationBg = Utils.findRequiredView(source, R.id.play_button_station_bg, "field 'playButtonStationBg'");
    target.playButtonStationRecBg = Utils.findRequiredView(source, R.id.play_button_station_rec_bg, "field 'playButtonStationRecBg'");
    target.playButtonTrack = Utils.findRequiredView(source, R.id.play_button_track, "field 'playButtonTrack'");
  }

  @Override
  public void unbind() {
    PlayButtonHolder target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playButton = null;
    target.playButtonClick = null;
    target.playButtonStation = null;
    target.playButtonStationImage = null;
    target.playButtonTrackImage = null;
    target.playButtonStationRec = null;
    target.playButtonStationBg = null;
    target.playButtonStationRecBg = null;
    target.playButtonTrack = null;
  }
}
