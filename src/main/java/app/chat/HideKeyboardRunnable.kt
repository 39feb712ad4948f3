/*
 * Shows the given text as a long toast over the fragment's activity, then hides the soft keyboard
 * from the message field's window. ChatClient posts it to the UI thread when a send error arrives.
 */
package app.chat

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.evroren.recradio.chat.ChatFragment

class HideKeyboardRunnable (
    internal val fragment: ChatFragment,
    internal val text: String
) : Runnable {
    override fun run() {
        Toast.makeText(fragment.activity, text, Toast.LENGTH_LONG).show()
        val activity = fragment.activity!!
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.messageEditText.windowToken, 0)
    }
}
