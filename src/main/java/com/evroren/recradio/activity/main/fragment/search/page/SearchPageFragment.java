package com.evroren.recradio.activity.main.fragment.search.page;

import app.core.client.activity.main.fragment.search.page.SearchPageView;
import app.collapse.search.list.CollapsingListFragment;

/**
 * Adds no members of its own; all behaviour comes from CollapsingListFragment and SearchPageView.
 */
public class SearchPageFragment extends CollapsingListFragment<Object> implements SearchPageView {
}
