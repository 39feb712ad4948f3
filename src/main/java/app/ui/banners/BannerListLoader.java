/*
 * List item carrying a list of banners, plus a listener with a single loaded callback.
 */
package app.ui.banners;

import com.evroren.recradio.data.model.banners.Banner;

import java.util.List;

public class BannerListLoader extends BaseBannerLoader<List<Banner>> {
    public BannerLoadListener listener;

    public interface BannerLoadListener {
        void onLoaded();
    }
}
