/*
 * Options handler on a podcast track row that shows the record actions for its track through the
 * presenter's runOrQueue.
 */
package app.ui.podcast;

import app.presenter.WeakViewHolder;
import app.ui.playlist.track.StyledTrackUnit;
import app.util.AppUtils;

import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.data.model.podcast.PodcastTrack;

public class PodcastTrackOptionsListener implements StyledTrackUnit.TrackUnitClickListener {
    public final PodcastTrack track;
    public final PodcastPresenter presenter;

    public PodcastTrackOptionsListener(PodcastPresenter podcastPresenter, PodcastTrack podcastTrack) {
        this.presenter = podcastPresenter;
        this.track = podcastTrack;
    }

    @Override
    public void onClick(StyledTrackUnit styledTrackUnit) {
        WeakViewHolder presenter = this.presenter;
        PodcastTrack track = this.track;
        // The view is cast to PodcastFragment to reach its activity, and null is passed as the
        // last argument.
        presenter.runOrQueue((WeakViewHolder.ViewAction<PodcastView>) view -> AppUtils.showRecordActions(track, ((PodcastFragment) view).getActivity(), null));
    }
}
