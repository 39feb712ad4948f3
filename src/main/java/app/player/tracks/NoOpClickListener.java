/*
 * Click listener that ignores both the fragment it is given and every click.
 */
package app.player.tracks;

import android.view.View;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;

public class NoOpClickListener
        implements View.OnClickListener {

    public NoOpClickListener(TracksPlayerFragment fragment) {
    }

    @Override
    public void onClick(View v) {
    }

}
