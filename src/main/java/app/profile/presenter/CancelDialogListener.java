/*
 * A shared click listener whose onClick does nothing; the profile presenter uses it as the cancel
 * action of the VK disconnect dialog.
 */
package app.profile.presenter;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
    }
}
