package app.base;

import a.h.a.a_2;
import a.h.a.d_2;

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

import c.i.l.a0;
import c.i.l.r;

import com.evroren.recradio.black.R;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;

import org.json.JSONArray;

/**
 * Tab activity with a fragment stack per tab. Window insets are spread to registries and
 * listeners, and back and tab switches are routed through navigator.
 */
public abstract class BaseTabActivity<T extends ViewModelPresenter> extends MvpActivity<T> implements MessageAndFlagView {

    public a_2 navigator;

    public abstract int getLayoutRes();
    
    public abstract int getTabCount();
    
    public abstract void onFragmentReady(BaseFragment fragment);
    
    public abstract Fragment getTabFragment(int index);

    public int insetTop;

    public int insetBottom;

    public BaseFragment getCurrentFragment() {
        return navigator != null ? (BaseFragment) navigator.a() : null;
    }
    
    public int getInsetOffset(int bottom) {
        return bottom;
    }

    public Set<BitrateListener> insetListeners = new HashSet<>();

    /**
     * A new listener gets the current offset immediately instead of waiting for the next inset
     * change.
     */
    public void addInsetListener(BitrateListener l) {
        insetListeners.add(l);
        l.onChanged(getInsetOffset(insetBottom));
    }

    public void removeInsetListener(BitrateListener l) {
        insetListeners.remove(l);
    }
    
