/*
 * List item base created with no data, carrying a nullable page number.
 */
package app.ui.banners;

import app.adapter.item.ListItem;

public abstract class BaseBannerLoader<T> extends ListItem<T> {

    public Integer page;

    protected BaseBannerLoader() {
        super(null);
    }
}
