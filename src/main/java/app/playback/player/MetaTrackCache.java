/*
 * Keeps an in-memory map of meta tracks by id, refreshed from MetaRepository every 10 seconds once
 * refresh is first called. Each refresh disposes the previous request and drops the pending timer.
 * It fills the map on an io thread and then notifies listeners on the main thread. Listeners are
 * held weakly, so one with no other strong reference drops out without unregistering.
 */
package app.playback.player;

import android.os.Handler;

import app.data.remote.MetaRepository;

import com.evroren.recradio.data.model.meta.MetaTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class MetaTrackCache {

    /**
     * Bound to the looper of the thread that creates the cache; refresh reposts itself here.
     */
    public Handler handler = new Handler();

    /**
     * Concurrent because it is written on the io thread inside map and read through getTrack from
     * other threads; entries are added or replaced, never cleared here.
     */
    public Map<Long, MetaTrack> tracksById = new ConcurrentHashMap<>();
    public final Set<MetaUpdateListener> listeners
            = Collections.newSetFromMap(new WeakHashMap<>());
    public Disposable pendingRequest;
    public boolean refreshing;

    public interface MetaUpdateListener {
        void onMetaUpdated();
    }

    private MetaTrackCache() {
    }

    public MetaTrack getTrack(long id) {
        return tracksById.get(id);
    }

    public final void refresh()  {
        // Removing queued callbacks first keeps a single pending refresh, so an extra manual call
        // does not start a second 10-second loop.
        handler.removeCallbacksAndMessages(null);
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }

        pendingRequest = MetaRepository.InstanceHolder.instance.getMeta2()
                .map(meta -> {
                    for (MetaTrack track : meta.getTracks()) {
                        tracksById.put(track.getId(), track);
                    }
                    return meta;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meta -> {
                    for (MetaUpdateListener listener : listeners) {
                        listener.onMetaUpdated();
                    }
                }, ErrorLogger.INSTANCE);

        // The next refresh is posted whether or not this request succeeds.
        handler.postDelayed(this::refresh, 10_000);
    }

    public static class InstanceHolder {
        public static final MetaTrackCache INSTANCE = new MetaTrackCache();
    }
}
