package app.ui.city.page.list;

import app.collapse.search.list.CollapsingListFragment;
import app.presenter.BasePresenter;
import app.recycler.item.CheckableItem;
import app.playback2.SystemBarsUtils;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.data.model.cities.City;

import k.a.f_2;

public class CityListFragment extends CollapsingListFragment
        implements CityListView {

    @Override public BasePresenter createPresenter() {
        // If the arguments or the "city" key are missing, selectedCity stays null and no row is
        // checked.
        City selectedCity = null;
        Bundle f = this.f;
        if (f != null) {
            if (f.containsKey("city")) {
                Parcelable extraCity = f.getParcelable("city");
                selectedCity = (City) f_2.a(extraCity);
            }
        }
        return new CityListPresenter(selectedCity, this);
    }

    @Override public boolean hasTabs() {
        return false;
    }

    @Override
    public int getBottomPadding() {
        // Bottom padding equals the navigation bar height.
        return SystemBarsUtils.getNavigationBarHeight(g());
    }

    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        // adapter and recyclerView are used only after super.a has returned.
        CheckableItem stateItem = new CheckableItem(a(com.evroren.recradio.black.R.string.no_cities));
        adapter.emptyItem = stateItem;
        recyclerView.a(new a.j.b.b_2(g(),
                com.evroren.recradio.black.R.drawable.divider_left_padding, 0, 1));
        LinearLayoutManager lm = new LinearLayoutManager(g());
        recyclerView.setLayoutManager(lm);
        return view;
    }

}
