package app.client.core.ui.main.fragments.myrecord;

import app.list.base.BaseListView;

import com.evroren.recradio.data.model.podcasts.Podcast;

/**
 * List view for the my-record screen: the places its rows and header buttons lead to.
 */
public interface MyRecordView extends BaseListView {
    void openPodcast(Podcast podcast);

    void requestStoragePermission();

    void openLogin();

    void openDownloads();

    void openPlaylists();

    void openPage(int pageIndex);

    void openSearch(int currentItem);

    void openPremium();

    void openProfile();

    void openAppSettings();

    void updatePremiumButton(boolean isPremium);
}
