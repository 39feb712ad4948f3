/*
 * View contract for the alarm fragment, adding nothing beyond LoadableView.
 */
package app.alarm.fragment;

import app.presenter.LoadableView;

public interface AlarmFragmentView extends LoadableView {

}
