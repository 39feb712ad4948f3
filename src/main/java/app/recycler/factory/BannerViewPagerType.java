/*
 * View type that inflates item_banner_view_pager into a BannerViewPagerHolder; ItemTypeRegistry
 * registers it for the BannerListLoader class, so those entries render with this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.viewPager.banner.BannerViewPagerHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class BannerViewPagerType extends LayoutViewType {

    public BannerViewPagerType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_view_pager;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new BannerViewPagerHolder(view);
    }

}
