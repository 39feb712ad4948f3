/*
 * Holds a MediaRecorder with the settings of one voice recording: target file name and maximum
 * duration, plus a recording flag and elapsed time updated elsewhere, as DurationConsumer does for
 * recordedMillis.
 */
package app.chat.audio;

import android.content.Context;
import android.media.MediaRecorder;

public final class AudioRecorder
{
    public final MediaRecorder recorder = new MediaRecorder();
    public final Context context;
    public final String fileName;
    public final long maxDuration;

    public boolean recording;
    public long recordedMillis;

    public AudioRecorder(Context context , String fileName , long maxDuration) {
        this.context = context;
        this.fileName = fileName;
        this.maxDuration = maxDuration;
    }

    public final String getFilePath() {
        return AudioFiles.Companion.audioFilePath(context, fileName);
    }
}
