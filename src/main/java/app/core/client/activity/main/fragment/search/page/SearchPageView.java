package app.core.client.activity.main.fragment.search.page;

import app.collapse.search.list.CollapsingListView;

/**
 * View contract for the search page; adds nothing to CollapsingListView.
 */
public interface SearchPageView extends CollapsingListView {
}
