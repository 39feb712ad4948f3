/*
 * List item whose payload is a plain text string.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class TextItem extends ListItem<String> {

    public TextItem(String text) {
        super(text);
    }
}
