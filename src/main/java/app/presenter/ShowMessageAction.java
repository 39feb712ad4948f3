/*
 * View action that passes its stored text to a MessageView's showMessage; the view must implement
 * MessageView.
 */
package app.presenter;

public final class ShowMessageAction implements WeakViewHolder.ViewAction {
    
    private final String message;
    public ShowMessageAction(String message) {
        this.message = message;
    }

    @Override
    public final void run(SingleView view) {
        ((MessageView) view).showMessage(message);
    }
}
