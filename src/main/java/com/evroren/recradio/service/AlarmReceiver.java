/*
 * Handles the alarm broadcast by starting playback. It plays the stored station whose prefix
 * matches the extra, and falls back to a single AlarmPlaylistItem otherwise. The station list is
 * read from Room on an io thread and handled on the main thread. When a match starts, alarmPending
 * is set, playbackListener is registered and a five-second fallback is posted on handler.
 * Whichever comes first, a PLAYING state or the timeout, clears the flag, so only one path acts.
 * stopAlarm runs at the end of every onReceive, before the async lookup finishes.
 */
package com.evroren.recradio.service;

import app.playback.PlaybackManager;
import app.playback.player.PlaylistManager;
import app.alarm2.AlarmScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.data.model.AlarmPlaylistItem;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Holds the pending fallback, and removeCallbacksAndMessages(null) clears everything posted on
     * it.
     */
    public Handler handler = new Handler();
    /**
     * Static, so it is shared by every receiver instance; true only while a station start waits
     * for PLAYING or the timeout.
     */
    public static boolean alarmPending;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        if (extras != null) {

            final String prefix = extras.getString("alarm_station_prefix", null);

            // With no prefix, or with something already playing, the alarm playlist starts at once
            // and no database lookup happens.
            if (TextUtils.isEmpty(prefix) || PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive()) {

                playAlarmPlaylist();

            } else {

                Context applicationContext = context.getApplicationContext();

                // The query runs on the io scheduler, and the result is observed on the main
                // thread, where handler and playback calls run.
                Single.fromCallable(() -> RadioRoomDatabase.getInstance(applicationContext).stationDao().getAllStations())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stations -> {

                            if (stations != null) {

                                for (Station station : stations) {

                                    // The first station with an equal prefix wins, and the return
                                    // below skips the fallback at the end of the lambda.
                                    if(station.getPrefix().equals(prefix)) {

                                        alarmPending = true;

                                        // Registered before play is called, so an early PLAYING
                                        // state is not missed.
                                        PlaylistManager.InstanceHolder.INSTANCE.addStateListener(playbackListener);

                                        // After 5000 ms the listener is removed either way, and
                                        // the alarm playlist plays only if PLAYING never arrived.
                                        handler.postDelayed(() -> {

                                            PlaylistManager.InstanceHolder.INSTANCE.stateListeners.remove(playbackListener);
                                            if (alarmPending) {

                                                alarmPending = false;

                                                playAlarmPlaylist();

                                            }

                                        }, 5000);

                                        PlaybackManager.InstanceHolder.INSTANCE.play(station, stations, true, true);

                                        return;

                                    }

                                }

                            }

                            // Reached when the list is null or no prefix matched.
                            playAlarmPlaylist();

                        }, e -> {

                            // A failed query still produces sound, through the alarm playlist.
                            playAlarmPlaylist();

                            Timber.e(e);

                        });

            }

        }

        // Runs on the calling thread right away, not after playback has started.
        AlarmScheduler.InstanceHolder.INSTANCE.stopAlarm();

    }

    public final void playAlarmPlaylist() {

        // One AlarmPlaylistItem in a one-item list, which is both the item to play and its
        // playlist.
        List items = new ArrayList<>();

        AlarmPlaylistItem item = new AlarmPlaylistItem();

        items.add(item);

        PlaybackManager.InstanceHolder.INSTANCE.play(item, items, true, true);

    }

    public PlaylistManager.PlaybackStateListener playbackListener = new PlaylistManager.PlaybackStateListener() {
        @Override
        public void onPlaybackStateChanged(PlaylistServiceCore.PlaybackState playbackState) {
            if (alarmPending && playbackState == PlaylistServiceCore.PlaybackState.PLAYING) {
                alarmPending = false;
                // Cancels the five-second fallback, so the alarm playlist does not start over the
                // station.
                handler.removeCallbacksAndMessages(null);
                // Removed once the state callbacks have run, so no listener is left behind.
                handler.post(() -> PlaylistManager.InstanceHolder.INSTANCE.stateListeners.remove(this));
            }
        }
    };

}
