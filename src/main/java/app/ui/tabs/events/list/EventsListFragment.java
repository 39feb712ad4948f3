/*
 * List page of the events screen. It creates its presenter with itself as the owning fragment,
 * then lays the inherited recyclerView out as a plain vertical list.
 */
package app.ui.tabs.events.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.collapse.search.list.CollapsingListFragment;
import app.presenter.BasePresenter;

public class EventsListFragment extends CollapsingListFragment
        implements EventsListView {

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // The fragment is passed so the presenter can scope its view model and LiveData observer
        // to it.
        return new EventsListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This is set after the super call, so the inherited recyclerView is already in place.
        // LinearLayoutManager is vertical by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }
}
