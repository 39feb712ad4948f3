/*
 * Extends the base pager-holder binding with the paginator field. The constructor runs the base
 * lookups first, then finds the paginator by id. unbind clears the paginator before delegating to
 * the base, which clears the inherited fields.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import android.view.View;

import butterknife.internal.Utils;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.viewPager.BaseViewPagerHolder_ViewBinding;
import com.evroren.recradio.view.viewPager.PaginatorView;

public class BannerViewPagerHolder_ViewBinding extends BaseViewPagerHolder_ViewBinding {
    public BannerViewPagerHolder target;

    public BannerViewPagerHolder_ViewBinding(BannerViewPagerHolder target, View source) {
        super(target, source);
        this.target = target;

        target.paginator = Utils.findRequiredViewAsType(source, R.id.paginator, "field 'paginator'", PaginatorView.class);
    }

    @Override
    public void unbind() {
        BannerViewPagerHolder target = this.target;
        // Calling unbind a second time throws, so the base unbind also runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paginator = null;

        super.unbind();
    }
}
