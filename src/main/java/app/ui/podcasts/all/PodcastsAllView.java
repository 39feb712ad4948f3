/*
 * View contract of the two-tab podcasts screen, adding nothing to CollapsingView.
 */
package app.ui.podcasts.all;

import app.collapse.search.CollapsingView;

public interface PodcastsAllView extends CollapsingView {
}
