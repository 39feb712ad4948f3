/*
 * Base for list rows that hold a ViewPager. It prepares the pager once, and on each page selection
 * it records the position on the bound item and hands the page to updatePage. Subclasses decide
 * what a page change shows.
 */
package com.evroren.recradio.recycler.holder.viewPager;

import listadapter.holder.BaseViewHolder;
import app.pager.adapter.ViewPagerUtils;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.banners.BaseBannerLoader;

public abstract class BaseViewPagerHolder<T extends BaseBannerLoader> extends BaseViewHolder<T> {

    public ViewPager viewPager;
    public View noData;

    public BaseViewPagerHolder(View itemView) {
        super(itemView);
        // A freshly generated id keeps pagers in different rows from sharing one id.
        viewPager.setId(View.generateViewId());
        ViewPagerUtils.setup(viewPager);
        // pageChangeListener is declared below but is already set here, because field initializers
        // run before the constructor body.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) { }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // Remember the selected page on the bound item
                if (item != null) {
                    item.page = position;
                }
                updatePage(position, adapter);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public abstract void updatePage(int position, PagerAdapter adapter);

}