    /**
     * With handled true, the fragment and stack checks are skipped. Otherwise the current fragment
     * may intercept. A stack of more than one fragment calls navigator.k.a(1, slide), while a
     * single fragment or no stack falls to default back. An IllegalStateException is logged and
     * swallowed.
     */
    public void handleBackPress(boolean handled) {
        try {
            if (handled) {
                hideKeyboard();
                super.onBackPressed();
            } else {
                BaseFragment fragment = getCurrentFragment();
                if (fragment == null || !fragment.interceptBack()) {
                    Stack<Fragment> fragments = navigator.b();
                    if (fragments != null && fragments.size() != 1) {
                        navigator.k.a(1, getSlideTransition());
                    } else {
                        hideKeyboard();
                        super.onBackPressed();
                    }
                }
            }
        } catch (IllegalStateException throwable) {
            o.a.a_2.d.a(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress(false);
    }

    public void onTabSelected(Fragment fragment) {
        hideKeyboard();
        if (fragment instanceof BaseFragment) {
            // Posted with a 1 ms delay on the current thread's looper, so onFragmentReady runs in
            // a later message rather than inside the change callback. Its errors are logged.
            new Handler().postDelayed(() -> {
                try {
                    onFragmentReady((BaseFragment) fragment);
                } catch (Throwable t) {
                    o.a.a_2.d.a(t);
                }
            }, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : l().b()) {
            if (fragment.w()) {
                fragment.a(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(getLayoutRes());

        a_2.b_2 nb = a_2.a(savedInstanceState, l(), R.id.content);
        a_2.d_2 rootFragmentListener = this::getTabFragment;
        int tabCount = getTabCount();
        nb.c = rootFragmentListener;
        nb.g = tabCount;
        // The checks run in order: at most 20 tabs, a root fragment source, and a history strategy
        // other than 1 or 2, because no switch handler is set here.
        if (nb.g > 20) {
            throw new IllegalArgumentException("Number of tabs cannot be greater than 20");
        }
        nb.e = new FragmentChangeListener(this);
        if (nb.c == null && nb.i == null) {
            throw new IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener");
        }
        int historyStrategy = nb.h;
        if (historyStrategy == 1 || historyStrategy == 2) {
            throw new IllegalStateException("Switch handler needs to be set for unique or unlimited tab history strategy");
        }
        
        navigator = new a_2(nb, nb.j, null);
        
        // Binding happens after setContentView, so the bound views exist.
        ButterKnife.a(this);

        View view = findViewById(R.id.content);
        if (view != null) {
            // Listeners in ViewChangeRegistry and SystemBarsUtils are notified only when their
            // cached value actually changes. BitrateListeners get the offset on every inset pass.
            r.a(view, (v, insets) -> {
                insetTop = insets.e();
                insetBottom = insets.b();
                if (!Objects.equals(insetTop, ViewChangeRegistry.cachedHeight) ||
                        !Objects.equals(insetBottom, ViewChangeRegistry.cachedOffset)) {
                    ViewChangeRegistry.cachedHeight = insetTop;
                    ViewChangeRegistry.cachedOffset = insetBottom;
                    for (ViewChangeRegistry.OnViewChangeListener listener : ViewChangeRegistry.listeners) {
                        listener.onChanged();
                    }
                }

                float topNavHeight = SystemBarsUtils.getBottomNavigationHeight(this);
                // The bottom inset is capped at the bottom navigation height. An inset of 150 with
                // a height of 126 gives 126, and an inset of 48 gives 48.
                int newBarHeight = insetBottom > topNavHeight ? (int) topNavHeight : insetBottom;
                if (!Objects.equals(newBarHeight, SystemBarsUtils.navBarHeight)) {
                    SystemBarsUtils.navBarHeight = newBarHeight;
                    for (SystemBarsUtils.OnBarsChangeListener listener : SystemBarsUtils.listeners) {
                        listener.onChanged();
                    }
                }

                int offset = getInsetOffset(insetBottom);
                for (BitrateListener l : insetListeners) {
                    l.onChanged(offset);
                }

                int sdkInt = Build.VERSION.SDK_INT;
                // System window insets are consumed here, so child views do not receive them
                // again.
                return new a0(
                        ((WindowInsets) insets.a).consumeSystemWindowInsets());
            });
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        a_2 n = navigator;
        // Navigator state goes under its own keys. Each stack is saved as a JSON array of its
        // fragments' y values, in stack order. A JSON failure is ignored, so n.k.a(outState) still
        // runs.
        if (n != null) {
            outState.putInt(a_2.m, n.f);
            outState.putInt(a_2.n, n.e);
            Fragment fragment = n.a();
            if (fragment != null) {
                outState.putString(a_2.o, fragment.y);
            }
            try {
                JSONArray fragments = new JSONArray();
                for (Stack<Fragment> fs : n.b) {
                    JSONArray stack = new JSONArray();
                    for (Fragment f : fs) {
                        stack.put(f.y);
                    }
                    fragments.put(stack);
                }
                outState.putString(a_2.p, fragments.toString());
            } catch (Throwable t) {
            }
            n.k.a(outState);
        }
    }

    /**
     * Returns 0 when there is no current stack.
     */
    public int getStackSize() {
        Stack<Fragment> fragments = navigator.b();
        return fragments != null ? fragments.size() : 0;
    }
    
    public final d_2 getSlideTransition() {
        d_2.b_2 options = new d_2.b_2(null);
        options.f = R.anim.enter_from_left;
        options.g = R.anim.exit_to_right;
        options.c = R.anim.enter_from_right;
        options.d = R.anim.exit_to_left;
        return new d_2(options, null);
    }
    
    public final d_2 getFadeTransition() {
        d_2.b_2 options = new d_2.b_2(null);
        options.c = R.anim.fade_in;
        options.d = R.anim.fade_out;
        return new d_2(options, null);
    }

    /**
     * Same tab without forceBack and deeper than one: one slide step, then return. Another tab:
     * onTabLeave runs, the tab switches with a fade, and the method returns unless forceBack.
     * Every other case falls through to navigator.a with a slide, then navigator.b with a new
     * getTabFragment(index).
     */
    @Override
    public void showFlagged(int index, boolean forceBack) {
        if (navigator.e == index) {
            if (!forceBack && getStackSize() != 1) {
                navigator.a(getSlideTransition());
                return;
            }
        } else {
            BaseFragment current = getCurrentFragment();
            if (current != null) {
                current.onTabLeave();
            }
            navigator.a(index, getFadeTransition());
            if (!forceBack) {
                return;
            }
        }
        navigator.a(getSlideTransition());
        navigator.b(getTabFragment(index), getFadeTransition());
    }

    public void pushFragment(BaseFragment fragment) {
        navigator.a(fragment, getSlideTransition());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        } catch (Throwable t) {
            o.a.a_2.d.a(t);
        }
    }

    /**
     * Uses the focused view's window. With nothing focused, it falls back to the root of the
     * current fragment's H view. Errors are logged.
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
                        View view = fragment.H;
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
            o.a.a_2.d.a(t);
        }
    }

}
