/*
 * Hosts tabbed navigation over a FragNavController, with one fragment stack per tab whose roots
 * come from getTabFragment. onCreate builds the navigator into R.id.content and routes its
 * transactions through FragmentChangeListener to onTabSelected. It also listens for window insets,
 * publishing top and bottom insets to ViewChangeRegistry, a capped bottom height to
 * SystemBarsUtils, and an offset to subscribed inset listeners. Back presses, tab reselection and
 * fragment pushes all act on the navigator, which onSaveInstanceState persists. The keyboard is
 * hidden before default back and on each navigator transaction.
 */
package app.base;

import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import app.playback2.SystemBarsUtils;
import app.playback2.ViewChangeRegistry;
import app.playback.listener.BitrateListener;
import app.presenter.MessageAndFlagView;
import app.presenter.ViewModelPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import androidx.core.view.ViewCompat;

import timber.log.Timber;

import com.evroren.recradio.black.R;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;

public abstract class BaseTabActivity<T extends ViewModelPresenter> extends MvpActivity<T> implements MessageAndFlagView {

    /**
     * Built in onCreate; handleBackPress, getStackSize, showFlagged and pushFragment dereference
     * it without a check, so onCreate must have run first.
     */
    public FragNavController navigator;

    public abstract int getLayoutRes();
    
    public abstract int getTabCount();
    
    /**
     * Called about one millisecond after each navigator transaction whose fragment is a
     * BaseFragment, through onTabSelected.
     */
    public abstract void onFragmentReady(BaseFragment fragment);
    
    /**
     * Serves both as the navigator's root factory and as the source of a fresh root in
     * showFlagged.
     */
    public abstract Fragment getTabFragment(int index);

    /**
     * Last top system window inset in pixels, written by the insets listener; 0 until the first
     * dispatch.
     */
    public int insetTop;

    /**
     * Last bottom system window inset in pixels; getInsetOffset turns it into the value given to
     * inset listeners.
     */
    public int insetBottom;

    /**
     * Throws ClassCastException if the navigator's current fragment is not a BaseFragment; null
     * before the navigator exists.
     */
    public BaseFragment getCurrentFragment() {
        return navigator != null ? (BaseFragment) navigator.getCurrentFrag() : null;
    }
    
    /**
     * Identity by default, so a bottom inset of 48 reaches listeners as 48; every delivery goes
     * through this method.
     */
    public int getInsetOffset(int bottom) {
        return bottom;
    }

    /**
     * A HashSet, so adding the same listener twice keeps one entry, though each add still triggers
     * an immediate callback.
     */
    public Set<BitrateListener> insetListeners = new HashSet<>();

    public void addInsetListener(BitrateListener l) {
        insetListeners.add(l);
        // A subscriber added after the last inset dispatch starts from the stored insetBottom
        // instead of waiting for the next one.
        l.onBitrateChanged(getInsetOffset(insetBottom));
    }

    public void removeInsetListener(BitrateListener l) {
        insetListeners.remove(l);
    }
    
