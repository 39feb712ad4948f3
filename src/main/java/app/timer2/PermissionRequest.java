/*
 * Names, lists and deletes recording files in one folder, and reads the stored interstitial-show
 * times from the package's preferences. getRecordsDir picks that folder and creates it, and both
 * getRecordFile and loadRecords go through it. observeRecords, requestPermission and create all
 * return the same kind of Single, which lists the files on the io scheduler and delivers them on
 * the main thread. deleteRecordFile runs the same way.
 */
package app.timer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.playback2.DateTimeUtils;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.util.yandex.LastShows;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Record files of the recorded streams: one folder, one "prefix - date time.mp3" file per
 * recording. The date part is read back by Record.getDate.
 */
public final class PermissionRequest {

    private PermissionRequest() {
    }

    public static File getRecordsDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // getExternalFilesDir returns null when external storage is not available, so recordings
        // then go to a folder in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "records");
        }
        // The result of mkdirs is ignored: it is false when the folder already exists, which is
        // the usual case.
        dir.mkdirs();
        return dir;
    }

    /**
     * A new file for a recording of the station with this prefix.
     */
    public static File getRecordFile(String prefix) {
        Date now = new Date();
        // Locale.US keeps the digits ASCII on any device locale. The name is the prefix, " - ",
        // the date, a space, the time with hyphens, then ".mp3".
        String name = prefix + " - " + DateTimeUtils.parseFormat.format(now) + " "
                + new SimpleDateFormat("HH-mm-ss", Locale.US).format(now) + ".mp3";
        return new File(getRecordsDir(App.appContext), name);
    }

    /** The stored times of the last interstitial shows (empty when none are stored). */
    public static LastShows loadLastShows(Context context) {
        String json = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("last_shows", null);
        // Malformed JSON makes Gson throw. A stored JSON null parses to null and falls back to an
        // empty LastShows.
        LastShows lastShows = json == null ? null
                : new Gson().fromJson(json, LastShows.class);
        return lastShows != null ? lastShows : new LastShows();
    }

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Deletes the file of the record off the main thread; true when it was deleted.
     */
    public static Single<Boolean> deleteRecordFile(Record record) {
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, so the Single still succeeds.
        return Single.fromCallable(() -> new File(record.filePath).delete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists the records, newest first, off the main thread.
     */
    public static Single<List<Record>> observeRecords(Context context) {
        return Single.fromCallable(() -> loadRecords(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<List<Record>> requestPermission(Context context) {
        return observeRecords(context);
    }

    public static Single<List<Record>> create(Context context) {
        return observeRecords(context);
    }

    private static List<Record> loadRecords(Context context) {
        List<Record> records = new ArrayList<>();
        File[] files = getRecordsDir(context).listFiles();
        if (files == null) {
            return records;
        }
        // Comparing b to a sorts by modification time, newest first. Folders are sorted as well
        // and are skipped in the loop.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            String name = file.getName();
            int separator = name.indexOf(" - ");
            // The title is the text before the first " - ", so "Radio - x.mp3" gives "Radio". A
            // name without the separator, or one that starts with it, keeps the whole file name,
            // extension included.
            String title = separator > 0 ? name.substring(0, separator) : name;
            // readDuration opens every file, so the cost of the listing grows with the number of
            // files.
            records.add(new Record(file.getAbsolutePath(), title, null, null, file.length(), readDuration(file)));
        }
        return records;
    }

    private static long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is milliseconds as a decimal string. A missing value gives 0,
            // and an unparsable one throws NumberFormatException, which the catch below also turns
            // into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // setDataSource throws IllegalArgumentException, a RuntimeException, for a file it
            // cannot read, which gives 0 instead of failing the whole listing.
            return 0;
        } finally {
            // The finally block runs after either return, so the retriever is always released.
            // release may declare IOException, so that is caught here.
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
                // nothing to free
            }
        }
    }
}
