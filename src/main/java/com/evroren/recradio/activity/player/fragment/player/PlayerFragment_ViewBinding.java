/*
 * Wires PlayerFragment's layout to its fields and to PlayerPresenter actions, on top of the list
 * bindings made by BaseListFragment_ViewBinding. The constructor looks up each view in the source
 * view, stores it on the target fragment, and attaches debounced click listeners that cast
 * target.presenter to PlayerPresenter when a click arrives, so the presenter must be that type by
 * then. Views that get listeners are also kept in this object's own fields, so unbind() can detach
 * them after the fragment's references are cleared. unbind() may run once; a second call throws.
 */
package com.evroren.recradio.activity.player.fragment.player;

import app.player.listener.PlayerPresenter;

import app.base.BaseFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.view.RecView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public PlayerFragment target;

  public View chatView;

  public View alarmView;

  public View timerView;

  public View arrowUpView;

  public View favoriteView;

  public View moreView;

  public View closeView;

  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    // The superclass binds the shared list views first, before the player-specific ones below.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from source; the quoted string only names the
    // field in that error message.
    target.stationInfoUpdateProgressBar = Utils.findRequiredView(source, R.id.station_info_update_progress_bar, "field 'stationInfoUpdateProgressBar'");
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ViewGroup.class);
    target.bottomViewHeader = Utils.findRequiredViewAsType(source, R.id.bottom_view_header, "field 'bottomViewHeader'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topButtonsContainer = Utils.findRequiredView(source, R.id.top_buttons_container, "field 'topButtonsContainer'");
    target.closeContainer = Utils.findRequiredView(source, R.id.close_container, "field 'closeContainer'");
    // Unlike the other lookups, this one is optional: rippleContainer stays null when the layout
    // has no such view, so any code using it must check for null.
    target.rippleContainer = source.findViewById(R.id.ripple_container);
    target.rippleCircle1 = Utils.findRequiredView(source, R.id.ripple_circle_1, "field 'rippleCircle1'");
    target.rippleCircle2 = Utils.findRequiredView(source, R.id.ripple_circle_2, "field 'rippleCircle2'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTouchBlocker = Utils.findRequiredView(source, R.id.view_pager_touch_blocker, "field 'viewPagerTouchBlocker'");
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.currentTrackContainer = Utils.findRequiredView(source, R.id.current_track_container, "field 'currentTrackContainer'");
    View view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'onChatClick'");
    target.chat = view;
    // Each clickable view is stored twice: on the fragment for its own use, and here so unbind()
    // can still remove the listener after the fragment field is nulled.
    chatView = view;
    // A chat click calls the presenter's onShowClick; the cast runs on each click, so the
    // presenter is read at click time, not at bind time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PlayerPresenter) target.presenter).onShowClick();
      }
    });
    target.footerContainer = Utils.findRequiredView(source, R.id.footer_container, "field 'footerContainer'");
    view = Utils.findRequiredView(source, R.id.alarm, "field 'alarm' and method 'onAlarmClick'");
    target.alarm = view;
    alarmView = view;
    // An alarm click calls the presenter's onPlayClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PlayerPresenter) target.presenter).onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timer, "field 'timer' and method 'onTimerClick'");
    target.timer = view;
    timerView = view;
    // A timer click calls the presenter's onInfoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PlayerPresenter) target.presenter).onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_up, "field 'arrowUp' and method 'onArrowUpClick'");
    target.arrowUp = view;
    arrowUpView = view;
    // An arrow-up click asks the presenter to hide the app bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PlayerPresenter) target.presenter).hideAppBar();
      }
    });
    target.actionsContainer = Utils.findRequiredView(source, R.id.actions_container, "field 'actionsContainer'");
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onFavoriteClick'");
    target.favorite = view;
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The station is read from the presenter on each click; when it is null the click does
        // nothing.
        PlayerPresenter presenter = (PlayerPresenter) target.presenter;
        Station station = presenter.station;
        if (station != null) {
          // Toggle the favorite flag; only adding shows a message
          boolean favorite = !station.isFavorite();
          presenter.station.setFavorite(favorite);
          if (favorite) {
            presenter.showMessage(presenter.station.getAddText(App.application));
          }
        }
      }
    });
    target.recView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recView'", RecView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onMoreClick'");
    target.more = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        PlayerPresenter presenter = (PlayerPresenter) target.presenter;
        // Sharing is skipped while the presenter has no station; otherwise shareStation is handed
        // to runOrQueue as a method reference.
        if (presenter.station != null) {
          presenter.runOrQueue(presenter::shareStation);
        }
      }
    });
    // The close view is bound only for its click: no fragment field receives it, so only closeView
    // holds it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        PlayerPresenter presenter = (PlayerPresenter) target.presenter;
        // Close only once, even on repeated clicks
        if (!presenter.closing) {
          presenter.closing = true;
          // goBack runs on the view that runOrQueue passes in, cast to BaseFragment, so that view
          // must be a BaseFragment.
          presenter.runOrQueue(playerView -> ((BaseFragment) playerView).goBack());
        }
      }
    });
  }

  @Override
  public void unbind() {
    PlayerFragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no views after unbinding; close has no
    // fragment field, so it is absent from this list.
    target.stationInfoUpdateProgressBar = null;
    target.bottomView = null;
    target.bottomViewHeader = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.topButtonsContainer = null;
    target.closeContainer = null;
    target.rippleContainer = null;
    target.rippleCircle1 = null;
    target.rippleCircle2 = null;
    target.viewPager = null;
    target.viewPagerTouchBlocker = null;
    target.recyclerViewTitle = null;
    target.currentTrackContainer = null;
    target.chat = null;
    target.footerContainer = null;
    target.alarm = null;
    target.timer = null;
    target.arrowUp = null;
    target.actionsContainer = null;
    target.favorite = null;
    target.recView = null;
    target.more = null;

    // Listeners are removed through this object's own references, since the fragment's fields were
    // nulled above.
    chatView.setOnClickListener(null);
    chatView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    arrowUpView.setOnClickListener(null);
    arrowUpView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The superclass clears the list bindings last, after the player-specific ones.
    super.unbind();
  }
}
