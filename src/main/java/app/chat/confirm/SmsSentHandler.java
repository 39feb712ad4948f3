/*
 * A no-argument Kotlin function: it posts a ShowNextStepTask, holding itself, on the fragment's
 * handler, so the next step runs later and not inside the caller.
 */
package app.chat.confirm;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the SMS code has been requested.
 */
public final class SmsSentHandler extends Lambda<Unit> implements Function0<Unit> {
    public final RequestPhoneFragment this$0;

    public SmsSentHandler(RequestPhoneFragment fragment) {
        // The Lambda arity 0 matches Function0.
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public Unit invoke() {
        this$0.handler.post(new ShowNextStepTask(this));
        return Unit.INSTANCE;
    }
}
