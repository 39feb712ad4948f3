/*
 * View contract for the alarm screen: message and flag display, plus closing.
 */
package app.alarm;

import app.presenter.MessageAndFlagView;

public interface AlarmView extends MessageAndFlagView {
    void close();
}
