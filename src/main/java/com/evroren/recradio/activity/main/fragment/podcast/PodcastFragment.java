/*
 * Detail screen for one podcast: a list under a collapsing header with cover image, titles and
 * follow and listen controls. newInstance puts the podcast into the arguments through Parceler,
 * createPresenter takes it back out and builds a PodcastPresenter, and onCreateView then reads the
 * presenter's header heights to size the list, header, toolbar and app bar before filling in the
 * name and cover. setFollowState switches the follow button between its follow and unfollow looks.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import app.presenter.BasePresenter;
import app.playback2.FrescoImageLoader;
import app.playback2.SystemBarsUtils;
import app.ui.podcast.PodcastPresenter;
import app.ui.podcast.PodcastView;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import org.parceler.Parcels;

public class PodcastFragment extends BaseListFragment implements PodcastView {

    /**
     * View fields are assigned by PodcastFragment_ViewBinding and set back to null by its unbind.
     */
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public HeaderInterceptRelativeLayout headerContainer;
    public SimpleDraweeView podcastImage;
    public TextView title;
    public TextView smallTitle;
    public View headerBackContainer;
    public View headerBack;
    public TextView tracksCount;
    public View listenButton;
    public ImageView listenImage;
    public View followButton;
    public ImageView followButtonImage;
    public TextView followButtonText;

    /**
     * Set in createPresenter from the arguments; onCreateView reads it, so createPresenter must
     * run first.
     */
    public Podcast podcast;

    public static PodcastFragment newInstance(Podcast podcast) {
        final PodcastFragment podcastFragment = new PodcastFragment();
        final Bundle bundle = new Bundle();
        // Parcels.wrap makes the podcast parcelable; createPresenter reads it back with the same
        // "podcast" key.
        bundle.putParcelable("podcast", Parcels.wrap(podcast));
        podcastFragment.setArguments(bundle);
        return podcastFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Arguments must come from newInstance; without them getArguments() is null and this line
        // throws.
        podcast = (Podcast) Parcels.unwrap(getArguments().getParcelable("podcast"));
        return new PodcastPresenter(this, podcast);
    }

    @Override
    public int getLayoutRes() {
        return com.evroren.recradio.black.R.layout.fragment_podcast;
    }

    @Override
    public int getBottomPadding() {
        return SystemBarsUtils.getBottomInset(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        final ViewGroup.MarginLayoutParams recyclerViewLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // The negative top margin equals the expanded header height, e.g. a 300 px header gives
        // -300, so the list starts behind the header.
        recyclerViewLayoutParams.setMargins(recyclerViewLayoutParams.leftMargin, -((PodcastPresenter) presenter).getHeaderHeight(),
                recyclerViewLayoutParams.rightMargin, recyclerViewLayoutParams.bottomMargin);
        recyclerView.setLayoutParams(recyclerViewLayoutParams);

        final ViewGroup.LayoutParams headerLayoutParams = headerContainer.getLayoutParams();
        headerLayoutParams.height = ((PodcastPresenter) presenter).getHeaderHeight();
        headerContainer.setLayoutParams(headerLayoutParams);

        final ViewGroup.MarginLayoutParams headerBackContainerLayoutParams = (ViewGroup.MarginLayoutParams) headerBackContainer.getLayoutParams();
        // The back control's container is pushed down by the status bar height so it sits below
        // the status bar.
        headerBackContainerLayoutParams.setMargins(headerBackContainerLayoutParams.leftMargin, SystemBarsUtils.getStatusBarHeight(getActivity()),
                headerBackContainerLayoutParams.rightMargin, headerBackContainerLayoutParams.bottomMargin);
        headerBackContainer.setLayoutParams(headerBackContainerLayoutParams);

        final ViewGroup.LayoutParams toolbarLayoutParams = toolbar.getLayoutParams();
        // Unlike the account screen, the toolbar height comes entirely from the presenter.
        toolbarLayoutParams.height = ((PodcastPresenter) presenter).getCollapsedHeaderHeight();
        toolbar.setLayoutParams(toolbarLayoutParams);

        final ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // The app bar, header container and list offset all use the same presenter header height.
        layoutParams.height = ((PodcastPresenter) presenter).getHeaderHeight();
        appBarLayout.setLayoutParams(layoutParams);
        appBarLayout.requestLayout();

        // The same name fills both the expanded title and the collapsed small title.
        title.setText(podcast.getName());
        smallTitle.setText(podcast.getName());

        podcastImage.getHierarchy().setProgressBarImage(AppUtils.createCircleDrawable());
        // Loads the vertical cover; a circular progress drawable shows until it arrives.
        FrescoImageLoader.loadImage(podcastImage, podcast.getCoverVertical(), false);

        return view;
    }

    /**
     * true shows the following icon and unfollow label on the empty orange background; false shows
     * the follow icon and follow label on the orange background. Only these three views are
     * touched.
     */
    public void setFollowState(boolean favorite) {
        if (favorite) {
            followButton.setBackgroundResource(com.evroren.recradio.black.R.drawable.empty_orange_button_bg_selector);
            followButtonImage.setImageResource(com.evroren.recradio.black.R.drawable.ic_following);
            followButtonText.setText(com.evroren.recradio.black.R.string.unfollow);
        } else {
            followButton.setBackgroundResource(com.evroren.recradio.black.R.drawable.orange_button_bg_selector);
            followButtonImage.setImageResource(com.evroren.recradio.black.R.drawable.ic_follow);
            followButtonText.setText(com.evroren.recradio.black.R.string.follow);
        }
    }
}
