/*
 * Shows a SearchInputItem's text as a clickable title whose top and bottom padding depend on the
 * item's flags; a tap calls the listener's onSearchSubmit with the item.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.SearchInputItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;

public class TitleHolder extends BaseViewHolder {

    public View titleContainer;

    public TextView title;

    public int titlePadding;

    public TitleHolder(View itemView) {
        super(itemView);
        // Read once per holder from R.dimen.margin_title, in pixels.
        titlePadding = itemView.getContext().getResources().
                getDimensionPixelSize(R.dimen.margin_title);
    }

    @Override
    public void bind(ListItem listItem) {
        SearchInputItem item = (SearchInputItem) listItem;
        this.item = item;
        title.setText(item.a);
        titleContainer.setOnClickListener(view -> item.listener.onSearchSubmit(item));

        // For example, enabled true and visible false give top padding titlePadding and bottom
        // padding 0. Left and right keep their current values.
        titleContainer.setPadding(titleContainer.getPaddingLeft(),
                item.enabled ? titlePadding : 0,
                titleContainer.getPaddingRight(),
                item.visible ? titlePadding : 0);
    }
}
