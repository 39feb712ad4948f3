/*
 * View holder for the loading row; binding only stores the item, cast to LoadingItem, so binding
 * any other item type throws ClassCastException.
 */
package app.recycler.holder;

import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import app.recycler.item.LoadingItem;

import android.view.View;

public class LoadingHolder extends BaseViewHolder {

    public LoadingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item) {
        this.item = (LoadingItem) item;
    }
}
