/*
 * Text list item whose protected constructor leaves the payload null.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class PlaceholderItem extends ListItem<String> {

    protected PlaceholderItem() {
        super(null);
    }
}
