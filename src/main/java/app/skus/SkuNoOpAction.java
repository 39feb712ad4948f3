/*
 * Shared completion callback for SKU work; its run does nothing.
 */
package app.skus;

import io.reactivex.functions.Action;

public final class SkuNoOpAction  implements Action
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
