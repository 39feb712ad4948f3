/*
 * One shared, field-free view action that turns off a RegisterPagerView's loading state. Any other
 * view type fails the cast.
 */
package app.ui.register;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;

public final class RegisterCloseAction implements WeakViewHolder.ViewAction {

    public static final RegisterCloseAction INSTANCE = new RegisterCloseAction();

    private RegisterCloseAction() {
    }

    @Override
    public final void run(SingleView view) {
        ((RegisterPagerView) view).setLoading(false);
    }
}
