/*
 * Renders one Newsletter row: title, a relative creation date, a picture, and a divider shown only
 * for the selected row, with a click reporting the item to its listener. The picture's placeholder
 * is set once in the constructor and stays across rebinds.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.NewsletterItem;
import app.playback2.FrescoImageLoader;
import app.playback2.DateTimeUtils;
import app.util.AppUtils;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.Date;

public class NewsletterHolder extends BaseViewHolder {
    public TextView title;
    public TextView date;
    public SimpleDraweeView image;
    public View divider;

    public NewsletterHolder(final View view) {
        super(view);
        image.getHierarchy().setPlaceholderImage(AppUtils.createProgressDrawable());
    }

    @Override
    public void bind(final ListItem item) {
        final NewsletterItem newsletterItem = (NewsletterItem) item;
        this.item = newsletterItem;
        final Newsletter newsletter = newsletterItem.a;
        title.setText(newsletter.getTitle());
        // createdAt is in seconds; zero or negative is treated as no date, so the date view is
        // hidden.
        int createdAt = newsletter.getCreatedAt();
        if (createdAt <= 0) {
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            // Multiplying by 1000L widens to long before converting to milliseconds; in int
            // arithmetic any value above 2,147,483 seconds would overflow.
            date.setText(DateTimeUtils.formatRelativeDate(new Date(createdAt * 1000L), true));
        }
        FrescoImageLoader.loadImage(image, newsletter.getPicture(), false);
        // Visibility is set on every bind, so a recycled row never keeps the divider of a
        // previously selected item.
        divider.setVisibility(newsletterItem.selected ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> newsletterItem.listener.onSelected(newsletterItem));
    }
}
