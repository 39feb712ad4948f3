/*
 * Drives the premium subscription screen: it shows prices, starts a purchase and confirms the
 * purchase with the server. The constructor observes two view models. It fills the month and year
 * prices from the SKU list and switches the fragment to its premium state when the session user is
 * premium. onViewAttached registers purchaseListener with BillingManager and loads subscriptions;
 * onDestroy cancels pending validations and removes the listener. purchase waits for a billing
 * connection before launching the subscription flow, and purchaseListener sends the first purchase
 * it receives to validatePurchase.
 */
package app.premium.presenter;

import app.base.BaseFragment;
import app.billing.BillingManager;
import app.billing.PurchaseListener;
import app.billing2.SubscriptionManager;
import app.data.remote.PaymentRepository;
import app.skus.SkuViewModel;
import app.util.AppUtils;
import app.viewmodel.session.SessionRepository;
import app.viewmodel.session.SessionViewModel;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.premium.fragment.PremiumFragment;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.skuData.SkuData;
import com.evroren.recradio.data.model.user.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PremiumPresenter extends PremiumPresenterBase {

    public final SkuViewModel billingViewModel;
    public final SessionViewModel subscriptionViewModel;
    /**
     * Its failure paths turn the progress bar off and re-enable both buttons, so the user can try
     * again.
     */
    public PurchaseListener purchaseListener = new PurchaseListener()
        {
        @Override
        public void onItemAlreadyOwned(String sku) {
            // An owned item is recovered by querying the account's purchases inside a connection
            // callback, instead of being bought again.
            BillingManager.getInstance().addConnectionListener(new BillingManager.ConnectionListener() {
                @Override
                public void onConnectionFailed(BillingManager billingManager) {
                    setProgressVisible(false);
                    setButtonsEnabled(true);
                    PremiumPresenterView view = getView();
                    if (view != null)
                    {
                        showAlreadyOwned(view);
                    }
                }

                @Override
                public void onConnected(BillingManager billingManager) {
                    Purchase.PurchasesResult result = billingManager.queryPurchases();
                    // Any nonzero response code goes to the else branch and reports the item as
                    // already owned instead of validating it.
                    if (result.getResponseCode() == 0) {
                        List<Purchase> purchases = result.getPurchasesList();

                        if (purchases != null && !purchases.isEmpty()) {
                            // only the first owned purchase is validated
                            for (final Purchase purchase : purchases) {
                                validatePurchase(PremiumPresenter.this, purchase);
                                break;
                            }
                        }
                    } else {
                        setProgressVisible(false);
                        setButtonsEnabled(true);
                        PremiumPresenterView view = getView();
                        if (view != null)
                        {
                            showAlreadyOwned(view);
                        }
                    }
                }
            });
        }

        @Override
        public void onPurchasesUpdated(int i, List<Purchase> list) {

            if (i == BillingClient.BillingResponse.OK) {
                if (list != null) {
                    // As in onItemAlreadyOwned, the break limits validation to the first purchase
                    // in the list. A null list or a result other than OK skips validation.
                    for (final Purchase purchase : list) {
                        validatePurchase(PremiumPresenter.this, purchase);
                        break;
                    }
                }
            }
            // Runs whatever the result code, so the buttons are unlocked after every update.
            // validatePurchase's doFinally hides the progress bar again when its request ends.
            runOnView(view -> {
                setProgressVisible(false);
                setButtonsEnabled(true);
            });
        }

        @Override
        public void onPurchaseError() {
            // Delegates to the static helper so that the restore-and-message steps are shared.
            PremiumPresenter.onPurchaseFailed(PremiumPresenter.this);
        }
    };

    public PremiumPresenter(Fragment fragment) {
        billingViewModel = ViewModelProviders.of(fragment).get(SkuViewModel.class);
        billingViewModel.getSkus().observe(fragment, skus -> {
            // A null SKU list is treated as empty, which leaves both prices at the loading text.
            List<SkuData> skusData = skus == null ? new ArrayList<>() : skus;
            runOnView(view -> {
                String monthPrice = App.appContext.getString(R.string.subscription_loading);
                String yearPrice = monthPrice;
                // Matching is by substring, and a later match overwrites an earlier one. With
                // x.premium_month at 1.99 followed by x.premium_month_intro at 0.99, the month
                // label shows 0.99.
                for (SkuData el : skusData) {
                    if (el.getSku().contains("premium_month"))
                        monthPrice = el.getPrice();
                    if (el.getSku().contains("premium_year"))
                        yearPrice = el.getPrice();
                }
                ((PremiumFragment)view).monthPrice.setText(monthPrice);
                ((PremiumFragment)view).yearPrice.setText(yearPrice);
            });
        });
        subscriptionViewModel =
                ViewModelProviders.of(fragment).get(SessionViewModel.class);
        subscriptionViewModel.getSessionLiveData().observe(fragment, resource -> {
            // Only a premium user triggers the view change; a non-premium session leaves the
            // screen as it is.
            if (resource != null && resource.getUser().isPremium()) {

                    runOnView(view -> ((PremiumFragment) view).onPremiumActivated());

            }
        });
    }

    @Override
    public void onViewAttached(boolean isFirstAttach) {
        // The listener stays registered until onDestroy; unbind does nothing.
        BillingManager.getInstance().addPurchaseListener(purchaseListener);
        bind();
    }

    public void bind() {
        SubscriptionManager.InstanceHolder.INSTANCE.loadSubscriptions();
    }

    public void unbind() {

    }

    @Override
    public void onDestroy() {
        // Disposing cancels any validatePurchase subscription still running, so its callbacks do
        // not run after destruction.
        disposables.dispose();
        BillingManager.getInstance().removePurchaseListener(purchaseListener);

    }

    public void setProgressVisible(final boolean visible) {
        runOnView(view -> ((PremiumFragment)view).progressBar
                .setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    public final void setButtonsEnabled(boolean enabled) {
        runOnView(view -> {
            ((PremiumFragment) view).buttonMonth.setEnabled(enabled);
            ((PremiumFragment) view).buttonYear.setEnabled(enabled);
        });
    }

    public final void purchase(String sku, Activity activity) {
        // Purchasing requires a logged-in session. Otherwise the login screen is opened from the
        // fragment's activity and billing is not used.
        if (SessionRepository.InstanceHolder.instance.isLoggedIn()) {
            // Buttons are disabled and progress is shown before connecting, so the buttons cannot
            // start a second flow while the first is pending.
            runOnView(view -> {
                setButtonsEnabled(false);
                setProgressVisible(true);
            });
            BillingManager.getInstance().addConnectionListener(new BillingManager.ConnectionListener() {
                @Override
                public void onConnectionFailed(BillingManager billingManager) {
                    setProgressVisible(false);
                    setButtonsEnabled(true);
                    PremiumPresenterView view = getView();
                    if (view != null)
                    {
                        showPurchaseError(view);
                    }
                }

                @Override
                public void onConnected(BillingManager billingManager) {
                    // Launching is the last step here; on a successful connection this method does
                    // not restore the buttons itself.
                    billingManager.launchSubscription(sku, activity);
                }
            });
        } else {
            runOnView(view -> AppUtils.openLogin(((PremiumFragment)view).getActivity()));
        }
    }

    /**
     * Restores progress and buttons through runOnView, then shows the purchase error only when
     * getView returns a view.
     */
    public static void onPurchaseFailed(PremiumPresenter presenter) {
        presenter.setProgressVisible(false);
        presenter.setButtonsEnabled(true);


        PremiumPresenterView view = presenter.getView();
        if (view != null)
        {
            showPurchaseError(view);
        }
    }

    /**
     * The view must also be a BaseFragment or the cast throws.
     */
    public static void showPurchaseError(PremiumPresenterView view) {
        String errorMessage = App.appContext.getString(R.string.error_purchase);
        ((BaseFragment) view).showMessage(errorMessage);
    }

    /**
     * Uses the same BaseFragment cast as showPurchaseError, but with the already-owned message.
     */
    public static void showAlreadyOwned(PremiumPresenterView view) {
        String errorMessage = App.appContext.getString(R.string.already_owned_purchase);
        ((BaseFragment) view).showMessage(errorMessage);
    }


    public static void validatePurchase(PremiumPresenter presenter, Purchase purchase) {
        // The server check is subscribed on the io scheduler and its result is handled on the main
        // thread. doFinally hides the progress bar after success and after error alike, and the
        // subscription is added to the presenter's disposables.
        presenter.disposables.add(PaymentRepository.InstanceHolder.instance
                .validatePayment(purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> presenter.setProgressVisible(false))
                .subscribe(response -> {
                    // A premium result marks the stored session user, if there is one, as premium
                    // with type google. It then switches the fragment to its premium state even
                    // when no session exists.
                    if (response.getPaymentValidationResult().isPremium()) {
                        Session session = SessionRepository.InstanceHolder.instance.getSession();
                        if (session != null) {
                            User user = session.getUser();
                            user.setPremium(true);
                            user.setPremiumType("google");
                            SessionRepository.InstanceHolder.instance.updateUser(user);
                        }

                            presenter.runOnView(view -> ((PremiumFragment) view).onPremiumActivated());

                    } else {
                        // A non-premium result counts as a validation failure and shows the server
                        // validation message.
                        presenter.showMessage(App.appContext.getString(R.string.error_server_validation));
                    }
                }, error ->
                {
                // Errors from the validation stream go to showError, after doFinally has hidden
                // the progress bar.
                presenter.showError(error);
                                                }));

    }

    public void onCloseClick() {
        // Closing navigates back through the BaseFragment cast of the view.
        runOnView(view -> ((BaseFragment) view).goBack());
    }
}
