/*
 * Handles player UI events. Toggling favorite flips the track's flag and, only when a track
 * becomes a favorite, shows its add text through the presenter. The static helpers cast the view
 * to PlayerFragment and either open an ad link or show a track's options menu.
 */
package app.player.listener;

import app.advertising.state.AdState;
import app.recycler.item.StationItem;

import app.util.AppUtils;

import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragment;
import com.evroren.recradio.data.model.meta.MetaTrack;

public class FavoriteToggleListener implements StationItem.StationListener {

    public final PlayerPresenter presenter;

    public FavoriteToggleListener(PlayerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing when the ad has no link; the ad text goes along with the link.
     */
    public static void shareLink(AdState ad, PlayerStateView view) {
        FragmentActivity activity = ((PlayerFragment) view).getActivity();
        String link = ad.link;
        if (link != null) {
            AppUtils.openAdLink(activity, link, ad.text);
        }
    }

    public static void shareTrack(MetaTrack track, PlayerStateView view) {
        FragmentActivity activity = ((PlayerFragment) view).getActivity();
        AppUtils.showUnitOptions(track.getTrack(), activity, null);
    }

    @Override public void onFavoriteToggle(MetaTrack track) {
        // The new state is computed once, so the message check below uses the value that was just
        // set.
        boolean setAsFavorite = !track.isFavorite();
        track.setFavorite(setAsFavorite);
        if (setAsFavorite) presenter.showMessage(track.getAddText(App.appContext));
    }
}
