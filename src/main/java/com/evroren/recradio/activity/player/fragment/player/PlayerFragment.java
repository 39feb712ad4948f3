/*
 * Drives the full-screen player: a horizontal ViewPager of stations, a horizontal title list kept
 * in step with it, a track list under an app bar as tall as the screen's long side, a record
 * button and a looping ripple animation. onCreateView sizes and places these views from the status
 * bar height, player dimensions and circle size, then wires the listeners. All actions go through
 * a PlayerPresenter, whose stations list maps pager positions to stations. Swiping scales the
 * ripple, and selecting a page shows its station at once but plays it only after 800 ms with no
 * newer selection. onDestroyView cancels both ripple animators and releases the track holder and
 * record pulse.
 */
package com.evroren.recradio.activity.player.fragment.player;

import app.player.listener.PlayerAppBarListener;
import app.player.listener.PlayerClickListener;
import app.player.listener.PlayerPresenter;
import app.player.listener.PlayerStateView;
import app.chat.ChatIntentFactory;
import app.presenter.BasePresenter;
import app.recycler.factory.ItemTypeRegistry;
import app.recycler.item.LoadingItem;
import app.recycler.item.StationItem;
import app.playback2.DisplayUtils;
import app.playback2.SystemBarsUtils;
import app.util.AppUtils;
import app.adapter.item.ListItem;
import app.pager.adapter.ViewPagerUtils;
import app.timer2.TickTimer;
import app.widget.pager.TabsPagerAdapter;
import app.widget.recycler.DividerDecoration;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.alarm.AlarmActivity;
import com.evroren.recradio.activity.timer.TimerActivity;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.view.RecView;

import java.util.List;

public class PlayerFragment extends BaseListFragment implements PlayerStateView {

	/**
	 * Forwards record-button clicks to the presenter; attached to recView in onCreateView.
	 */
	public RecView.ClickListener recViewListener = () ->
			((PlayerPresenter) presenter).onRecordClick();

