/*
 * Turns a BoundsItem into an empty spacer row. The Bounds in item.a decide whether the row spans
 * the whole staggered grid, the spacer's height and its background color.
 */
package com.evroren.recradio.recycler.holder;

import app.data.model.Bounds;
import app.recycler.item.BoundsItem;
import listadapter.holder.BaseViewHolder;
import app.adapter.item.ListItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WhiteSpaceHolder extends BaseViewHolder {

    public View whitespace;

    public WhiteSpaceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ListItem listItem) {
        BoundsItem item = (BoundsItem) listItem;
        this.item = item;
        Bounds margin = (Bounds) item.a;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Span is set only under a StaggeredGridLayoutManager; other layout managers leave the
        // row's span untouched.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(margin.inclusive);
            itemView.setLayoutParams(params);
        }

        ViewGroup.LayoutParams spaceLayoutParams = whitespace.getLayoutParams();
        // min is a height in pixels and max is a color int; for example, min 24 gives a strip 24
        // pixels tall.
        spaceLayoutParams.height = margin.min;
        whitespace.setLayoutParams(spaceLayoutParams);
        whitespace.setBackgroundColor(margin.max);
    }
}
