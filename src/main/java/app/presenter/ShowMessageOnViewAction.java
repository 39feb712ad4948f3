/*
 * View action that shows its stored text through BaseFragment.showMessage; the view must be a
 * BaseFragment.
 */
package app.presenter;

import app.base.BaseFragment;

public final class ShowMessageOnViewAction implements WeakViewHolder.ViewAction {
    
    private final String message;
    public ShowMessageOnViewAction(String message) {
        this.message = message;
    }

    @Override
    public final void run(SingleView view) {
        ((BaseFragment)view).showMessage(message);
    }
}
