/*
 * Holds a query string and a final submit listener, plus visible and enabled flags that both start
 * true and can be changed later.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class SearchInputItem extends ListItem<String> {

    public interface SearchInputListener {

        void onSearchSubmit(SearchInputItem item);

    }

    public final SearchInputListener listener;

    public boolean visible = true;

    public boolean enabled = true;

    public SearchInputItem(String query, SearchInputListener listener) {
        super(query);
        this.listener = listener;
    }

}
