/*
 * Loads records from RecordsViewModel into the list, asks for storage permission when the view
 * attaches, and deletes records. refreshRecords loads records through PermissionRequest.create and
 * stores them in the view model, whose LiveData observer rebuilds the rows. deleteRecord stops
 * playback of the record if it is current, deletes its file, removes the row, and updates a record
 * playlist. It then refreshes with skipNextUpdate set, so the observer does not rebuild the list
 * it just edited.
 */
package app.ui.records.list;

import app.timer2.PermissionRequest;
import app.viewmodel.records.RecordsViewModel;
import app.playback.PlaybackManager;
import app.ui.playlist.track.StyledTrackUnit;
import app.util.AppUtils;
import app.adapter.item.ListItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordsListPresenter extends RecordsBasePresenter {

    public final RecordsViewModel viewModel;

    public List<Record> records = new ArrayList<>();

    /**
     * Set just before the refresh that follows a delete. The next observer call still stores the
     * new list in records but skips rebuilding rows, then clears the flag.
     */
    public boolean skipNextUpdate;

    public RecordsListPresenter(Fragment fragment) {
        this.viewModel = ViewModelProviders.of(fragment)
                .get(RecordsViewModel.class);

        viewModel.getRecords().observe(fragment, records -> {
            this.records = records == null
                    ? new ArrayList<>()
                    : records;

            if (skipNextUpdate) {
                skipNextUpdate = false;
                return;
            }

            // The play lambda reads this.records at tap time, so it uses the latest stored list,
            // including one stored during a skipped rebuild.
            List<ListItem> units = new ArrayList<>();
            for (Record record : this.records) {
                units.add(new StyledTrackUnit(
                        record,
                        styledTrackUnit -> PlaybackManager.InstanceHolder.INSTANCE.play(
                                (BasePlaylistUnit)styledTrackUnit.a, this.records),
                        new RecordItemClickListener(this)));
            }
            runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(units));
        });
    }

    public void navigateToSettings() {
        runOrQueue(view -> ((RecordsListFragment) view).openAppSettings());
    }


    @Override
    public void onViewAttached(boolean flag) {
        // Only a missing permission triggers a request. When permission is already granted, this
        // method loads nothing.
        if (!AppUtils.hasStoragePermission(App.appContext)) {
            runOrQueue(view -> ((RecordsListFragment) view).requestPermissions());
        }
    }


    /**
     * Records are not filtered, so search queries are ignored.
     */
    @Override
    public void setSearchQuery(String query) {
        /* Empty override */
    }

    public final void refreshRecords() {
        // The subscription is held in disposables, and any error goes to showError.
        disposables.add(PermissionRequest.create(App.appContext)
                .subscribe(records -> viewModel.setRecords(records), this::showError));
    }

    public void deleteRecord(final StyledTrackUnit track) {
        Record record = (Record) track.a;
        // Playback is stopped first when the record is the current unit, before its file is
        // deleted.
        if (PlaybackManager.getInstance().isCurrentUnit(record)) {
            PlaybackManager.getInstance().stopPlayback();
        }
        disposables.add(
                PermissionRequest.deleteRecordFile(record)
                        .subscribe(deleted -> {
                            if (deleted) {
                                runOrQueue(view -> {
                                    ((BaseListFragment)view).removeItem(track);

                                    // While records are playing, the playlist is rebuilt from the
                                    // adapter rows left after removal, with each row's value cast
                                    // to Record.
                                    if (PlaybackManager.InstanceHolder.INSTANCE.isCurrentType(Record.class)) {
                                        List<Record> list = new ArrayList();
                                        Iterator<? extends ListItem> iterator = ((BaseListFragment) view).adapter.items.iterator();
                                        while (iterator.hasNext()) {
                                            ListItem item = (ListItem) iterator.next();
                                            list.add((Record) item.getValue());
                                        }
                                        PlaybackManager.InstanceHolder.INSTANCE.updatePlaylist(list);
                                    }

                                });

                                // Set before refreshRecords so the resulting emission skips the
                                // rebuild that the adapter edit above already made.
                                skipNextUpdate = true;
                                refreshRecords();
                            } else {
                                // A false result leaves the row in place and shows an error
                                // message.
                                showMessage(App.appContext.getString(R.string.error_delete_file));
                            }
                        }, this::showError));
    }
}
