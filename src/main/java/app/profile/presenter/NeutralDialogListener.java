/*
 * A shared click listener whose onClick does nothing; the profile presenter uses it as the second
 * action of the Facebook disconnect dialog.
 */
package app.profile.presenter;

import android.content.DialogInterface;

public final class NeutralDialogListener implements DialogInterface.OnClickListener {

    public static final NeutralDialogListener INSTANCE = new NeutralDialogListener();

    private NeutralDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
    }
}
