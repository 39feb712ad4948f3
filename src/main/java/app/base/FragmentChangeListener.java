package app.base;

import a.h.a.a_2;

import androidx.fragment.app.Fragment;

/**
 * Forwards every fragment change from the navigator to onTabSelected. The int argument is ignored.
 */
public class FragmentChangeListener implements a_2.e_2 {

    public final BaseTabActivity activity;

    public FragmentChangeListener(BaseTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Fragment fragment, int i) {
        activity.onTabSelected(fragment);
    }

}
