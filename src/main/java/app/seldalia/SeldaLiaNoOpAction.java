package app.seldalia;

import io.reactivex.functions.Action;

/**
 * Shared stateless instance for a required completion callback; run does nothing.
 */
public final class SeldaLiaNoOpAction  implements Action
{

    private SeldaLiaNoOpAction()
    {
    }

    @Override
    public final void run()
    {
    }

    public static final SeldaLiaNoOpAction INSTANCE = new SeldaLiaNoOpAction();

}
