/*
 * Connects the time, message text and progress views of an outgoing text-message row to a
 * ChatAdapter.OutTextMessageViewHolder at construction. In unbind it detaches the holder before
 * nulling those fields.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import com.evroren.recradio.black.R
import butterknife.internal.Utils

class `ChatAdapter$OutTextMessageViewHolder_ViewBinding`(target: ChatAdapter.OutTextMessageViewHolder, view: View) : Unbinder {
    var target: ChatAdapter.OutTextMessageViewHolder? = target

    init {
        target.timeTextView = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeTextView'", TextView::class.java)
        target.messageTextView = Utils.findRequiredViewAsType(view, R.id.message, "field 'messageTextView'", TextView::class.java)
        // Looked up without a type check, unlike the two TextViews above.
        target.progressView = Utils.findRequiredView(view, R.id.progress, "field 'progressView'")
    }

    override fun unbind() {
        // A null target means unbind already ran.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.timeTextView = null
        target.messageTextView = null
        target.progressView = null
    }
}
