/*
 * Links a ChatAdapter.DateViewHolder to its date TextView by id when constructed, and clears that
 * link on unbind.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import com.evroren.recradio.black.R
import butterknife.internal.Utils

class `ChatAdapter$DateViewHolder_ViewBinding`(target: ChatAdapter.DateViewHolder, view: View) : Unbinder {
    var target: ChatAdapter.DateViewHolder? = target

    init {
        target.dateTextView = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateTextView'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.dateTextView = null
    }
}
