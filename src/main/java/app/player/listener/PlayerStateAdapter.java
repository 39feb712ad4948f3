/*
 * Abstract item list presenter typed to the player state view.
 */
package app.player.listener;

import app.list.base.ItemListPresenter;

public abstract class PlayerStateAdapter extends ItemListPresenter<PlayerStateView> {

}
