/*
 * Presenter of the subscriptions screen; all behavior comes from SearchPresenter.
 */
package app.ui.podcasts.subscriptions;

import app.collapse.search.SearchPresenter;

public class PodcastSubscriptionsPresenter extends SearchPresenter {
}
