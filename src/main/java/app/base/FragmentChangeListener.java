/*
 * Relays both FragNavController transaction callbacks, tab switches and in-stack fragment changes
 * alike, to the owning activity's onTabSelected, ignoring the tab index and transaction type.
 */
package app.base;

import com.ncapdevi.fragnav.FragNavController;

import androidx.fragment.app.Fragment;

public class FragmentChangeListener implements FragNavController.TransactionListener {

    public final BaseTabActivity activity;

    public FragmentChangeListener(BaseTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabTransaction(Fragment fragment, int i) {
        activity.onTabSelected(fragment);
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
        activity.onTabSelected(fragment);
    }

}
