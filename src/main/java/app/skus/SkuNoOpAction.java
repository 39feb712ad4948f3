package app.skus;

import g.a.t.a_2;

/**
 * Shared stateless instance for a required completion callback; run does nothing.
 */
public final class SkuNoOpAction  implements a_2
{

    private SkuNoOpAction()
    {
    }

    @Override
    public final void run()
    {
    }

    public static final SkuNoOpAction INSTANCE = new SkuNoOpAction();

}
