/*
 * Turns a success callback that takes a String into a post on the fragment's handler.
 * PhoneConfirmSuccessTask then receives that String and finishes confirmation on the handler's
 * thread.
 */
package app.chat.confirm;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneConfirmSuccessHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final RequestPhoneFragment fragment;

    @Override
    public Unit invoke(String it) {
        fragment.handler.post(new PhoneConfirmSuccessTask(this, it));
        return Unit.INSTANCE;
    }

    public PhoneConfirmSuccessHandler(RequestPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
