/*
 * Binds MainActivity's bottom navigation, its container and the play button root by id, and fails
 * if any of them is missing. unbind clears all three and may run only once.
 */
package com.evroren.recradio.activity.main;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.bottomNavigationContainer = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_container, "field 'bottomNavigationContainer'", ViewGroup.class);
    // playButton is kept as a plain View; PlayButtonHolder binds its child views from it.
    target.playButton = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.bottomNavigationContainer = null;
    target.playButton = null;
  }
}
