package app.seldalia;

import g.a.t.a_2;

/**
 * Shared stateless instance for a required completion callback; run does nothing.
 */
public final class SeldaLiaNoOpAction  implements a_2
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
