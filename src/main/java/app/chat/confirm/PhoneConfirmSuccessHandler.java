package app.chat.confirm;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

import i.l_2;
import i.n.b.b_2;
import i.n.c.h_2;

public final class PhoneConfirmSuccessHandler extends h_2 implements b_2 {

    public final RequestPhoneFragment fragment;

    @Override
    public Object a(Object var1) {
        String it = (String) var1;
        // The work is posted to the fragment's handler, not run here. The received string is saved
        // as the device code.
        RequestPhoneFragment.getHandler(fragment).post(new PhoneConfirmSuccessTask(this, it));
        return l_2.a;
    }

    public PhoneConfirmSuccessHandler(RequestPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
