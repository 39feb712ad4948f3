/*
 * View action that shows a two-button dialog through the hosting activity. The constructor
 * captures the title, the message and both click listeners, and run passes them on when a
 * presenter delivers the action to a view.
 */
package app.presenter;

import app.base.BaseFragment;
import app.base.MvpActivity;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class ShowDialogAction implements WeakViewHolder.ViewAction {
    
    private final String title;
    
    private final String message;
    
    private final DialogInterface.OnClickListener positiveListener;
    
    private final DialogInterface.OnClickListener negativeListener;
    public ShowDialogAction(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.title = title;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public final void run(SingleView view) {
        String title = this.title;
        String message = this.message;
        DialogInterface.OnClickListener positiveListener = this.positiveListener;
        DialogInterface.OnClickListener negativeListener = this.negativeListener;
        // The view must be a BaseFragment or the cast throws. When getActivity returns null or the
        // host is not an MvpActivity, no dialog is shown and the action is simply consumed.
        FragmentActivity hostFragment = ((BaseFragment) view).getActivity();
        if (hostFragment != null && (hostFragment instanceof MvpActivity)) {
            ((MvpActivity) hostFragment).showDialog(title, message, positiveListener, negativeListener);
        }
    }
}
