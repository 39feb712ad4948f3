package app.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a view pager, which makes its own view.
 */
public abstract class PageItem {

    public abstract View createView(ViewGroup container);
}
