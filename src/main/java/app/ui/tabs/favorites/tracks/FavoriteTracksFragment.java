/*
 * List page showing either favorite tracks or favorite podcast tracks, chosen by the
 * "favorite_type" argument passed to its presenter. Rows are laid out vertically with a divider
 * between them. A track click opens the record actions for its unit; when those report
 * onStationSelected, the unit goes back to the presenter, which can take its row out of the list.
 */
package app.ui.tabs.favorites.tracks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.collapse.search.list.CollapsingListFragment;
import app.favorite.Favoritable;
import app.playback2.ContentListener;
import app.presenter.BasePresenter;
import app.ui.playlist.track.StyledTrackUnit;
import app.widget.recycler.DividerDecoration;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

public class FavoriteTracksFragment extends CollapsingListFragment
        implements FavoriteTracksView {

    @Override
    public BasePresenter createPresenter() {
        // Arguments must be set before the presenter is created, as FavoritesFragment does.
        // Without them, this call throws a NullPointerException.
        int type = getArguments().getInt("favorite_type");
        return new FavoriteTracksPresenter(this, type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(),
                R.drawable.divider_track_left_padding, 0, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    public void onTrackClick(StyledTrackUnit unit) {
        // The unit's payload must be a BasePlaylistUnit for this cast.
        AppUtils.showRecordActions((BasePlaylistUnit) unit.a, getActivity(), new ContentListener() {
            @Override
            public void onUnitChanged(BasePlaylistUnit unit) {

            }

            // This is the only callback that acts. It passes the outer clicked unit, not the
            // favoritable, to the presenter.
            @Override
            public void onStationSelected(Favoritable favoritable) {
                ((FavoriteTracksPresenter) presenter).onTrackItemClick(unit);
            }

            @Override
            public void onStationRemoved(Favoritable favoritable) {

            }

            @Override
            public void onRecordChanged(Record record) {

            }

        });
    }
}
