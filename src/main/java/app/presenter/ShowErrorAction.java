/*
 * View action that hands its stored error to a MessageView's showError; the view must implement
 * MessageView.
 */
package app.presenter;

public final class ShowErrorAction implements WeakViewHolder.ViewAction {
    
    private final Throwable error;
    public ShowErrorAction(Throwable error) {
        this.error = error;
    }

    @Override
    public final void run(SingleView view) {
        ((MessageView) view).showError(error);
    }
}
