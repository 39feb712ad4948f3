/*
 * View contract for the sleep-timer screen, which only adds close.
 */
package app.timer;

import app.presenter.MessageAndFlagView;

public interface TimerView extends MessageAndFlagView {
    void close();
}
