package app.chat.confirm;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

import i.l_2;
import i.n.b.b_2;
import i.n.c.h_2;

public final class PhoneConfirmErrorHandler extends h_2 implements b_2 {

    public final RequestPhoneFragment fragment;

    @Override
    public Object a(Object var1) {
        String it = (String) var1;
        // The work is posted to the fragment's handler. The string is the error text, which the
        // task allows to be null or empty.
        RequestPhoneFragment.getHandler(fragment).post(new PhoneConfirmErrorTask(this, it));
        return l_2.a;
    }

    public PhoneConfirmErrorHandler(RequestPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
