/*
 * List item whose payload is a title string.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class TitleItem extends ListItem<String> {

    public TitleItem(String title) {
        super(title);
    }

}
