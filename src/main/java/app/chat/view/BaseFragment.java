package app.chat.view;

import java.util.HashMap;

public class BaseFragment extends c.l.a.c_2 {

    public HashMap cachedViews;

    @Override
    public void B() {
        super.B();
        clearCachedViews();
    }

    /**
     * Works when the cache was never created and is still null.
     */
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }
}
