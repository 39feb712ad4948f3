/*
 * Runnable that shows a long toast with the connection error string, using the activity the given
 * ChatFragment is attached to when it runs.
 */
package app.chat;

import android.widget.Toast;

import com.evroren.recradio.black.R;
import com.evroren.recradio.chat.ChatFragment;

public final class ConnectionErrorToast implements Runnable
{
    public final ChatFragment fragment;
    public ConnectionErrorToast(ChatFragment fragment) {
        this.fragment = fragment;
    }
    public final void run() {
        Toast.makeText(fragment.getActivity(), R.string.error_connection, Toast.LENGTH_LONG).show();
    }

}
