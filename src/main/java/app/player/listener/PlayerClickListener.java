/*
 * Click listener built from a player fragment. It keeps no state, and onClick takes no action.
 */
package app.player.listener;

import android.view.View;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;

public class PlayerClickListener implements View.OnClickListener {
    public PlayerClickListener(PlayerFragment fragment) {
    }

    @Override
    public void onClick(View view) {

    }
}
