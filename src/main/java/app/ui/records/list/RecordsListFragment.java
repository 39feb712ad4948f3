/*
 * Shows saved records as a vertical list and handles storage permission and deletion around it.
 * The presenter decides when to call requestPermissions or openAppSettings. The permission result
 * returns to onRequestPermissionsResult, which either reloads records or sends the user to
 * settings. A tapped row reaches showContextMenu through RecordClickHandler, and the menu's single
 * entry asks the presenter to delete that record.
 */
package app.ui.records.list;

import app.playback.dialog.BottomSheet;
import app.playback.dialog.BottomSheetItem;
import app.collapse.search.list.CollapsingListFragment;
import app.presenter.BasePresenter;
import app.recycler.item.CheckableItem;
import app.ui.playlist.track.StyledTrackUnit;
import app.util.AppUtils;
import app.widget.recycler.DividerDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evroren.recradio.black.R;

import java.util.ArrayList;
import java.util.List;

public class RecordsListFragment extends CollapsingListFragment implements RecordsListView {

    @Override
    public BasePresenter createPresenter() {
        return new RecordsListPresenter(this);
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // adapter is created by the base onCreateView, so the placeholder can only be set after
        // the super call.
        adapter.emptyItem = new CheckableItem(
                getString(R.string.no_records));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_track_left_padding, 0, 1));
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    /**
     * The request code checked in onRequestPermissionsResult; results carrying any other code are
     * ignored.
     */
    protected static final int REQ_STORAGE_PERMISSION = 3001;

    public void requestPermissions() {
        AppUtils.requestStoragePermission(this);
    }

    public void openAppSettings() {
        AppUtils.openAppSettings(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_STORAGE_PERMISSION) {
            // If AppUtils.selectUnmatched returns an empty list, the records are reloaded.
            // Otherwise the presenter opens app settings, so a refused permission leads to
            // settings instead of a new request.
            if (AppUtils.selectUnmatched(permissions, grantResults).size() == 0) {
                ((RecordsListPresenter) presenter).refreshRecords();
            } else {
                ((RecordsListPresenter) presenter).navigateToSettings();
            }
        }
    }


    /**
     * Builds a bottom sheet with one Delete entry. track is captured as final so the click can
     * pass it to deleteRecord after the sheet is shown.
     */
    public void showContextMenu(final StyledTrackUnit track) {
        final List<BottomSheetItem> items = new ArrayList<>();

        items.add(new BottomSheetItem(
                getString(R.string.delete),
                R.drawable.ic_bottom_sheet_delete,
                new BottomSheetItem.ItemClickListener() {

                    @Override
                    public void onItemClick(BottomSheetItem item) {
                        ((RecordsListPresenter) presenter).deleteRecord(track);
                    }
                }));

        // The dismiss callback does nothing, so closing the sheet without choosing an entry leaves
        // the list unchanged.
        BottomSheet.show(getActivity(), items, new BottomSheet.DismissCallback() {
            @Override
            public void dismiss() {

            }
        });
    }
}
