/*
 * List item for a Newsletter payload, created empty by a protected constructor, with a mutable
 * selected flag and a settable selection listener.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import com.evroren.recradio.data.model.newsletters.Newsletter;

public class NewsletterItem extends ListItem<Newsletter> {

    public interface NewsletterListener {

        void onSelected(NewsletterItem item);

    }

    public NewsletterListener listener;

    public boolean selected;

    protected NewsletterItem() {
        super(null);
    }
}
