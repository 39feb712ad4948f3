package app.billing;

import a.b.a.a.b_2;
import a.b.a.a.c_2;
import a.b.a.a.e_2;
import a.b.a.a.h_2;
import a.b.a.a.i_2;
import a.b.a.a.j_2;
import a.b.a.a.k_2;
import a.b.a.a.l_2;

import android.content.Context;
import android.text.TextUtils;

import com.evroren.recradio.App;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Holds one billing client per process. Connection listeners are one-shot. Purchase listeners are
 * static and shared.
 */
public class BillingManager {

    /**
     * Volatile so that the unsynchronized first read in getInstance sees a fully constructed
     * instance.
     */
    public static volatile BillingManager instance;

    /**
     * Dispatch iterates this set directly, so a listener must not add or remove listeners from
     * inside onError or onPurchasesUpdated.
     */
    public static Set<PurchaseListener> purchaseListeners = new HashSet<>();

    public BillingManager() {
        Context context = App.appContext;
        // Response code 7 goes only to onError, carrying lastError. Every other code, failures
        // included, goes to onPurchasesUpdated with its purchase list.
        i_2 purchasesUpdatedListener = (responseCode, purchases) -> {
            boolean handled = false;
            if (responseCode == 7) {
                handled = true;
                dispatchError(lastError);
            }
            if (!handled) {
                dispatchPurchases(responseCode, purchases);
            }
        };
        // If this throws, instance stays null, so a later getInstance call tries to construct
        // again.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new c_2(context, purchasesUpdatedListener);
    }

    public b_2 billingClient;

    public boolean connecting = false;
    public boolean connected = false;

    /**
     * Double-checked locking. The fast path reads the volatile field once, and the locked path
     * re-checks so only one instance is ever built.
     */
    public static BillingManager getInstance() {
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

    /**
     * If already connected, the listener is notified at once. If no attempt is running, one is
     * started. Otherwise the listener waits for the running attempt. Either outcome drains every
     * pending listener, so callers register again to retry.
     */
    public void addConnectionListener(ConnectionListener connectionListener) {
        // The listener is added before the state check so it is already in the set when the notify
        // methods drain it.
        synchronized(connectionListeners) {
            connectionListeners.add(connectionListener);
        }
        synchronized(stateLock) {
            if (connected) {
                notifyConnected();
            } else if (!connecting) {
                // Set under stateLock before the call so that concurrent callers do not start a
                // second attempt.
                connecting = true;
                billingClient.a(new e_2() {
                    @Override
                    public void a() {
                        // Both callbacks clear connecting, so the next addConnectionListener
                        // starts a fresh attempt.
                        synchronized (stateLock) {
                            connecting = false;
                            connected = false;
                            notifyConnectionFailed();
                        }
                    }

                    @Override
                    public void a(int responseCode) {
                        synchronized (stateLock) {
                            connecting = false;
                            // Only code 0 counts as connected.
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

    /**
     * The set is copied and cleared before notifying, so each registration fires once. A listener
     * that registers again from its callback changes the live set, not the copy being iterated.
     */
    public final void notifyConnected() {
        synchronized(connectionListeners) {
            Set<ConnectionListener> set = new HashSet<>(connectionListeners);
            connectionListeners.clear();
            for (ConnectionListener connectionListener : set) {
                connectionListener.onConnected(this);
            }
        }
    }

    /**
     * Same one-shot drain as notifyConnected.
     */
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
            l.onError(error);
        }
    }

    public final void dispatchPurchases(int code, List<h_2> purchases) {
        for (PurchaseListener l : purchaseListeners) {
            l.onPurchasesUpdated(code, purchases);
        }
    }

    /**
     * The listener is answered on every path: -1 when clientImpl.a() is false, 5 for an empty type
     * or a null list, otherwise whatever the submitted request reports. Only a null list is
     * rejected here.
     */
    public void querySkuDetails(String skuType,
                                List<String> skus, final l_2 listener) {
        k_2 params = new k_2();
        params.b = skus;
        params.a = skuType;
        b_2 client = billingClient;
        l_2 responseListener = new l_2() {
            @Override
            public void a(int responseCode, List<j_2> attrs) {
                listener.a(responseCode, attrs);
            }
        };
        // The constructor always assigns a c_2, so this cast holds.
        c_2 clientImpl = (c_2) client;
        if (!clientImpl.a()) {
            responseListener.a(-1, null);
            return;
        }
        String type = params.a;
        List<String> skuList = params.b;
        String warning;
        if (TextUtils.isEmpty(type)) {
            warning = "Please fix the input params. SKU type can't be empty.";
        } else {
            if (skuList != null) {
                a.b.a.a.d_2 request = new a.b.a.a.d_2(clientImpl, type, skuList, responseListener);
                // The executor is created lazily on the first query and reused afterwards.
                if (clientImpl.j == null) {
                    clientImpl.j = Executors.newFixedThreadPool(a.b.a.b.a_2.a_5);
                }
                clientImpl.j.submit(request);
                return;
            }
            warning = "Please fix the input params. The list of SKUs can't be empty.";
        }
        a.b.a.b.a_2.c("BillingClient", warning);
        responseListener.a(5, null);
    }

    /**
     * Public and never written by this class. onError receives whatever it holds, or null if
     * unset.
     */
    public String lastError;

}
