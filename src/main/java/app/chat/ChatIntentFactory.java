/*
 * Chooses which chat screen to open: with no stored device code the user goes to the phone request
 * screen, otherwise straight to the chat.
 */
package app.chat;

import app.chat.util.PrefKeys;

import android.app.Activity;
import android.content.Intent;

import com.evroren.recradio.chat.ChatActivity;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity;


public final class ChatIntentFactory
{
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        public final Intent intentFor(Activity actvity) {
            CharSequence deviceCode = PrefKeys.Companion.getDeviceCode(actvity);
            // Only length 0 leads to RequestPhoneActivity; any nonempty code, whatever its
            // content, leads to ChatActivity.
            if (deviceCode.length() == 0) {
                return new Intent(actvity, RequestPhoneActivity.class);
            } else {
                return new Intent(actvity, ChatActivity.class);
            }
        }
    }
}
