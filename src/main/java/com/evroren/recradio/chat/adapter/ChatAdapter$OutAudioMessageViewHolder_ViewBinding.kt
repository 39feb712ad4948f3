/*
 * Binds the five views of an outgoing audio-message row (time, play button, waveform track,
 * progress indicator and duration) to a ChatAdapter.OutAudioMessageViewHolder when created. It
 * releases them in unbind, which may run only once.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import com.evroren.recradio.black.R
import com.evroren.recradio.view.PlayerVisualizerView
import butterknife.internal.Utils

class `ChatAdapter$OutAudioMessageViewHolder_ViewBinding`(target: ChatAdapter.OutAudioMessageViewHolder, view: View) : Unbinder {
    var target: ChatAdapter.OutAudioMessageViewHolder? = target

    init {
        target.timeTextView = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeTextView'", TextView::class.java)
        target.playImageView = Utils.findRequiredViewAsType(view, R.id.play, "field 'playImageView'", ImageView::class.java)
        target.trackView = Utils.findRequiredViewAsType(view, R.id.track, "field 'trackView'", PlayerVisualizerView::class.java)
        // The progress indicator is fetched as a plain View without a type check; ChatAdapter only
        // changes its visibility.
        target.progressView = Utils.findRequiredView(view, R.id.progress, "field 'progressView'")
        target.durationTextView = Utils.findRequiredViewAsType(view, R.id.duration, "field 'durationTextView'", TextView::class.java)
    }

    override fun unbind() {
        // Throws on a second call, since target is nulled below before the fields are cleared.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.timeTextView = null
        target.playImageView = null
        target.trackView = null
        target.progressView = null
        target.durationTextView = null
    }
}
