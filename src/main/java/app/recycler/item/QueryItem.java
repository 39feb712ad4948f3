/*
 * List item whose payload is a search query string.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class QueryItem extends ListItem<String> {

    public QueryItem(String query) {
        super(query);
    }
}
