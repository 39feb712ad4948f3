/*
 * Wraps one MediaPlayer, prepared synchronously from a file path in the constructor, and publishes
 * playback states on one PublishSubject that observeEvents and progress both return. A
 * PublishSubject keeps no last value, so a subscriber added late misses earlier states. stop
 * pauses only a player that is playing, ends the progress ticks, and then emits PAUSE in every
 * case.
 */
package app.chat.audio;

import android.media.MediaPlayer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

/**
 * Plays one recorded chat message from its file. Its events (start, pause, complete and the
 * progress ticks while playing) go out on one stream.
 */
public final class AudioPlayback {

    public enum State {
        START,
        PAUSE,
        COMPLETE,
        DURATION
    }

    public final MediaPlayer player = new MediaPlayer();
    public final PublishSubject<State> events = PublishSubject.create();
    public boolean prepared;
    public Disposable subscription;

    public AudioPlayback(String path) throws IOException {
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new PlayerCompletionListener(this));
            player.prepare();
        } catch (IOException e) {
            player.release();
            throw e;
        }
        prepared = true;
    }

    public boolean isPlaying() {
        // The prepared check keeps isPlaying from asking a player that never finished preparing.
        return prepared && player.isPlaying();
    }

    public void stop() {
        if (isPlaying()) {
            player.pause();
        }
        refresh();
        events.onNext(State.PAUSE);
    }

    // Stops the progress ticks.
    public void refresh() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public Observable<State> observeEvents() {
        return events;
    }

    public Observable<State> progress() {
        return events;
    }
}
