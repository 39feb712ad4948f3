/*
 * One row of a BottomSheet: its label, an icon resource (-1 for none) and the listener that
 * receives this item when the row is tapped.
 */
package app.playback.dialog;

public class BottomSheetItem {
    public final String title;
    public final int textRes;
    public final int iconRes;
    public final ItemClickListener clickListener;

    public BottomSheetItem(String title, int iconRes, ItemClickListener clickListener) {
        this.title = title;
        this.textRes = -1;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(BottomSheetItem item);
    }
}
