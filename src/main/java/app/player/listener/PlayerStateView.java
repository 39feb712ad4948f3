/*
 * List view contract that the player list presenter and view actions target.
 */
package app.player.listener;

import app.list.base.BaseListView;

public interface PlayerStateView extends BaseListView {

}
