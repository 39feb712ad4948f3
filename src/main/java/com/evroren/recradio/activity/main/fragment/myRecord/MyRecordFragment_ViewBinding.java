/*
 * Butter Knife binder for the account screen: after the base list binder runs, it assigns the
 * fragment's view fields from the inflated layout and wires the avatar and profile views to the
 * fragment's MyRecordViewModel. It keeps the target and the two clickable views so unbind can null
 * the fields, drop the listeners and then call the base unbind; a second unbind throws.
 */
package com.evroren.recradio.activity.main.fragment.myRecord;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.client.core.ui.main.fragments.myrecord.MyRecordViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {

    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    public MyRecordFragment target;

    /**
     * Same view object as target.avatarImage, kept so unbind can remove its listener after the
     * fragment field is cleared.
     */
    public View avatarImageView;
    public View profileView;

    public MyRecordFragment_ViewBinding(MyRecordFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing from the layout or the
        // view has the wrong type.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source,
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source,
                R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = Utils.findRequiredViewAsType(source,
                R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        // findRequiredView stores the raw view in avatarImageView, and castView then checks it is
        // a SimpleDraweeView before assigning avatarImage.
        target.avatarImage = Utils.castView(
                avatarImageView = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onAvatarImageClick'"),
                R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
        // The presenter is cast when the click happens, so by then it must be a MyRecordViewModel.
        // A tap on the avatar opens the profile.
        avatarImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((MyRecordViewModel) target.presenter).onAvatarImageClick();
            }
        });
        target.goToPremium = Utils.findRequiredViewAsType(source,
                R.id.go_to_premium, "field 'goToPremium'", TextView.class);
        target.premiumCircle = Utils.findRequiredView(source,
                R.id.premium_circle, "field 'premiumCircle'");

        // The profile view has no field on the fragment; it is held here only for its click
        // listener, which opens the profile.
        profileView = Utils.findRequiredView(source, R.id.profile, "method 'onProfileClick'");
        profileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((MyRecordViewModel) target.presenter).onProfileClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling the field, so the fragment's fields below are
        // still reachable.
        MyRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.headerContainer = null;
        target.avatarImage = null;
        target.goToPremium = null;
        target.premiumCircle = null;

        avatarImageView.setOnClickListener(null);
        avatarImageView = null;
        profileView.setOnClickListener(null);
        profileView = null;

        // The base binder is unbound last, after this class's fields and listeners.
        super.unbind();
    }
}
