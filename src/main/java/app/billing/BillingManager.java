/*
 * Process-wide wrapper around the Google Play BillingClient, created lazily by getInstance from
 * App.appContext. addConnectionListener starts the connection on demand. Listeners queue until
 * setup finishes or the service disconnects, then each is called once and the queue is emptied;
 * listeners added while already connected are answered at once. Purchase results arrive through
 * the client's listener and fan out to the static purchaseListeners set, which also hears about
 * flows that fail to launch.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.evroren.recradio.App;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager {

    /**
     * Declared volatile so the unsynchronized read in getInstance sees a fully constructed object.
     */
    public static volatile BillingManager instance;

    /**
     * Dispatch iterates this set directly, so a listener must not add or remove listeners from
     * inside onItemAlreadyOwned or onPurchasesUpdated.
     */
    public static Set<PurchaseListener> purchaseListeners = new HashSet<>();

    public BillingManager() {
        // App.appContext must be set before the first getInstance, or the check below throws
        // IllegalArgumentException.
        Context context = App.appContext;
        // Response code 7 goes only to onItemAlreadyOwned, carrying lastError. Every other code, failures
        // included, goes to onPurchasesUpdated with its purchase list.
        PurchasesUpdatedListener purchasesUpdatedListener = (responseCode, purchases) -> {
            boolean handled = false;
            if (responseCode == 7) {
                handled = true;
                dispatchError(lastError);
            }
            if (!handled) {
                dispatchPurchases(responseCode, purchases);
            }
        };
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Every purchase update from the client passes through the listener built above.
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).build();
    }

    /**
     * Assigned once in the constructor; its connection starts only when addConnectionListener is
     * called.
     */
    public BillingClient billingClient;

    /**
     * Guarded by stateLock; while true it stops a second startConnection, so later listeners just
     * wait in the set.
     */
    public boolean connecting = false;
    /**
     * Guarded by stateLock; while true, new listeners are answered at once. A disconnect resets
     * it, so the next addConnectionListener starts a new connection.
     */
    public boolean connected = false;

    public static BillingManager getInstance() {
        // The first read takes no lock for the common case; the locked re-check keeps two threads
        // from both constructing.
        BillingManager result = instance;
        if (result != null) {
            return result;
        }
        synchronized(BillingManager.class) {
            if (instance == null) {
                instance = new BillingManager();
            }
            return instance;
        }
    }

    public interface ConnectionListener {
        void onConnected(BillingManager billingManager);
        void onConnectionFailed(BillingManager billingManager);
    }

    public static final Boolean stateLock = false;

    public final Set<ConnectionListener> connectionListeners = new HashSet<>();

    public void addConnectionListener(ConnectionListener connectionListener) {
        synchronized(connectionListeners) {
            connectionListeners.add(connectionListener);
        }
        synchronized(stateLock) {
            if (connected) {
                // When already connected, notifyConnected answers this listener, and any others
                // still queued, synchronously on the caller's thread.
                notifyConnected();
            } else if (!connecting) {
                connecting = true;
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        synchronized (stateLock) {
                            connecting = false;
                            connected = false;
                            notifyConnectionFailed();
                        }
                    }

                    @Override
                    public void onBillingSetupFinished(int responseCode) {
                        synchronized (stateLock) {
                            connecting = false;
                            // Any nonzero setup code fails every queued listener.
                            if (responseCode == 0) {
                                connected = true;
                                notifyConnected();
                            } else {
                                connected = false;
                                notifyConnectionFailed();
                            }
                        }
                    }
                });

            }
        }
    }

    public final void notifyConnected() {
        synchronized(connectionListeners) {
            // Listeners are one-shot: the set is copied and cleared before dispatch, so each hears
            // a single outcome and must re-register to hear another.
            Set<ConnectionListener> set = new HashSet<>(connectionListeners);
            connectionListeners.clear();
            for (ConnectionListener connectionListener : set) {
                connectionListener.onConnected(this);
            }
        }
    }

    public final void notifyConnectionFailed() {
        synchronized(connectionListeners) {
            Set<ConnectionListener> set = new HashSet<>();
            set.addAll(connectionListeners);
            connectionListeners.clear();
            for (ConnectionListener connectionListener : set) {
                connectionListener.onConnectionFailed(this);
            }
        }
    }

    public final void dispatchError(String error) {
        for (PurchaseListener l : purchaseListeners) {
            l.onItemAlreadyOwned(error);
        }
    }

    public final void dispatchPurchases(int code, List<Purchase> purchases) {
        for (PurchaseListener l : purchaseListeners) {
            l.onPurchasesUpdated(code, purchases);
        }
    }

    public void querySkuDetails(String skuType,
                                List<String> skus, final SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        // The result goes straight from the client to listener; no connection check is made here.
        billingClient.querySkuDetailsAsync(params, listener);
    }

    public void addPurchaseListener(PurchaseListener listener) {
        // The set is static and shared by every instance; adding a listener twice keeps one entry.
        purchaseListeners.add(listener);
    }

    public void removePurchaseListener(PurchaseListener listener) {
        purchaseListeners.remove(listener);
    }

    public Purchase.PurchasesResult queryPurchases() {
        // Synchronous query limited to subscription purchases.
        return billingClient.queryPurchases(BillingClient.SkuType.SUBS);
    }

    /**
     * The outcome of a launched flow arrives through onPurchasesUpdated; a flow that cannot be
     * launched is reported to the purchase listeners at once, except "already owned" (7), which
     * the purchases listener hands to onItemAlreadyOwned.
     */
    public void launchSubscription(String sku, Activity activity) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSku(sku).setType(BillingClient.SkuType.SUBS).build();
        int responseCode = billingClient.launchBillingFlow(activity, flowParams);
        if (responseCode != BillingClient.BillingResponse.OK && responseCode != BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            for (PurchaseListener l : purchaseListeners) {
                l.onPurchaseError();
            }
        }
    }

    /**
     * Handed to onItemAlreadyOwned for response code 7; null until assigned.
     */
    public String lastError;

}
