/*
 * Binds PlayerPageFragment's views and its two click actions. The constructor stores each required
 * view on the fragment; a tap on the circle container asks the StationAction presenter to switch
 * station, and a tap on the banner container asks it to show station info. The two clickable views
 * are also kept here, so unbind(), which may run only once, can detach their listeners after the
 * fragment's fields are nulled.
 */
package com.evroren.recradio.activity.player.fragment.player.page;

import app.player.station.StationAction;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.trimf.circleview.CircleView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerPageFragment_ViewBinding implements Unbinder {
  public PlayerPageFragment target;

  public View circleContainerView;

  public View bannerContainerView;

  public PlayerPageFragment_ViewBinding(final PlayerPageFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.stationContainer = Utils.findRequiredView(source, R.id.station_container, "field 'stationContainer'");
    // The view must exist in source or findRequiredView throws; on each click the presenter is
    // cast to StationAction, the type that createPresenter() returns.
    View view = Utils.findRequiredView(source, R.id.circle_container, "field 'circleContainer' and method 'onClickViewClicked'");
    target.circleContainer = view;
    circleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((StationAction) target.presenter).switchStation();
      }
    });
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", CircleView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.newLabel = Utils.findRequiredView(source, R.id.new_label, "field 'newLabel'");
    view = Utils.findRequiredView(source, R.id.banner_container, "field 'bannerContainer' and method 'onBannerContainerViewClicked'");
    target.bannerContainer = view;
    bannerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((StationAction) target.presenter).showStationInfo();
      }
    });
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    PlayerPageFragment target = this.target;
    // A repeated unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.stationContainer = null;
    target.circleContainer = null;
    target.circle = null;
    target.image = null;
    target.newLabel = null;
    target.bannerContainer = null;
    target.bannerImage = null;

    // Listeners are removed through the saved references, as the fragment fields were nulled just
    // above.
    circleContainerView.setOnClickListener(null);
    circleContainerView = null;
    bannerContainerView.setOnClickListener(null);
    bannerContainerView = null;
  }
}
