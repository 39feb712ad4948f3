/*
 * View action that passes its stored string to showEvent; the deep link router fills it with the
 * whole event link.
 */
package app.main.deeplink;

import app.presenter.WeakViewHolder;

public final class StringAction implements WeakViewHolder.ViewAction<MainView> {

    private final String string;

    public StringAction(String str) {
        this.string = str;
    }

    @Override
    public final void run(MainView view) {
        String str = this.string;
        MainView mainView = (MainView) view;

        mainView.showEvent(str);
    }
}
