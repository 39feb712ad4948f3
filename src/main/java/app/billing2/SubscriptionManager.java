package app.billing2;

import app.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionManager {

    public static class InstanceHolder {
        public static final SubscriptionManager INSTANCE = new SubscriptionManager();
    }

    /**
     * Returns a new list each call holding the two fixed product ids, so callers may modify it.
     */
    public List<String> getSubscriptionIds() {
        List<String> ids = new ArrayList<>(2);
        ids.add("premium_month");
        ids.add("premium_year");
        return ids;
    }

    public boolean isBillingAvailable() {
        return true;
    }

    public void loadSubscriptions() {
        List<String> skuList = InstanceHolder.INSTANCE.getSubscriptionIds();
        // With the fixed ids this list is never empty; the guard only matters if the ids change.
        if (!skuList.isEmpty()) {
            BillingManager.getInstance().addConnectionListener(new BillingSkuCallback(this, "subs", skuList));
        }
    }

}
