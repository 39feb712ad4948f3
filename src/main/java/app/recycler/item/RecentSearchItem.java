/*
 * Text list item built with a null payload, whose settable listener RecentSearchClick invokes with
 * the item.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class RecentSearchItem extends ListItem<String> {

    public interface RecentSearchListener {

        void onRecentSearchClick(RecentSearchItem item);

    }

    public RecentSearchListener listener;

    protected RecentSearchItem() {
        super(null);
    }
}
