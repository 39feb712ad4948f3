/*
 * View contract of the subscriptions screen, adding nothing to CollapsingView.
 */
package app.ui.podcasts.subscriptions;

import app.collapse.search.CollapsingView;

public interface PodcastSubscriptionsView extends CollapsingView {
}
