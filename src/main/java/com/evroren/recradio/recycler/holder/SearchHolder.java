/*
 * Binds a SettingsItem to a search row. The item's four int fields set the container padding, the
 * row spans the whole width of a staggered grid, and a clickable overlay shows only while the item
 * is enabled. bind installs overlayCallback as the item's toggleListener, so a later toggle
 * reaches updateOverlayVisibility without a rebind.
 */
package com.evroren.recradio.recycler.holder;

import app.recycler.item.SettingsItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SearchHolder extends BaseViewHolder {

    public View searchOverlay;

    public View searchContainer;

    /**
     * Kept in a field so every bind hands the same listener object to whichever SettingsItem is
     * current.
     */
    public SettingsItem.ToggleListener overlayCallback = new SettingsItem.ToggleListener() {
        @Override
        public void onToggled(boolean toggled) {
            updateOverlayVisibility();
        }
    };

    public SearchHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item) {
        SettingsItem settings = (SettingsItem) item;
        this.item = settings;
        // Padding order is left, top, right, bottom, taken from min, max, step and value in that
        // order.
        searchContainer.setPadding(settings.min, settings.max, settings.step,
                settings.value);

        // The search row spans all columns of a staggered grid
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
        }

        settings.toggleListener = overlayCallback;
        searchOverlay.setOnClickListener(v -> settings.sliderListener.onSliderChanged(settings));
        updateOverlayVisibility();
    }

    public final void updateOverlayVisibility() {
        SettingsItem item = (SettingsItem) this.item;
        // Skips the update before the first bind or while getOwner() returns null. INVISIBLE below
        // keeps the overlay's space in the layout, whereas GONE would remove it.
        if (item == null || getOwner() == null) {
            return;
        }
        // Only the overlay is shown or hidden; the row itself and its search field stay visible.
        searchOverlay.setVisibility(item.enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
