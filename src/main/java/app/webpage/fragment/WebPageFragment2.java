/*
 * Collapsing-header fragment showing one web page. createPresenter reads link and title from the
 * fragment arguments into fields. initPagerAdapter then passes them to a single inner
 * WebPageFragment. Because initPagerAdapter reads those fields, it depends on createPresenter
 * having run first; before that, both are null.
 */
package app.webpage.fragment;

import app.presenter.BasePresenter;
import app.widget.pager.TabsPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.main.fragment.web.page.WebPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class WebPageFragment2 extends BaseCollapsingFragment implements WebPageView {
    public String link;
    public String title;

    @Override
    public BasePresenter createPresenter() {
        Bundle bundle = getArguments();
        // Arguments must be set. A missing link defaults to an empty string, while a missing title
        // stays null.
        link = bundle.getString("link", "");
        title = bundle.getString("title", null);

        return new WebPagePresenter();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean hasExpandedHeader() {
        return true;
    }

    @Override
    public boolean hasTabs() {
        return false;
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        // A fresh bundle carries the same two keys, so the inner page reads link and title the
        // same way this fragment did.
        Fragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        // Single page without a tab title
        adapter.fragments.add(fragment);
        // Adding a title for the page keeps the fragments and titles lists the same length, index
        // for index.
        adapter.titles.add(null);
    }
}
