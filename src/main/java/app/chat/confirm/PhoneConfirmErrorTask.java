/*
 * Ends the loading state and shows a phone-confirmation error as a long toast. If the fragment's
 * view is already destroyed, the task does nothing, and the loading state stays as it was.
 */
package app.chat.confirm;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.evroren.recradio.black.R;

public final class PhoneConfirmErrorTask implements Runnable {

    public final PhoneConfirmErrorHandler owner;
    public final String message;

    public PhoneConfirmErrorTask(PhoneConfirmErrorHandler owner1, String _message) {
        owner = owner1;
        message = _message;
    }

    @Override
    public final void run() {
        if (!owner.fragment.viewDestroyed) {
            owner.fragment.setLoading(false);
            String errorMessage = message;
            // A null or empty message from the callback falls back to the generic confirm-code
            // error string.
            if (TextUtils.isEmpty(errorMessage)) {
                Activity activity = owner.fragment.getActivity();
                errorMessage = activity.getString(R.string.error_confirm_code);
            }
            Toast.makeText(owner.fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
