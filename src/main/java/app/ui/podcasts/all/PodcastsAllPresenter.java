/*
 * Presenter of the two-tab podcasts screen; all behavior comes from SearchPresenter.
 */
package app.ui.podcasts.all;

import app.collapse.search.SearchPresenter;

public class PodcastsAllPresenter extends SearchPresenter {
}
