/*
 * View contract for the main screen: the deep link router calls these to open screens, show a
 * station, podcast, news or event, or open a URL.
 */
package app.main.deeplink;

import app.presenter.MessageAndFlagView;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;

public interface MainView extends MessageAndFlagView {

    void showMainScreen();

    void showEvent(String url);

    void showNews(String str);

    void showPodcast(Podcast podcast);

    void showStation(Station station);

    void showMyRecords();

    void showSignIn();

    void showSignUp();

    void openUrl(String url);
}
