package app.chat.notification;

import a.i.i1;
import a.i.r0;

import android.content.Intent;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.MainActivity;

public class NotificationOpenedHandler implements i1.n_2 {

    @Override
    public void a(r0 result) {
        // Any failure while reading the link or starting the activity is caught here, so it stays
        // in this callback.
        try {
            String link = result.a.a.f.optString("link");
            Intent intent = new Intent(App.appContext, MainActivity.class);
            intent.putExtra("link", link);
            // NEW_TASK is required to start an activity from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        } catch (Throwable e) {
            o.a.a_2.d.a(e);
        }
    }
}
