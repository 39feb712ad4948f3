/*
 * Binds the item-list presenter base to the podcast screen view.
 */
package app.ui.podcast;

import app.list.base.ItemListPresenter;

public abstract class PodcastBaseViewModel extends ItemListPresenter<PodcastView> {
}
