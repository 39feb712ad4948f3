/*
 * Text list item with a mutable checked flag; the one-argument constructor leaves it false.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class CheckableItem extends ListItem<String> {

    public boolean checked;

    public CheckableItem(String text) {
        super(text);
    }

    public CheckableItem(String text, boolean checked) {
        super(text);
        this.checked = checked;
    }
}
