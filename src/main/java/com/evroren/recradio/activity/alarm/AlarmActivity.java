/*
 * Full-screen alarm editor for one station, shown as a single tab. createIntent packs the station,
 * createPresenter unpacks it into a StationAlarmPresenter, and getTabFragment hands that
 * presenter's station on to an AlarmFragment. Back presses go to the presenter rather than
 * finishing directly, and the screen slides in from the right and leaves to the right.
 */
package com.evroren.recradio.activity.alarm;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.alarm.AlarmPresenterBase;
import app.alarm.AlarmView;
import app.alarm.StationAlarmPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.alarm.fragment.AlarmFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.stations.Station;

import org.parceler.Parcels;

public class AlarmActivity extends BaseTabActivity<AlarmPresenterBase> implements AlarmView {

    /**
     * The station is wrapped with Parcels.wrap under "station". createPresenter unwraps it, and
     * getExtras() must be non-null, so this screen has to be started through this method.
     */
    public static Intent createIntent(Activity activity, Station station) {
        Intent intent = new Intent(activity, AlarmActivity.class);
        intent.putExtra("station", Parcels.wrap(station));
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple;
    }

    @Override
    public void onFragmentReady(BaseFragment fragment) {

    }

    @Override
    public void close() {
        // View callback from the presenter; it leaves through handleBackPress with false instead
        // of calling finish.
        handleBackPress(false);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the presenter so it decides how the screen closes.
        presenter.closeView();
    }

    @Override
    public void onPauseAfterBack() {
        // The exit slide mirrors the entry slide set in onBeforeCreate.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public int getTabCount() {
        presenter.getType();
        // There is always exactly one tab, whatever the presenter reports.
        return 1;
    }

    @Override
    public Fragment getTabFragment(int position) {
        // The cast holds because createPresenter always builds a StationAlarmPresenter; the
        // station is wrapped again under the key that AlarmFragment.createPresenter reads.
        Station station = ((StationAlarmPresenter) presenter).station;
        Fragment fragment = new AlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("station", Parcels.wrap(station));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AlarmPresenterBase createPresenter() {
        return new StationAlarmPresenter(this,
                (Station) Parcels.unwrap(
                        getIntent().getExtras().getParcelable("station")));
    }

}
