/*
 * Shared base that binds track player presenters to TrackPlayerPageView and declares nothing
 * itself.
 */
package app.player.track;

import app.presenter.BasePresenter;

public abstract class TrackPlayerPresenterBase extends BasePresenter<TrackPlayerPageView> {

}
