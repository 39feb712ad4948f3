/*
 * View contract for the player pager, adding close to the message and flag view.
 */
package app.player.animation;

import app.presenter.MessageAndFlagView;

public interface PlayerScreen extends MessageAndFlagView {
    void close();
}
