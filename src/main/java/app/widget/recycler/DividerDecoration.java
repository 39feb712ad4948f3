/*
 * Adds a divider after each row of a RecyclerView except the last. getItemOffsets reserves room
 * for the divider's intrinsic size below or to the right of a row, and onDraw paints the drawable
 * into that room beneath the children. Both methods skip the same rows, so reserved space and
 * drawing stay matched.
 */
package app.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable after every row but the last, starting inset pixels from the row's
 * start. Orientation 1 is a vertical list, 0 a horizontal one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int inset;
    /**
     * Any value other than 1 takes the horizontal branches.
     */
    private final int orientation;

    public DividerDecoration(Context context, @DrawableRes int drawableRes, int inset, int orientation) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.inset = inset;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get space and position 4 gets none; a row with no adapter
        // position, such as one being removed, gets none either.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 1) {
            // A vertical list leaves the gap under the row, sized by the drawable's intrinsic
            // height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are visited, so dividers are painted just for rows on screen.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same skip rule as getItemOffsets, so nothing is drawn where no space was reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == 1) {
                int top = child.getBottom();
                // The inset only shortens the divider at the left edge; it still runs to the
                // child's right edge.
                divider.setBounds(child.getLeft() + inset, top, child.getRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // Here the inset moves the divider's top edge down from the child's top instead.
                divider.setBounds(left, child.getTop() + inset, left + divider.getIntrinsicWidth(), child.getBottom());
            }
            // The one drawable is re-bounded and drawn once per row, so its bounds after the loop
            // belong to the last row drawn.
            divider.draw(canvas);
        }
    }
}
