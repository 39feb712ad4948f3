/*
 * View contract for a podcast list page, adding nothing to CollapsingListView.
 */
package app.ui.podcasts.all.list;

import app.collapse.search.list.CollapsingListView;

public interface PodcastListView extends CollapsingListView {
}