	public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			final Activity activity = getActivity();
			if (activity != null) {
				int shortSide = DisplayUtils.getShortSide(activity);
				// Titles follow the pager by the same fraction of the short screen side; for
				// example, a short side of 1080 and an offset of 0.25 shift the title at position
				// 270 px to the left.
				int offset = (int) (shortSide * positionOffset);
				titleLayoutManager.scrollToPositionWithOffset(position, -offset);
				float fraction;
				// The ripple shrinks to nothing halfway through a swipe and grows back. Offsets 0,
				// 0.25, 0.5 and 0.9 give fractions 1, 0.5, 0 and 0.8, used for scale and alpha
				// alike.
				if (positionOffset < 0.5f) {
					fraction = (0.5f - positionOffset) * 2;
				} else {
					fraction = (positionOffset - 0.5f) * 2;
				}
				rippleContainer.setScaleX(fraction);
				rippleContainer.setScaleY(fraction);
				rippleContainer.setAlpha(fraction);
			}
		}

		@Override
		public void onPageSelected(int position) {
			List<Station> stations = ((PlayerPresenter) PlayerFragment.getPresenter(PlayerFragment.this)).stations;
			// A position beyond the loaded stations is ignored.
			if (stations.size() > position) {
				PlayerPresenter playerPresenter = (PlayerPresenter) PlayerFragment.this.presenter;
				Station station = stations.get(position);
				playerPresenter.ignoreNextTrackChange = true;
				// Clearing every pending callback means that, during fast swiping, only the last
				// page selected within 800 ms reaches playStation.
				playerPresenter.uiHandler.removeCallbacksAndMessages(null);
				// The station is applied only after the pager has settled for a moment.
				playerPresenter.uiHandler.postDelayed(() -> playerPresenter.playStation(station), 800L);
				// The station is shown immediately, ahead of the delayed playback.
				playerPresenter.showStation(station);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	public View topButtonsContainer;
	public View favorite;
	public View timer;
	public View alarm;
	public View chat;
	public View more;
	public View closeContainer;
	public View rippleContainer;
	public View rippleCircle1;
	public View rippleCircle2;
	public View actionsContainer;
	public View currentTrackContainer;
	public RecView recView;
	public View viewPagerTouchBlocker;
	public View stationInfoUpdateProgressBar;
	public View arrowUp;
	public ViewPager viewPager;
	public RecyclerView recyclerViewTitle;
	public AppBarLayout appBarLayout;
	public ViewGroup bottomView;
	public View footerContainer;
	public ViewGroup bottomViewHeader;
	public Toolbar toolbar;

	/**
	 * Horizontal manager for the title list, created in onCreateView and used by onPageScrolled to
	 * move titles with the pager.
	 */
	public LinearLayoutManager titleLayoutManager;

	public ItemTypeRegistry itemTypeRegistry;

	public CurrentTrackHolder currentTrackHolder;

	/**
	 * Non-null while a ripple cycle runs; rippleAnimator2 also serves as the guard against
	 * starting a second cycle.
	 */
	public AnimatorSet rippleAnimator1;
	public AnimatorSet rippleAnimator2;

	public TabsPagerAdapter dataHelper;

	/**
	 * This accessor and the four below all return the same presenter field.
	 */
	public static BasePresenter getPresenter(PlayerFragment fragment) {
		return fragment.presenter;
	}

	public static BasePresenter getStationPresenter(PlayerFragment fragment) {
		return fragment.presenter;
	}

	public static BasePresenter getRipplePresenter(PlayerFragment fragment) {
		return fragment.presenter;
	}

	public static BasePresenter getPermissionsPresenter(PlayerFragment fragment) {
		return fragment.presenter;
	}

	public static BasePresenter getDeniedPresenter(PlayerFragment fragment) {
		return fragment.presenter;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancelling stops the ripple loop because the cancel flag blocks the restart in
		// onAnimationEnd.
		if (rippleAnimator1 != null) {
			//noinspection ConstantConditions
			rippleAnimator1.cancel();
			rippleAnimator1 = null;
		}
		if (rippleAnimator2 != null) {
			//noinspection ConstantConditions
			rippleAnimator2.cancel();
			rippleAnimator2 = null;
		}
		if (currentTrackHolder != null) {
			currentTrackHolder.release();
		}
		if (recView != null) {
			recView.stopPulse();
		}
	}

	@Override
	public BasePresenter createPresenter() {
		return new PlayerPresenter(this);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_player;
	}

	@Override
	public boolean interceptBack() {
		PlayerPresenter playerPresenter = (PlayerPresenter) this.presenter;
		// Before the presenter has loaded, back is not consumed, so the activity closes
		// everything; afterwards back expands the app bar, run now or queued through runOrQueue.
		if (!playerPresenter.loaded) {
			return false;
		}
		playerPresenter.runOrQueue(PlayerPresenter::expandAppBar);
		return true;
	}

	@Override
	public int getBottomPadding() {
		return SystemBarsUtils.getNavigationBarHeight(getActivity());
	}

	public void openAlarm() {
		List<Station> stations = ((PlayerPresenter) this.presenter).stations;
		int position = viewPager.getCurrentItem();
		// No alarm screen opens when the current pager position has no loaded station.
		if (stations.size() > position) {
			final Station station = stations.get(position);
			final Activity activity = getActivity();
			//noinspection ConstantConditions
			activity.startActivity(AlarmActivity.createIntent(activity, station));
		}
	}

	public void openSettings() {
		Activity activity = getActivity();
		activity.startActivity(ChatIntentFactory.Companion.intentFor(activity));
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable
			ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		recView.setListener(recViewListener);

		more.setVisibility(View.GONE);

		// The top buttons and the close control take the status bar height as top padding so they
		// sit below it.
		topButtonsContainer.setPadding(topButtonsContainer.getPaddingLeft(),
				SystemBarsUtils.getStatusBarHeight(getActivity()),
				topButtonsContainer.getPaddingRight(),
				topButtonsContainer.getPaddingBottom());

		closeContainer.setPadding(closeContainer.getPaddingLeft(),
				SystemBarsUtils.getStatusBarHeight(getActivity()),
				closeContainer.getPaddingRight(),
				closeContainer.getPaddingBottom());

		// Actions start below the status bar, the player margin, the title row and one circle
		// diameter.
		actionsContainer.setPadding(actionsContainer.getPaddingLeft(),
				SystemBarsUtils.getStatusBarHeight(getActivity()) +
						getResources().getDimensionPixelSize(R.dimen.margin_player) +
						getResources().getDimensionPixelSize(R.dimen.player_title_height) +
						AppUtils.getCircleSizeInt(),
				actionsContainer.getPaddingRight(),
				actionsContainer.getPaddingBottom());

		adapter.loadingItem = new LoadingItem();

		Activity activity = getActivity();
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		recyclerView.addItemDecoration(new DividerDecoration(
				getActivity(),
				R.drawable.divider_track_left_padding_white_alpha, 0, 1
		));
		recyclerView.setLayoutManager(layoutManager);

		ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
		// The toolbar is made exactly as tall as the status bar.
		layoutParams.height = SystemBarsUtils.getStatusBarHeight(getActivity());
		toolbar.setLayoutParams(layoutParams);

		ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) rippleCircle1.getLayoutParams();
		float circleSize1 = AppUtils.getCircleSizeInt();
		lp1.height = (int) circleSize1;
		lp1.width = (int) circleSize1;
		rippleCircle1.setLayoutParams(lp1);

		ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) rippleCircle2.getLayoutParams();
		float circleSize2 = AppUtils.getCircleSizeInt();
		lp2.height = (int) circleSize2;
		lp2.width = (int) circleSize2;
		rippleCircle2.setLayoutParams(lp2);

		float circleSize = AppUtils.getCircleSizeInt();
		int rippleContainerSize = (int) (circleSize * 3.1358886f + getResources().getDimensionPixelSize(R.dimen.margin_big));
		// Centres the ripple container on the point half a circle below the title row. For
		// example, status bar 72, margin 48, title 56, circle 400 and container 1300 give a top of
		// 72 + 48 + 56 + 200 - 650 = -274 px.
		float topMargin = SystemBarsUtils.getStatusBarHeight(getActivity()) +
				getResources().getDimensionPixelSize(R.dimen.margin_player) +
				getResources().getDimensionPixelSize(R.dimen.player_title_height) +
				AppUtils.getCircleSizeInt() / 2f -
				rippleContainerSize / 2f;
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rippleContainer.getLayoutParams();
		lp.height = rippleContainerSize;
		lp.width = rippleContainerSize;
		rippleContainer.setLayoutParams(lp);
		rippleContainer.setTranslationY((int) topMargin);

		float smallTextSize = AppUtils.getSmallTextSize();
		// The side padding is computed once and cached.
		if (AppUtils.sidePadding == null) {
			float shortSide = DisplayUtils.getShortSide(App.appContext);
			float circleDiameter = AppUtils.getCircleSize();
			AppUtils.sidePadding = (shortSide - (AppUtils.getSmallTextSize() * 2.0f + circleDiameter)) / 4.0f;
		}
		// Example: short side 1080, small text 40 and circle 400 give (1080 - 480) / 4 = 150, so
		// paddingInt is 150 + 40 = 190 px on each side of the pager.
		int paddingInt = (int) (AppUtils.sidePadding + smallTextSize);
		viewPager.setPadding(
				paddingInt,
				viewPager.getPaddingTop(),
				paddingInt,
				viewPager.getPaddingBottom());
		ViewPagerUtils.setup(this.viewPager);
		viewPager.addOnPageChangeListener(pageChangeListener);

		// Clicks on the touch blocker over the pager go to PlayerClickListener.
		viewPagerTouchBlocker.setOnClickListener(new PlayerClickListener(this));

		ViewGroup.MarginLayoutParams recyclerViewTitleLayoutParams = (ViewGroup.MarginLayoutParams) recyclerViewTitle.getLayoutParams();
		recyclerViewTitleLayoutParams.setMargins(
				recyclerViewTitleLayoutParams.leftMargin,
				SystemBarsUtils.getStatusBarHeight(getActivity()) +
						getResources().getDimensionPixelSize(R.dimen.margin_player),
				recyclerViewTitleLayoutParams.rightMargin,
				recyclerViewTitleLayoutParams.bottomMargin);
		recyclerViewTitle.setLayoutParams(recyclerViewTitleLayoutParams);
		recyclerViewTitle.setHasFixedSize(true);
		titleLayoutManager = new LinearLayoutManager(getActivity(),
				LinearLayoutManager.HORIZONTAL, false);
		recyclerViewTitle.setLayoutManager(titleLayoutManager);

		currentTrackHolder = new CurrentTrackHolder(currentTrackContainer);
		// App bar offset changes are handled by PlayerAppBarListener.
		appBarLayout.addOnOffsetChangedListener(new PlayerAppBarListener(this));

		ViewGroup.LayoutParams lps = appBarLayout.getLayoutParams();
		// The app bar is as tall as the long screen side.
		lps.height = DisplayUtils.getLongSide(getActivity());
		appBarLayout.setLayoutParams(lps);
		appBarLayout.requestLayout();

		return view;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Only this request code is handled; recording starts when selectUnmatched returns an
		// empty list, otherwise the presenter resets the UI.
		if (requestCode == 3001) {
			if (AppUtils.selectUnmatched(permissions, grantResults).size() == 0) {
				((PlayerPresenter) getPermissionsPresenter(this)).startRecording();

			} else {
				((PlayerPresenter) getDeniedPresenter(this)).resetUi();
			}
		}
	}

	public void setCurrentTrack(final StationItem track) {
		// INVISIBLE keeps the container's space in the layout, unlike GONE; one holder is reused
		// and refilled for each new track.
		if (track == null) {
			currentTrackContainer.setVisibility(View.INVISIBLE);
		} else {
			currentTrackContainer.setVisibility(View.VISIBLE);
			currentTrackHolder.item = track;
			currentTrackHolder.refreshHolder();
		}
	}

	public void setTracks(List<ListItem> tracks, boolean fixCount) {
		// With fixCount, the list jumps to the top before the new items are set.
		if (fixCount && recyclerView != null) {
			recyclerView.getLayoutManager().scrollToPosition(0);
		}
		adapter.setItems(tracks);
	}

	public void openTimer() {
		Activity activity = getActivity();
		activity.startActivity(TimerActivity.createIntent(activity));
	}

	public void updateRecView(boolean visible, boolean recording) {
		if (recView != null) {
			recView.setRecVisible(visible, recording);
			final FrameLayout rootView = this.recView;
			// The time is refreshed after a 1 ms post, following the visibility change, and only
			// if recView is still bound by then.
			rootView.postDelayed(() -> {
				if (this.recView != null) {
					updateRecViewTime();
				}
			}, 1);
		}
	}

	public final void startRippleAnimation() {
		// Skips the call when the fragment is not resumed, the container is unbound, or a cycle is
		// already running.
		if (!isResumed() || rippleContainer == null || rippleAnimator2 != null) {
			return;
		}
		rippleContainer.setVisibility(View.VISIBLE);
		this.rippleAnimator1 = AppUtils.createDismissAnimator(rippleCircle1);
		rippleAnimator1.start();
		this.rippleAnimator2 = AppUtils.createDismissAnimator(rippleCircle2);
		// The second circle trails the first by 300 ms.
		rippleAnimator2.setStartDelay(300);
		rippleAnimator2.addListener(new Animator.AnimatorListener() {

			// Android calls onAnimationEnd after onAnimationCancel, so this flag tells a cancel
			// apart from a natural end.
			boolean cancelled;

			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				if (cancelled) {
					return;
				}
				// Clearing both fields lets startRippleAnimation pass its guard for the next loop.
				rippleAnimator1 = null;
				rippleAnimator2 = null;
				if (!isResumed() || rippleContainer == null) {
					return;
				}
				// The ripple loops while the presenter has stations and is hidden once it has
				// none.
				if (((PlayerPresenter) PlayerFragment.getRipplePresenter(PlayerFragment.this)).hasStations()) {
					startRippleAnimation();
					rippleContainer.setVisibility(View.VISIBLE);
				} else {
					rippleContainer.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {
				cancelled = true;
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		rippleAnimator2.start();
	}

	public void requestPermissions() {
		AppUtils.requestStoragePermission(this);
	}

	public void updateStatusBar() {
		AppUtils.getMarginStandard(getActivity());
	}

	public void updateRecViewTime() {
		if (this.recView != null) {
			// Shows the tick count of TickTimer's shared instance.
			this.recView.setTime(TickTimer.InstanceHolder.INSTANCE.ticks);
		}
	}

	public void restartRippleAnimation() {
		// Restarts only when stations exist; startRippleAnimation ignores the call if a cycle is
		// already running.
		if (((PlayerPresenter) this.presenter).hasStations()) {
			startRippleAnimation();
		}
	}

	public void setProgressVisible(boolean visible) {
		this.stationInfoUpdateProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
