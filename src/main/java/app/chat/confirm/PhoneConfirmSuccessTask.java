/*
 * Finishes phone confirmation by storing the fragment's phone digits and storing the received
 * String as the device code. Then, if the view still exists, it ends loading, opens ChatActivity
 * and backs out of the current screen.
 */
package app.chat.confirm;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.evroren.recradio.chat.ChatActivity;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

public final class PhoneConfirmSuccessTask implements Runnable {

    public final PhoneConfirmSuccessHandler owner;
    public final String message;

    public PhoneConfirmSuccessTask(PhoneConfirmSuccessHandler owner1, String _message) {
        owner = owner1;
        message = _message;
    }

    @Override
    public final void run() {
        // Both saves run before the viewDestroyed check, so the phone and device code are kept
        // even when the UI is already gone.
        owner.fragment.phoneApi.savePhone(owner.fragment.getActivity(), owner.fragment.getPhoneDigits());
        owner.fragment.phoneApi.saveDeviceCode(owner.fragment.getActivity(), message);
        RequestPhoneFragment fragment = owner.fragment;
        if (!fragment.viewDestroyed) {
            fragment.setLoading(false);
            fragment.startActivity(new Intent(fragment.getActivity(), ChatActivity.class));
            ComponentActivity activity = fragment.getActivity();
            activity.onBackPressed();
        }
    }
}
