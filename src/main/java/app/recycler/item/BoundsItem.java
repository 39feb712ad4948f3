/*
 * List item whose payload is a Bounds range.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

import app.data.model.Bounds;

public class BoundsItem extends ListItem<Bounds> {

    public BoundsItem(Bounds bounds) {
        super(bounds);
    }

}
