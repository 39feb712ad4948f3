/*
 * Lets the user pick a city and returns it to the activity that started this one. An optional
 * starting city arrives as a Parcels-wrapped "city" extra. createPresenter reads it and passes it
 * to CityPager. getTabFragment then passes the presenter's city to a new CityFragment through its
 * arguments. returnSelectedCity wraps the pick under the same "city" key that RegisterPageFragment
 * unwraps, sets RESULT_OK and finishes.
 */
package com.evroren.recradio.activity.selectCity;

import app.base.BaseFragment;
import app.base.BaseTabActivity;
import app.ui.city.CityPager;
import app.ui.city.CityPagerAdapter;
import app.ui.city.CityPagerView;
import app.ui.city.page.CityFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.cities.City;

import org.parceler.Parcels;

public class SelectCityActivity extends BaseTabActivity<CityPagerAdapter>
        implements CityPagerView {

    public static Intent createIntent(City city, Activity activity) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        // A null city adds no extra, so createPresenter later starts the pager with a null city.
        if (city != null) intent.putExtra("city", Parcels.wrap(city));
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple;
    }

    @Override
    public int getTabCount() {
        presenter.getPageCount();
        return 1;
    }

    @Override
    public void onFragmentReady(BaseFragment fragment) {
    }

    public void returnSelectedCity(City city) {
        Intent data = new Intent();
        data.putExtra("city", Parcels.wrap(city));
        setResult(RESULT_OK, data);
        backPressed = true;
        finish();
    }

    @Override
    public Fragment getTabFragment(int position) {
        City city = ((CityPager) presenter).city;
        // Each call builds a new fragment. Without a city, the fragment gets no arguments bundle
        // at all.
        Fragment fragment = new CityFragment();
        if (city != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("city", Parcels.wrap(city));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void close() {
        handleBackPress(false);
    }

    @Override
    public void onBackPressed() {
        presenter.resetPages();
    }

    @Override
    public void onPauseAfterBack() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBeforeCreate() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public CityPagerAdapter createPresenter() {
        // The city stays null when there is no intent, no extras or no "city" key.
        City city = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("city")) {
                // The extra was stored with Parcels.wrap, so it must be unwrapped before the cast.
                city = (City) Parcels.unwrap(bundle.getParcelable("city"));
            }
        }
        return new CityPager(city, this);
    }
}
