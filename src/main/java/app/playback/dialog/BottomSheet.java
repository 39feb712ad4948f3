/*
 * Builds and shows a modal bottom sheet with one row per BottomSheetItem, each row having an
 * optional icon and a text label. The static lastDialog weak reference lets show refuse to open a
 * second sheet while an earlier one is still showing. Tapping a row cancels the dialog and then
 * runs that item's click listener. Any close of the dialog reaches the caller's DismissCallback
 * through a DismissListener.
 */
package app.playback.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evroren.recradio.black.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class BottomSheet {

    public interface DismissCallback {
        void dismiss();
    }

    /**
     * Held weakly so that a closed dialog, and the activity it references, can be
     * garbage-collected; a cleared reference counts as no open sheet.
     */
    public static WeakReference<BottomSheetDialog> lastDialog;

    public static void show(Activity activity, List<BottomSheetItem> items,
                            DismissCallback dismissCallback) {
        // If the previous sheet is still on screen, the call returns without showing anything, so
        // repeated taps do not stack sheets.
        if (lastDialog != null) {
            BottomSheetDialog dialog = lastDialog.get();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.bottom_sheet, null, false);

        String title = null;
        if (!TextUtils.isEmpty(title)) {
            View titleView = inflater.inflate(R.layout.bottom_sheet_title, layout, false);
            TextView titleTextView = titleView.findViewById(R.id.title);
            titleTextView.setText(title);
            layout.addView(titleView);
        }

        for (BottomSheetItem item : items) {
            // Rows are inflated against the root without attaching, so their layout params
            // resolve; they are then appended in list order.
            View itemView = inflater.inflate(R.layout.bottom_sheet_item, layout, false);
            ImageView iconView = itemView.findViewById(R.id.icon);
            // An iconRes of -1 marks a row with no icon, and GONE lets the label take the icon's
            // space.
            if (item.iconRes != -1) {
                iconView.setImageResource(item.iconRes);
            } else {
                iconView.setVisibility(View.GONE);
            }

            TextView titleTextView = itemView.findViewById(R.id.title);
            titleTextView.setText(TextUtils.isEmpty(item.title) ? activity.getString(item.textRes)
                    : item.title);
            itemView.setOnClickListener(view -> {
                // Cancelling first means the sheet is no longer showing when the listener runs, so
                // the guard above will not block a new sheet that the listener opens.
                dialog.cancel();
                item.clickListener.onItemClick(item);
            });
            layout.addView(itemView);
        }

        dialog.setContentView(layout);
        DismissListener dismissListener = new DismissListener(dismissCallback);
        dialog.setOnDismissListener(dismissListener);
        // Recorded before show, so the next call's guard sees this dialog.
        lastDialog = new WeakReference<>(dialog);
        dialog.show();
    }
}
