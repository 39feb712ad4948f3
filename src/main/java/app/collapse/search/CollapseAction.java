/*
 * Queued view action that casts the view to BaseCollapsingFragment and calls setCollapsed with the
 * two flags fixed at construction, in that order. SearchPresenter queues it with runOrQueue when
 * search opens or closes.
 */
package app.collapse.search;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public final class CollapseAction implements WeakViewHolder.ViewAction {
  private final boolean expanded;
  private final boolean animate;

  public CollapseAction(boolean expanded, boolean animate) {
    this.expanded = expanded;
    this.animate = animate;
  }

  @Override
  public final void run(SingleView view) {
    boolean expanded = this.expanded;
    boolean animate = this.animate;
    ((BaseCollapsingFragment)view).setCollapsed(expanded, animate);
  }
}
