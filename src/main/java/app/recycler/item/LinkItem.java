/*
 * Text list item carrying a final listener that receives the item itself when the link is clicked.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class LinkItem extends ListItem<String> {

    public interface LinkListener {

        void onLinkClick(LinkItem item);
    }

    public final LinkListener listener;

    public LinkItem(String text, LinkListener listener) {
        super(text);
        this.listener = listener;
    }
}
