/*
 * Clickable text span that starts UserAgreementActivity from the given fragment when tapped. It
 * keeps the fragment reference for as long as the span lives, so it can launch the intent.
 */
package app.chat.confirm;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;
import com.evroren.recradio.chat.phoneconfirmation.UserAgreementActivity;

public final class UserAgreementSpan extends ClickableSpan {
    public final RequestPhoneFragment fragment;

    @Override
    public void onClick(View p0) {
        fragment.startActivity(new Intent(fragment.getActivity(), UserAgreementActivity.class));
    }

    public UserAgreementSpan(RequestPhoneFragment fragment) {
        this.fragment = fragment;
    }
}
