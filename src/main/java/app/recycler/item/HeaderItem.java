/*
 * List item whose payload is the header title string.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class HeaderItem extends ListItem<String> {

    public HeaderItem(String title) {
        super(title);
    }

}
