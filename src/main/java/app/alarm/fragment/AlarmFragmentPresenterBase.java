/*
 * Base presenter type for alarm fragments bound to AlarmFragmentView.
 */
package app.alarm.fragment;

import app.presenter.BasePresenter;

public abstract class AlarmFragmentPresenterBase extends BasePresenter<AlarmFragmentView> {
}
