package app.main.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

import com.evroren.recradio.activity.main.MainActivity;

import timber.log.Timber;

/**
 * The activity argument is ignored, and every exception is logged.
 */
public class ExceptionListener implements OnFailureListener {

    public ExceptionListener(MainActivity activity) {
    }

    @Override
    public void onFailure(Exception e) {
        Timber.e(e);
    }

}
