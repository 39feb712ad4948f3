/*
 * Hosts the player as a single-page tab activity whose page comes from a DefaultPlayerPagerAdapter
 * acting as presenter. Opening and closing are shown as circular animations on the window content
 * instead of window transitions. A PlayerRevealListener watches the content view's layout changes
 * from onCreate, and close() shrinks the content to a point before handing over to a
 * PlayerHideListener. Back presses go to the current fragment first, and everything is closed only
 * when the fragment does not consume them.
 */
package com.evroren.recradio.activity.player;

import app.player.animation.DefaultPlayerPagerAdapter;
import app.player.animation.PlayerHideListener;
import app.player.animation.PlayerPagerAdapter;
import app.player.animation.PlayerRevealListener;
import app.player.animation.PlayerScreen;
import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.playback2.DisplayUtils;
import app.util.AppUtils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evroren.recradio.black.R;

import timber.log.Timber;

public class PlayerActivity extends BaseTabActivity<PlayerPagerAdapter> implements PlayerScreen {

	public ConstraintLayout constraintLayout;
	public View content;

	public static Intent createIntent(Activity activity) {
		return new Intent(activity, PlayerActivity.class);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_simple;
	}

	@Override
	public int getTabCount() {
		presenter.getCount();
		// The player always shows a single page.
		return 1;
	}

	@Override
	public void onFragmentReady(BaseFragment fragment) {

	}

	@Override
	public Fragment getTabFragment(int position) {
		return presenter.createFragment(position);
	}

	@Override
	public void close() {
		// createCircularReveal throws on a detached view, so close() does nothing until the
		// content is attached.
		if (!content.isAttachedToWindow()) {
			return;
		}
		final Context context = this;
		float circleX = AppUtils.getSnackbarOffset(context);
		float circleY = AppUtils.getOffset(context);
		final int width = DisplayUtils.getShortSide(context);
		final int height = DisplayUtils.getLongSide(context);
		// The start radius is the screen diagonal, for example about 2203 px for 1080 by 1920, so
		// the circle covers the content from any centre before it shrinks to zero.
		final float hypot = (float) Math.hypot(width, height);
		float finalRadius = 0;
		Animator hideAnim = ViewAnimationUtils
				.createCircularReveal(content, (int) circleX, (int) circleY, hypot, finalRadius);
		final Resources resources = getResources();
		hideAnim.setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime));
		hideAnim.setInterpolator(new FastOutSlowInInterpolator());
		hideAnim.addListener(new PlayerHideListener(this));
		hideAnim.start();
	}

	@Override
	public void onBackPressed() {
		// A missing current fragment counts as not handling back; an IllegalStateException from
		// here is logged instead of crashing the back press.
		try {
			BaseFragment currentFragment = getCurrentFragment();
			if (currentFragment == null || !currentFragment.interceptBack()) {
				presenter.closeAll();
			}
		} catch (IllegalStateException e) {
			Timber.e(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//noinspection ConstantConditions
		content.addOnLayoutChangeListener(new PlayerRevealListener(this));
	}

	@Override
	public void onPauseAfterBack() {
		// Blank animations here and in onBeforeCreate leave the circular reveal and hide as the
		// only visible transitions.
		overridePendingTransition(R.anim.none, R.anim.none);
	}

	@Override
	public void onBeforeCreate() {
		overridePendingTransition(R.anim.none, R.anim.none);
	}

	@NonNull
	@Override
	public PlayerPagerAdapter createPresenter() {
		return new DefaultPlayerPagerAdapter(this);
	}
}
