/*
 * Fills a RecordVoiceView's timer text and cancel view from its status layout, and clears them
 * again on unbind; a second unbind throws because target is already null.
 */
package com.evroren.recradio.chat;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * RecordVoiceView_ViewBinding
 * Привязка полей вёрстки для RecordVoiceView.
 */
public final class RecordVoiceView_ViewBinding implements Unbinder {
    public RecordVoiceView target;

    public RecordVoiceView_ViewBinding(RecordVoiceView target, View source) {
        this.target = target;

        // Both lookups throw if the time or cancel id is missing under source.
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
        target.cancelView = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView'");
    }

    @Override
    public void unbind() {
        RecordVoiceView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timeTextView = null;
        target.cancelView = null;
    }
}
