/*
 * Adapts a BottomSheet.DismissCallback to the platform dialog dismiss listener, so the callback
 * runs each time the sheet closes, including after a row tap.
 */
package app.playback.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    private final BottomSheet.DismissCallback dialog;

    public DismissListener(BottomSheet.DismissCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
