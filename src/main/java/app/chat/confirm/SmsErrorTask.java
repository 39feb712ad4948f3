/*
 * Ends the loading state and shows an SMS-sending error as a long toast. If this$0's view is
 * destroyed, the task does nothing at all.
 */
package app.chat.confirm;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.evroren.recradio.black.R;

public final class SmsErrorTask implements Runnable {

    public final SmsErrorHandler owner;
    public final String message;

    public SmsErrorTask(SmsErrorHandler owner1, String _message) {
        owner = owner1;
        message = _message;
    }

    @Override
    public final void run() {
        if (!owner.this$0.viewDestroyed) {
            owner.this$0.setLoading(false);
            String errorMessage = message;
            // Null or empty text from the callback is replaced by the generic send-SMS error
            // string.
            if (TextUtils.isEmpty(errorMessage)) {
                Activity activity = owner.this$0.getActivity();
                errorMessage = activity.getString(R.string.error_send_sms);
            }
            Toast.makeText(owner.this$0.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
