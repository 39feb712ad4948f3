package app.main.deeplink;

import a.f.a.b.k.d_2;

import com.evroren.recradio.activity.main.MainActivity;

import o.a.a_2;

/**
 * The activity argument is ignored, and every exception goes to a_2.d.a.
 */
public class ExceptionListener implements d_2 {

    public ExceptionListener(MainActivity activity) {
    }

    @Override
    public void a(Exception e) {
        a_2.d.a(e);
    }

}