    /**
     * With handled true, the fragment and stack checks are skipped. Otherwise the current fragment
     * may intercept. A stack of more than one fragment pops one fragment with a slide, while a
     * single fragment or no stack falls to default back. An IllegalStateException is logged and
     * swallowed.
     */
    public void handleBackPress(boolean handled) {
        try {
            if (handled) {
                hideKeyboard();
                // Calling super skips this class's onBackPressed override, which would re-enter
                // handleBackPress(false); BaseActivity.onBackPressed still sets backPressed.
                super.onBackPressed();
            } else {
                BaseFragment fragment = getCurrentFragment();
                if (fragment == null || !fragment.interceptBack()) {
                    Stack<Fragment> fragments = navigator.getCurrentStack();
                    // An empty stack (size 0) also takes the pop branch, since the test is size !=
                    // 1.
                    if (fragments != null && fragments.size() != 1) {
                        navigator.popFragments(1, getSlideTransition());
                    } else {
                        hideKeyboard();
                        super.onBackPressed();
                    }
                }
            }
        } catch (IllegalStateException throwable) {
            Timber.e(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress(false);
    }

    public void onTabSelected(Fragment fragment) {
        // Runs for every navigator transaction, tab switches and in-stack pushes or pops alike.
        hideKeyboard();
        if (fragment instanceof BaseFragment) {
            // new Handler() uses the current thread's looper, so onFragmentReady runs on a later
            // pass of the message loop rather than inside the transaction callback; anything it
            // throws is logged.
            new Handler().postDelayed(() -> {
                try {
                    onFragmentReady((BaseFragment) fragment);
                } catch (Throwable t) {
                    Timber.e(t);
                }
            }, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only visible fragments in the manager's top-level list are passed the result.
            if (fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must contain R.id.content, the container the navigator builds fragments into.
        setContentView(getLayoutRes());

        // savedInstanceState lets the navigator restore the selected tab and each tab's stack from
        // what onSaveInstanceState wrote.
        navigator = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.content)
                .rootFragmentListener(this::getTabFragment, getTabCount())
                .transactionListener(new FragmentChangeListener(this))
                .build();
        
        // Bound after setContentView so the views it looks up already exist.
        ButterKnife.bind(this);

        View view = findViewById(R.id.content);
        if (view != null) {
            // If the layout lacks R.id.content, no insets listener is set and insetTop and
            // insetBottom stay 0.
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                insetTop = insets.getSystemWindowInsetTop();
                insetBottom = insets.getSystemWindowInsetBottom();
                // The cached values are static fields of ViewChangeRegistry, so its listeners fire
                // only when the top or bottom inset differs from the last value any activity
                // stored.
                if (!Objects.equals(insetTop, ViewChangeRegistry.cachedHeight) ||
                        !Objects.equals(insetBottom, ViewChangeRegistry.cachedOffset)) {
                    ViewChangeRegistry.cachedHeight = insetTop;
                    ViewChangeRegistry.cachedOffset = insetBottom;
                    for (ViewChangeRegistry.OnViewChangeListener listener : ViewChangeRegistry.listeners) {
                        listener.onChanged();
                    }
                }

                // Caps the bar height at this value: with insetBottom 150 and a height of 126.7,
                // navBarHeight becomes 126 after the int cast; with insetBottom 0 it becomes 0.
                float topNavHeight = SystemBarsUtils.getBottomNavigationHeight(this);
                int newBarHeight = insetBottom > topNavHeight ? (int) topNavHeight : insetBottom;
                if (!Objects.equals(newBarHeight, SystemBarsUtils.navBarHeight)) {
                    SystemBarsUtils.navBarHeight = newBarHeight;
                    for (SystemBarsUtils.OnBarsChangeListener listener : SystemBarsUtils.listeners) {
                        listener.onChanged();
                    }
                }

                // Unlike the two registries above, inset listeners are called on every dispatch,
                // even when nothing changed.
                int offset = getInsetOffset(insetBottom);
                for (BitrateListener l : insetListeners) {
                    l.onBitrateChanged(offset);
                }

                // Returning consumed insets stops the system window insets from being passed on to
                // the children of R.id.content.
                return insets.consumeSystemWindowInsets();
            });
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Navigator state (selected tab and each tab's fragment stack) goes under its own keys.
        if (navigator != null) {
            navigator.onSaveInstanceState(outState);
        }
    }

    public int getStackSize() {
        // Returns 0 when the navigator has no current stack.
        Stack<Fragment> fragments = navigator.getCurrentStack();
        return fragments != null ? fragments.size() : 0;
    }
    
    /**
     * Builds a new options object per call; the third and fourth animations play when the pushed
     * fragment is popped.
     */
    public final FragNavTransactionOptions getSlideTransition() {
        return FragNavTransactionOptions.newBuilder()
                .customAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right)
                .build();
    }
    
    /**
     * Sets only enter and exit animations, with no pop animations.
     */
    public final FragNavTransactionOptions getFadeTransition() {
        return FragNavTransactionOptions.newBuilder()
                .customAnimations(R.anim.fade_in, R.anim.fade_out)
                .build();
    }

    /**
     * Same tab without forceBack and deeper than one: one slide step, then return. Another tab:
     * onTabLeave runs, the tab switches with a fade, and the method returns unless forceBack.
     * Every other case falls through to clearing the stack with a slide, then replacing its root
     * with a new getTabFragment(index).
     */
    @Override
    public void showFlagged(int index, boolean forceBack) {
        if (navigator.getCurrentStackIndex() == index) {
            // With forceBack false and a stack of 3, the stack is cleared back to its root and the
            // method returns; forceBack, or a stack of exactly one, goes on to rebuild the root.
            if (!forceBack && getStackSize() != 1) {
                navigator.clearStack(getSlideTransition());
                return;
            }
        } else {
            BaseFragment current = getCurrentFragment();
            if (current != null) {
                // onTabLeave runs before the switch, while the leaving fragment is still current.
                current.onTabLeave();
            }
            navigator.switchTab(index, getFadeTransition());
            if (!forceBack) {
                return;
            }
        }
        navigator.clearStack(getSlideTransition());
        // The tab restarts from a new getTabFragment instance rather than the retained root.
        navigator.replaceFragment(getTabFragment(index), getFadeTransition());
    }

    public void pushFragment(BaseFragment fragment) {
        // Adds only to the current tab's stack; BaseFragment.pushFragment routes here.
        navigator.pushFragment(fragment, getSlideTransition());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up button goes through the same back logic, including fragment
            // interception and stack pops.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showSoftKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus is requested first because the input method targets the focused view; with
                // no InputMethodManager nothing happens.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        } catch (Throwable t) {
            Timber.e(t);
        }
    }

    /**
     * Uses the focused view's window. With nothing focused, it falls back to the root of the
     * current fragment's view. Errors are logged.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            focusedView.getWindowToken(),
                            0);
                } else {
                    BaseFragment fragment = getCurrentFragment();
                    if (fragment != null) {
                        View view = fragment.getView();
                        if (view != null) {
                            View rootView = view.getRootView();
                            if (rootView != null) {
                                inputMethodManager.hideSoftInputFromWindow(
                                        rootView.getWindowToken(),
                                        0);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Timber.e(t);
        }
    }

}
