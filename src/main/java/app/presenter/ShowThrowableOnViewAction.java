/*
 * View action that passes its stored error to BaseFragment.showError; the view must be a
 * BaseFragment.
 */
package app.presenter;

import app.base.BaseFragment;

public final class ShowThrowableOnViewAction implements WeakViewHolder.ViewAction {
    
    private final Throwable error;
    public ShowThrowableOnViewAction(Throwable error) {
        this.error = error;
    }

    @Override
    public final void run(SingleView view) {
        ((BaseFragment)view).showError(error);
    }
}
