/*
 * A shared click listener whose onClick does nothing; the profile presenter uses it as the
 * negative action of the logout confirmation dialog.
 */
package app.profile.presenter;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
    }
}
