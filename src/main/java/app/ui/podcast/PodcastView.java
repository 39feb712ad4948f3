/*
 * Podcast screen view type that adds nothing to the base list view.
 */
package app.ui.podcast;

import app.list.base.BaseListView;

public interface PodcastView extends BaseListView {
}
