/*
 * Fills the view fields of a BannerPageItem from its inflated page, looking each one up by id and
 * requiring the right type. unbind nulls those fields and drops the target, so the item no longer
 * holds its views.
 */
package com.evroren.recradio.recycler.holder.viewPager.banner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evroren.recradio.black.R;

public class BannerPageItem_ViewBinding implements Unbinder {
    public BannerPageItem target;

    public BannerPageItem_ViewBinding(BannerPageItem target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.textView = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.text, "field 'textView'", TextView.class);
        target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
    }

    @Override
    public void unbind() {
        BannerPageItem target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.textView = null;
        target.gradient = null;
    }
}
