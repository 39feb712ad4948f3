/*
 * Base dialog fragment that empties the optional cachedViews map in onDestroyView, dropping
 * references to views that no longer exist.
 */
package app.chat.view;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

public class BaseFragment extends DialogFragment {

    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }
}
