/*
 * Animator listener that reports the end of a collapse or expand animation to
 * BaseCollapsingFragment. It passes the fragment and direction given at construction, and stays
 * silent if the animation was cancelled.
 */
package app.collapse.search;

import android.animation.Animator;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class CollapseAnimatorListener implements Animator.AnimatorListener {
  public final BaseCollapsingFragment fragment;
  public final boolean expand;
  public boolean cancelled;

  public CollapseAnimatorListener(BaseCollapsingFragment fragment, boolean expand) {
    this.fragment = fragment;
    this.expand = expand;
    cancelled = false;
  }

  public void onAnimationCancel(Animator animator) {
    cancelled = true;
  }

  public void onAnimationEnd(Animator animator) {
    // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a cancelled
    // run from reporting that it completed.
    if (!cancelled) {
      BaseCollapsingFragment.notifyCollapseAnimationEnd(fragment, expand);
    }
  }

  public void onAnimationRepeat(Animator animator) {

  }

  public void onAnimationStart(Animator animator) {

  }
}
