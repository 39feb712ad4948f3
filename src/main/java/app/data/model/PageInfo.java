/*
 * Describes one page: its position, an optional title, the list items it shows and three flags;
 * position, title and items stay mutable while the flags are fixed at construction.
 */
package app.data.model;

import app.adapter.item.ListItem;

import java.util.List;

public class PageInfo {

    public int position;
    public String title;
    public List<ListItem> items;

    public final boolean pinned;
    public final boolean expanded;
    public final boolean selected;

    public PageInfo(int position, List<ListItem> items) {
        // Short form gives a null title and all three flags false.
        this(position, items, null, false, false, false);
    }

    public PageInfo(int position,
                    List<ListItem> items,
                    String title,
                    boolean pinned,
                    boolean expanded,
                    boolean selected) {
        this.position = position;
        this.items = items;
        this.title = title;
        this.pinned = pinned;
        this.expanded = expanded;
        this.selected = selected;

    }
}
