/*
 * Puts up the chat_dialog_progress layout as a dialog that cannot be cancelled, so it stays until
 * code removes it or the user presses Back, which closes the host activity. Callers build it with
 * newInstance and may use the companion tag as a fixed fragment tag.
 */
package app.progressdialog

import app.chat.view.BaseFragment
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evroren.recradio.black.R

class ProgressDialogFragment : BaseFragment() {

    companion object {
        private val progressDialogTag = "progress_dialog_tag"

        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }

        val tag: String
            get() = progressDialogTag
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.chat_dialog_progress, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity as Context, theme) {
            // Backing out of the progress dialog closes the host activity as well
            override fun onBackPressed() {
                super.onBackPressed()
                // Throws when the fragment is no longer attached to an activity.
                activity?.finish() ?: throw NullPointerException()
            }
        }

    }
}
