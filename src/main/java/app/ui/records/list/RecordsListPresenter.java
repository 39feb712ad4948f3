package app.ui.records.list;

import app.core.main.actions.records.storage.RecordsStorage;
import app.viewmodel.records.RecordsViewModel;
import app.playback.PlaybackManager;
import app.ui.playlist.track.StyledTrackUnit;
import app.util.AppUtils;
import app.widget.recycler.items.ListItem;

import androidx.fragment.app.Fragment;

import b.a.b.b.a.m_2;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.records.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns stored records into rows and handles permission, reload and delete.
 */
public class RecordsListPresenter extends RecordsBasePresenter {

    public final RecordsViewModel viewModel;

    public List<Record> records = new ArrayList<>();

    /**
     * Set just before the reload that follows a delete. The row is already removed in place, so
     * that one emission skips the list rebuild.
     */
    public boolean skipNextUpdate;

    public RecordsListPresenter(Fragment fragment) {
        this.viewModel = m_2.a(fragment)
                .a(RecordsViewModel.class);

        viewModel.getRecords().a(fragment, records -> {
            // Records are stored before the skip check, so this.records stays current even when
            // the rebuild is skipped.
            this.records = records == null
                    ? new ArrayList<>()
                    : records;

            if (skipNextUpdate) {
                skipNextUpdate = false;
                return;
            }

            List<StyledTrackUnit> units = new ArrayList<>();
            for (Record record : this.records) {
                // Tapping a row plays it with all current records as the playlist.
                units.add(new StyledTrackUnit(
                        record,
                        styledTrackUnit -> PlaybackManager.Holder.INSTANCE.play(
                                (BasePlaylistUnit)styledTrackUnit.unit, this.records),
                        new RecordItemClickListener(this)));
            }
            runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(units));
        });
    }

    public void navigateToSettings() {
        runOrQueue(view -> ((RecordsListFragment) view).openAppSettings());
    }


    @Override
    public void onViewShown(boolean flag) {
        if (!AppUtils.hasStoragePermission(App.appContext)) {
            runOrQueue(view -> ((RecordsListFragment) view).requestPermissions());
        }
    }


    /**
     * Records ignore the search query.
     */
    @Override
    public void setSearchQuery(String query) {
        /* Empty override */
    }

    /**
     * Reloads records from storage into the view model, which triggers the observer in the
     * constructor.
     */
    public final void refreshRecords() {
        disposables.c(RecordsStorage.loadRecords(App.appContext)
                .a(records -> viewModel.setRecords(records), this::onError));
    }

    public void deleteRecord(final StyledTrackUnit track) {
        Record record = (Record) track.unit;
        // Playback of this record stops before its file is deleted.
        if (PlaybackManager.getInstance().isCurrent(record)) {
            PlaybackManager.getInstance().stopPlayback();
        }
        disposables.c(
                RecordsStorage.deleteRecord(record)
                        .a(deleted -> {
                            if (deleted) {
                                runOrQueue(view -> {
                                    ((BaseListFragment)view).removeItem(track);

                                    // When records are playing, the playlist is rebuilt from the
                                    // remaining rows. Every row value must be a Record, or the
                                    // cast throws.
                                    if (PlaybackManager.Holder.INSTANCE.isPlaylistOf(Record.class)) {
                                        List<Record> list = new ArrayList();
                                        Iterator<? extends ListItem> iterator = items.iterator();
                                        while (iterator.hasNext()) {
                                            ListItem item = (ListItem) iterator.next();
                                            list.add((Record) item.getValue());
                                        }
                                        PlaybackManager.Holder.INSTANCE.updatePlaylist(list);
                                    }

                                });

                                // The reload's emission must not rebuild the list that was just
                                // edited in place.
                                skipNextUpdate = true;
                                refreshRecords();
                            } else {
                                showMessage(App.appContext.getString(R.string.error_delete_file));
                            }
                        }, this::onError));
    }
}
