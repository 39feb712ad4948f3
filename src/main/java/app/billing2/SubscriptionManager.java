package app.billing2;

import app.billing.BillingManager;
import app.viewmodel.session.SessionRepository;

import com.evroren.recradio.data.model.session.Session;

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

    /**
     * True for a user whose premium the server has confirmed: callers skip the ads, the premium
     * offer and the high-quality limit only for such a user.
     */
    public boolean isBillingAvailable() {
        Session session = SessionRepository.InstanceHolder.instance.getSession();
        return session != null && session.getUser() != null && session.getUser().isPremium();
    }

    public void loadSubscriptions() {
        List<String> skuList = InstanceHolder.INSTANCE.getSubscriptionIds();
        // With the fixed ids this list is never empty; the guard only matters if the ids change.
        if (!skuList.isEmpty()) {
            BillingManager.getInstance().addConnectionListener(new BillingSkuCallback(this, "subs", skuList));
        }
    }

}
