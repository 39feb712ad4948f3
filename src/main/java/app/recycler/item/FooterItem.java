/*
 * Text list item whose protected constructor sets a null payload.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class FooterItem extends ListItem<String> {

    protected FooterItem() {
        super(null);
    }

}
