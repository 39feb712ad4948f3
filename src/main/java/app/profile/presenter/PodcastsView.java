/*
 * View interface for podcasts screens that adds nothing to LoadableView.
 */
package app.profile.presenter;

import app.presenter.LoadableView;

public interface PodcastsView extends LoadableView {
}
