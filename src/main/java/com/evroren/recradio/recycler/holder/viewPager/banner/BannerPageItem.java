/*
 * Builds one banner page for a pager. createView inflates the page layout and lets ButterKnife
 * fill the image, text and gradient fields. It then sizes the gradient, shows or hides the caption
 * and starts the image load. The gradient height is computed once and kept in the shared
 * LayoutDimens.cachedHeight, so later pages reuse it. A click on the page calls onLoaded on
 * content, which the holder assigns before the view is created.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import app.adapter.pager.PageItem;
import app.ui.banners.BannerListLoader;
import app.playback2.DisplayUtils;
import app.playback2.FrescoImageLoader;
import app.playback2.LayoutDimens;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.banners.Banner;

public class BannerPageItem extends PageItem {
    public final Banner banner;
    public Unbinder unbinder;

    public SimpleDraweeView image;
    public TextView textView;
    public View gradient;

    /**
     * Must be set before a click arrives, because the click handler calls it with no null check.
     */
    public BannerListLoader.BannerLoadListener content;

    public BannerPageItem(Banner banner) {
        this.banner = banner;
    }

    @Override
    public View createView(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.page_item_banner, container, false);
        // Binding must run first, because gradient, textView and image stay null until it fills
        // them.
        unbinder = ButterKnife.bind(this, view);

        ViewGroup.LayoutParams layoutParams = gradient.getLayoutParams();
        Context context = container.getContext();
        if (LayoutDimens.cachedHeight == null) {
            // Computed from the first container's context only. For example, a long side of 1920
            // px and an aspectRatio of 0.5 give 960.
            LayoutDimens.cachedHeight = (int) (DisplayUtils.getLongSide(context) * LayoutDimens.aspectRatio);
        }
        layoutParams.height = LayoutDimens.cachedHeight;
        gradient.setLayoutParams(layoutParams);
        
        if (TextUtils.isEmpty(banner.getText())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(banner.getText());
        }
        FrescoImageLoader.loadImage(image, banner.getImage(), false);
        view.setOnClickListener(v -> content.onLoaded());
        return view;
    }

}
