/*
 * Turns an error callback that takes a String into a post on the fragment's handler, so
 * PhoneConfirmErrorTask shows the failure on that handler's thread.
 */
package app.chat.confirm;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneConfirmErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final RequestPhoneFragment fragment;

    @Override
    public Unit invoke(String it) {
        fragment.handler.post(new PhoneConfirmErrorTask(this, it));
        return Unit.INSTANCE;
    }

    public PhoneConfirmErrorHandler(RequestPhoneFragment fragment) {
        // Arity 1 matches the single String parameter of invoke.
        super(1);
        this.fragment = fragment;
    }
}
