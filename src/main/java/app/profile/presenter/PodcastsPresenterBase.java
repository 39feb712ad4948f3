/*
 * Abstract presenter bound to PodcastsView, adding nothing to BasePresenter.
 */
package app.profile.presenter;

import app.presenter.BasePresenter;

public abstract class PodcastsPresenterBase
        extends BasePresenter<PodcastsView> {
}
