/*
 * Shows the premium offer: a description with tappable links, year and month price buttons and a
 * close button, with clicks wired to a PremiumPresenter by the binding class. onCreateView hides
 * the progress bar, moves the close button below the status bar and pads the scroll view for the
 * system bars. It then follows later bar changes through a SystemBarsUtils listener, which
 * onDestroyView removes. Both goBack and onPremiumActivated leave through the activity's back
 * handling.
 */
package com.evroren.recradio.activity.premium.fragment;

import app.base.BaseFragment;
import app.presenter.BasePresenter;
import app.premium.presenter.PremiumPresenter;
import app.premium.presenter.PremiumPresenterView;
import app.playback2.SystemBarsUtils;
import app.playback.link.ActivityLinkMovement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evroren.recradio.black.R;

public class PremiumFragment extends BaseFragment implements PremiumPresenterView {

    public View progressBar;
    public View scrollView;
    public View close;
    public TextView premiumDescription;
    public TextView yearPrice;
    public TextView monthPrice;
    public View buttonYear;
    public View buttonMonth;

    @Override
    public BasePresenter createPresenter() {
        return new PremiumPresenter(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_premium;
    }

    public void goBack() {
        // Uses the hosting activity's back handling, so any override there, such as
        // PremiumActivity passing back to its presenter, runs instead of a plain finish.
        getActivity().onBackPressed();
    }

    // Premium is active, so this screen has nothing left to sell and closes.
    public void onPremiumActivated() {
        goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // The progress bar starts hidden.
        progressBar.setVisibility(View.GONE);

        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) close.getLayoutParams();
        // Close button top margin is status bar height plus margin_big, e.g. 24 + 16 = 40 px.
        layoutParams.setMargins(
                layoutParams.leftMargin,
                SystemBarsUtils.getStatusBarHeight(getActivity()) +
                        getResources().getDimensionPixelSize(R.dimen.margin_big),
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        close.setLayoutParams(layoutParams);

        ActivityLinkMovement linkMovement = new ActivityLinkMovement(getActivity());
        // A highlight color of 0 is fully transparent, so tapping a link shows no highlight.
        premiumDescription.setHighlightColor(0);
        // The movement method makes links in the description clickable and handles them with the
        // hosting activity.
        premiumDescription.setMovementMethod(linkMovement);

        // Apply the current bar sizes now, then follow later changes. The listener is removed in
        // onDestroyView().
        applyInsets();
        SystemBarsUtils.listeners.add(insetsListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SystemBarsUtils.listeners.remove(insetsListener);
    }

    public SystemBarsUtils.OnBarsChangeListener insetsListener = new SystemBarsUtils.OnBarsChangeListener() {
        @Override
        public void onChanged() {
            PremiumFragment.onInsetsChanged(PremiumFragment.this);
        }
    };

    public static void onInsetsChanged(PremiumFragment fragment) {
        fragment.applyInsets();
    }

    // Keeps the scrolling content clear of the status and navigation bars.
    public final void applyInsets() {
        // scrollView is null once the binding has been cleared, so a bar change arriving then is
        // ignored.
        if (scrollView != null) {
            // Top padding follows the status bar and bottom padding the navigation bar; side
            // padding is kept as is.
            scrollView.setPadding(
                    scrollView.getPaddingLeft(),
                    SystemBarsUtils.getStatusBarHeight(getActivity()),
                    scrollView.getPaddingRight(),
                    SystemBarsUtils.getNavigationBarHeight(getActivity()));
        }
    }
}
