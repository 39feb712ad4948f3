/*
 * Handles each tick count from an RxJava stream during voice recording, turning it into elapsed
 * time for the recording view and the fragment's recorder.
 */
package app.chat;

import app.chat.audio.AudioRecorder;

import com.evroren.recradio.chat.ChatFragment;

import io.reactivex.functions.Consumer;

public final class DurationConsumer<T> implements Consumer<Long>
{
    public final ChatFragment fragment;
    public final long duration;

    public DurationConsumer(ChatFragment fragment , long duration) {
        this.fragment = fragment;
        this.duration = duration;
    }

    @Override
    public void accept(Long it) {
        // The tick count times the per-tick duration gives the elapsed time; for example tick 3
        // with a duration of 1000 gives 3000, also stored as recordedMillis.
        fragment.getRecordVoiceView().updateTime(it * this.duration);
        AudioRecorder voiceRecorder = fragment.getVoiceRecorder();
        if(voiceRecorder != null){
            voiceRecorder.recordedMillis = it * this.duration;
        }
    }
}
