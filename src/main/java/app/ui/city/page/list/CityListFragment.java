/*
 * Shows the city list page. createPresenter reads the optional "city" argument that CityFragment
 * stores under that key and gives it to CityListPresenter, which fills the adapter. onCreateView
 * extends the inherited list view with an empty-state item, row dividers and a linear layout
 * manager. The list is padded at the bottom by the navigation bar height.
 */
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

import app.widget.recycler.DividerDecoration;

import org.parceler.Parcels;

public class CityListFragment extends CollapsingListFragment
        implements CityListView {

    @Override public BasePresenter createPresenter() {
        // Stays null when there are no arguments or no "city" key, so the presenter marks no city
        // as selected.
        City selectedCity = null;
        Bundle f = getArguments();
        if (f != null) {
            if (f.containsKey("city")) {
                Parcelable extraCity = f.getParcelable("city");
                selectedCity = (City) Parcels.unwrap(extraCity);
            }
        }
        return new CityListPresenter(selectedCity, this);
    }

    @Override public boolean hasTabs() {
        return false;
    }

    @Override
    public int getBottomPadding() {
        return SystemBarsUtils.getNavigationBarHeight(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // adapter and recyclerView are used only after super.onCreateView has returned.
        CheckableItem stateItem = new CheckableItem(getString(com.evroren.recradio.black.R.string.no_cities));
        adapter.emptyItem = stateItem;
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(),
                com.evroren.recradio.black.R.drawable.divider_left_padding, 0, 1));
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        // A LinearLayoutManager built this way lays rows out vertically.
        recyclerView.setLayoutManager(lm);
        return view;
    }

}
