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

import e.c.b_2;
import e.c.c_2;

/**
 * Assigns MyRecordFragment's views and click listeners from the inflated layout, and unbind undoes
 * both. Each instance serves one fragment, and unbind may run only once.
 */
public class MyRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {

    public MyRecordFragment target;

    public View avatarImageView;
    public View profileView;

    public MyRecordFragment_ViewBinding(MyRecordFragment target, View source) {
        super(target, source);

        this.target = target;

        target.coordinatorLayout = c_2.b(source,
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = c_2.b(source,
                R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = c_2.b(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerContainer = c_2.b(source,
                R.id.header_container, "field 'headerContainer'", HeaderInterceptRelativeLayout.class);
        // The avatar view is also kept in avatarImageView, so unbind can still remove its listener
        // after the fragment field is nulled.
        target.avatarImage = c_2.a(
                avatarImageView = c_2.a(source, R.id.avatar_image, "field 'avatarImage' and method 'onAvatarImageClick'"),
                R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
        // The presenter is cast when the click happens, so by then it must be a MyRecordViewModel.
        // A tap on the avatar opens podcasts.
        avatarImageView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                ((MyRecordViewModel) target.presenter).openPodcasts();
            }
        });
        target.goToPremium = c_2.b(source,
                R.id.go_to_premium, "field 'goToPremium'", TextView.class);
        target.premiumCircle = c_2.a(source,
                R.id.premium_circle, "field 'premiumCircle'");

        // The profile view has no field on the fragment; it is held here only for its click
        // listener, which opens tracks.
        profileView = c_2.a(source, R.id.profile, "method 'onProfileClick'");
        profileView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                ((MyRecordViewModel) target.presenter).openTracks();
            }
        });
    }

    @Override
    public void unbind() {
        MyRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind throw instead of touching
        // views that were already released.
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

        // The superclass clears the shared list views last.
        super.unbind();
    }
}
