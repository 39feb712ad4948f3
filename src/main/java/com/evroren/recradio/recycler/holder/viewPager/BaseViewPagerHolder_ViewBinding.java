/*
 * Binds the pager and no-data views of BaseViewPagerHolder by id and clears them on unbind. A
 * missing view, or a view under view_pager that is not a ViewPager, throws at construction.
 */
package com.evroren.recradio.recycler.holder.viewPager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class BaseViewPagerHolder_ViewBinding implements Unbinder {
  public BaseViewPagerHolder target;

  public BaseViewPagerHolder_ViewBinding(BaseViewPagerHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind() {
    BaseViewPagerHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.noData = null;
  }
}
