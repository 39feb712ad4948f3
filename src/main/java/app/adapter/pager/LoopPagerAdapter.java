package app.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager that repeats its pages without end in both directions: position p shows page
 * p modulo the page count. Each page must not be shown twice at once, so callers give enough
 * pages for the pager's offscreen limit.
 */
public class LoopPagerAdapter extends PagerAdapter {

    public final List<PageItem> items;

    public LoopPagerAdapter(List<PageItem> items) {
        this.items = items;
    }

    public int getRealPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    @Override
    public int getCount() {
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(getRealPosition(position)).createView(container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
