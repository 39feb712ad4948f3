/*
 * Attaches the icon, author and message views of an incoming-message row to a
 * ChatAdapter.IncomeMessageViewHolder on construction, and nulls them again in unbind.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import com.facebook.drawee.view.SimpleDraweeView
import com.evroren.recradio.black.R
import butterknife.internal.Utils

class `ChatAdapter$IncomeMessageViewHolder_ViewBinding`(target: ChatAdapter.IncomeMessageViewHolder, view: View) : Unbinder {
    var target: ChatAdapter.IncomeMessageViewHolder? = target

    init {
        // Each lookup fails if the id is missing or the view is not of the named type, and the
        // quoted field name appears in the error.
        target.iconSquareImageView = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconSquareImageView'", SimpleDraweeView::class.java)
        target.authorTextView = Utils.findRequiredViewAsType(view, R.id.author, "field 'authorTextView'", TextView::class.java)
        target.messageTextView = Utils.findRequiredViewAsType(view, R.id.message, "field 'messageTextView'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Cleared before the fields so that any later unbind throws.
        this.target = null

        target.iconSquareImageView = null
        target.authorTextView = null
        target.messageTextView = null
    }
}
