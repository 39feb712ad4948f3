/*
 * Shows one station tag as a toggle button. A tap flips the tapped item's selected flag and clears
 * the flag on every other StationTagItem in the presenter's tags header. It then asks the
 * presenter to update its tags and refresh.
 */
package com.evroren.recradio.recycler.holder;

import app.data.model.PageInfo;
import app.radio.channels.stations.StationsPresenter;
import app.radio.channels.stations.TagSelectionListener;
import app.recycler.item.StationTagItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.widget.Button;

public class TagHolder extends BaseViewHolder {

    public Button button;

    public TagHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item) {
        StationTagItem stationTagItem = (StationTagItem) item;
        this.item = stationTagItem;
        button.setText(stationTagItem.a.getName());
        // Restores the stored selection, so a recycled button never shows the state of an earlier
        // tag.
        button.setSelected(stationTagItem.selected);
        button.setOnClickListener(v -> {
            // Tapping an already selected tag deselects it, so zero tags can end up selected.
            stationTagItem.selected = !stationTagItem.selected;
            button.setSelected(stationTagItem.selected);
            TagSelectionListener listener = (TagSelectionListener) stationTagItem.listener;
            // Deselect every other tag so at most one stays selected
            if (StationsPresenter.getTagsHeader(listener.presenter) != null) {
                for (ListItem listItem : ((PageInfo) StationsPresenter.getTagsHeader(listener.presenter).
                        a).items) {
                    if (listItem instanceof StationTagItem) {
                        StationTagItem tagItem = (StationTagItem) listItem;
                        if (tagItem.a.getId() != stationTagItem.a.getId()) {
                            tagItem.selected = false;
                        }
                    }
                }
            }
            listener.presenter.updateTags();
            listener.presenter.refresh();
        });
        button.requestLayout();
    }
}
