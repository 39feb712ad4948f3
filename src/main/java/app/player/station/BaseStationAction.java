/*
 * Abstract presenter base that binds StationActionTarget as its view type and adds no members.
 */
package app.player.station;

import app.presenter.BasePresenter;

public abstract class BaseStationAction
        extends BasePresenter<StationActionTarget> {
}
