/*
 * A one-argument Kotlin function: it posts an SmsErrorTask, holding itself and the error message,
 * on the fragment's handler, so the reaction runs later and not inside the caller.
 */
package app.chat.confirm;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called when requesting the SMS code failed.
 */
public final class SmsErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final RequestPhoneFragment this$0;

    public SmsErrorHandler(RequestPhoneFragment fragment) {
        // The Lambda arity 1 matches Function1.
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Unit invoke(String errorMessage) {
        this$0.handler.post(new SmsErrorTask(this, errorMessage));
        return Unit.INSTANCE;
    }
}
