/*
 * Adds spacing between RecyclerView items: every item gets the left and right insets, only the
 * first item gets the top inset, and only the last gets the bottom one. Sizes are given in dp and
 * converted to pixels once, in the constructor.
 */
package app.chat.util;

import app.playback2.DisplayUtils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public final void setOffsets(Rect $this$setOffsets, int left, int top, int right, int bottom) {
        $this$setOffsets.left = left;
        $this$setOffsets.top = top;
        $this$setOffsets.right = right;
        $this$setOffsets.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter, itemCount stays null, so no item counts as last and only position 0
        // gets top spacing.
        Integer itemCount = adapter != null ? adapter.getItemCount() : null;
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A single-item list takes this branch, so its only item gets both top and bottom spacing.
        if (childAdapterPosition == 0) {
            this.setOffsets(outRect, this.left, this.top, this.right, itemCount != null && itemCount == 1 ? this.bottom : 0);
        } else if (itemCount != null && childAdapterPosition == itemCount - 1) {
            this.setOffsets(outRect, this.left, 0, this.right, this.bottom);
        } else {
            this.setOffsets(outRect, this.left, 0, this.right, 0);
        }
    }

    public SpacingItemDecoration(Context context, float left, float top, float right, float bottom, int defaultsMask) {
        super();
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        float leftDp = (defaultsMask & 2) != 0 ? 0.0F : left;
        float topDp = (defaultsMask & 4) != 0 ? 8.0F : top;
        float rightDp = (defaultsMask & 8) != 0 ? 0.0F : right;
        float bottomDp = (defaultsMask & 16) != 0 ? 8.0F : bottom;
        this.context = context;
        // The int casts drop any fractional pixels from the dp conversion.
        this.left = (int)DisplayUtils.dpToPx(leftDp, context);
        this.top = (int)DisplayUtils.dpToPx(topDp, this.context);
        this.right = (int)DisplayUtils.dpToPx(rightDp, this.context);
        this.bottom = (int)DisplayUtils.dpToPx(bottomDp, this.context);
    }

}
