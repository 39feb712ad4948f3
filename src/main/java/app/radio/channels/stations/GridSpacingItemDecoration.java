/*
 * Gives each station in a grid its offsets, widening items by spanRatio through negative margins.
 * The first row's middle item is lowered by a full item height. Sizes come from the width passed
 * as columns, the edge margin and the span count. Header items and CheckableItem placeholders get
 * no offsets.
 */
package app.radio.channels.stations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.item.CheckableItem;
import listadapter.adapter.TypedListAdapter;

import com.evroren.recradio.black.R;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	public int spanCount;
	public final float gap;
	public final float bottomOffset;
	public final float edgeMargin;
	public int columns;
	public float spanRatio;
	public boolean hasHeader;

	public GridSpacingItemDecoration(int columns,
						float spanRatio,
						int spanCount,
						boolean hasHeader,
						Context context) {
		this.columns = columns;
		this.spanRatio = spanRatio;
		this.spanCount = spanCount;
		this.hasHeader = hasHeader;
		float infoHeight = context.getResources()
				.getDimension(R.dimen.radio_item_text_height);
		bottomOffset = infoHeight + context.getResources()
				.getDimension(R.dimen.margin_medium);
		edgeMargin = context.getResources()
				.getDimension(R.dimen.margin_big);
		// The gap between neighbours is the edge margin split over the span count.
		gap = edgeMargin / spanCount;
	}

	@Override
	public void getItemOffsets(Rect outRect,
		View view,
		RecyclerView parent,
		RecyclerView.State state) {
		// Example: a width of 1080, edgeMargin 48 and spanCount 3 give size 328, extraWidth 82, dx
		// 41, height 410 and gap 16, so position 0 gets left 48 and right -98.
		float size = (columns - 2 * edgeMargin) / spanCount;
		float extraWidth = (spanRatio - 1) * size;
		float dx = extraWidth / 2;
		float height = size * spanRatio;
		int position = parent.getChildAdapterPosition(view);

		RecyclerView.Adapter adapter = parent.getAdapter();
		if (adapter instanceof TypedListAdapter) {
			TypedListAdapter advAdapter = (TypedListAdapter) adapter;
			// CheckableItem placeholders keep zero offsets.
			if (advAdapter.b(position) instanceof CheckableItem) {
				return;
			}
		}

		// A header at adapter position 0 becomes -1 here and is skipped below.
		if (hasHeader) position--;
		if (position == -1 || position == parent.getAdapter().getItemCount() - 2) {
			return;
		}

		// First row: item 0 at the left edge, item 1 in the middle and lowered, item 2 at the right edge
		float right;
		if (position == 0) {
			outRect.left = (int) edgeMargin;
			right = -extraWidth - gap;
		} else if (position == 1) {
			outRect.top = (int) height;
			outRect.left = (int) (-dx + gap);
			right = -dx + gap;
		} else if (position == 2) {
			outRect.left = (int) (-extraWidth - gap);
			right = edgeMargin;
		} else {
			outRect.top = (int) (height - bottomOffset);
			// From position 3 on, column 0 sits at the left edge, column 1 at the right edge and
			// column 2 in the middle, as 3, 4 and 5 show. Columns above 2 keep zero offsets.
			int column = position % spanCount;
			if (column == 0) {
				outRect.left = (int) edgeMargin;
				right = -extraWidth - gap;
			} else if (column == 1) {
				outRect.left = (int) (-extraWidth - gap);
				right = edgeMargin;
			} else if (column == 2) {
				outRect.left = (int) (-dx + gap);
				right = -dx + gap;
			} else {
				return;
			}
		}
		outRect.right = (int) right;
	}
}
