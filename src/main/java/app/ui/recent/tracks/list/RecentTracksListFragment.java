/*
 * Shows recently listened tracks as a vertical list with dividers and opens record actions for a
 * tapped track. The fragment creates its own RecentTracksListPresenter, which fills the list
 * adapter. Taps come back through RecentTrackClickHandler into playTrack, which hands the track's
 * wrapped unit and the activity to AppUtils.showRecordActions.
 */
package app.ui.recent.tracks.list;

import app.playback2.ContentListener;
import app.collapse.search.list.CollapsingListFragment;
import app.favorite.Favoritable;
import app.presenter.BasePresenter;
import app.ui.playlist.track.StyledTrackUnit;
import app.util.AppUtils;
import app.widget.recycler.DividerDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

public class RecentTracksListFragment extends CollapsingListFragment implements RecentTracksListView {

    @Override
    public BasePresenter createPresenter() {
        return new RecentTracksListPresenter(this);
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // recyclerView is set up by the base onCreateView, so this must run after the super call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_track_left_padding, 0, 1));
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }


    /**
     * Called from RecentTrackClickHandler. track.a is cast to BasePlaylistUnit, so a
     * StyledTrackUnit wrapping any other type would throw ClassCastException.
     */
    public void playTrack(StyledTrackUnit track) {
        AppUtils.showRecordActions(
                ((BasePlaylistUnit) track.a),
                getActivity(),
                new ContentListener() {
                    @Override
                    public void onUnitChanged(BasePlaylistUnit unit) {
                    }

                    @Override
                    public void onRecordChanged(Record record) {
                    }

                    @Override
                    public void onStationSelected(Favoritable station) {
                    }

                    @Override
                    public void onStationRemoved(Favoritable station) {
                    }
                });
    }
}
