package com.evroren.recradio.activity.main.fragment.search.page;

import app.core.client.activity.main.fragment.search.page.SearchPageView;
import app.collapse.search.list.CollapsingListFragment;

import android.view.View;

/**
 * Adds only the empty-search view; all behaviour comes from CollapsingListFragment and SearchPageView.
 */
public abstract class SearchPageFragment extends CollapsingListFragment implements SearchPageView {
    public View emptySearch;
}
