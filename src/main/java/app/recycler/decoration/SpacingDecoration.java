/*
 * Adds horizontal gaps between RecyclerView items by giving each item after the first a left
 * offset of half the configured spacing.
 */
package app.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int halfSpacing;

    public SpacingDecoration(int spacing) {
        // Integer division rounds down, e.g. spacing 16 gives 8 and spacing 5 gives 2.
        halfSpacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(
            @NonNull final Rect outRect,
            @NonNull final View view,
            @NonNull final RecyclerView parent,
            @NonNull final RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // -1 means the view has no adapter position; such views keep a zero offset.
        if (position != -1) {
            // Every item except the first is shifted by half the spacing
            if (position > 0) {
                outRect.left = halfSpacing;
            }
        }
    }

}
