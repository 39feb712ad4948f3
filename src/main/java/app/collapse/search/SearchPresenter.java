/*
 * Abstract search presenter that keeps the query and the search flags, and turns each change into
 * view actions passed to runOrQueue. Each action casts the view to BaseCollapsingFragment. Typed
 * text reaches applySearch through the text watcher. openSearch expands the header and enables
 * search on the current page. closeSearch and clearSearch report the old query to the current page
 * before emptying the field. searchActive lets openSearch queue an expand and closeSearch queue a
 * collapse only when that flag changes.
 */
package app.collapse.search;

import app.base.BaseFragment;
import app.base.BaseTabActivity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public abstract class SearchPresenter<T extends CollapsingView> extends CollapsingPresenter<T> {
  public String query;
  public boolean visible;
  public boolean loading;
  public boolean searchActive = false;
  public boolean enabled = true;
  /**
   * Set by the header back button, so the screen is finished at most once.
   */
  public boolean backClicked;

  public static void applySearch(String query, CollapsingView view) {
    BaseCollapsingFragment fragment = (BaseCollapsingFragment) view;
    fragment.applySearch(query, false);
    boolean hasQuery = !TextUtils.isEmpty(query);
    // 8 is View.GONE and 0 is View.VISIBLE, so the close button shows only while the query is
    // non-empty. TextUtils.isEmpty treats null like an empty string.
    fragment.searchClose.setVisibility(!hasQuery ? 8 : 0);
  }

  /**
   * Reads the text from the field itself, not from the query field, so it submits whatever the
   * view shows when the action runs.
   */
  public static void submitSearch(CollapsingView view) {
    String query = ((BaseCollapsingFragment) view).search.getText().toString();
    ((BaseCollapsingFragment) view).applySearch(query, true);
  }

  /**
   * Stores the state in loading so refreshProgress can apply it again later. Here 0 shows the bar
   * and 8 hides it.
   */
  public void showProgress(boolean visible, CollapsingView view) {
    loading = visible;
    ((BaseCollapsingFragment)view).progressBar.setVisibility(visible?0:8);
  }

  /**
   * loading is read inside the action, when it runs, so a queued refresh shows the latest state
   * rather than the state at queue time.
   */
  public void refreshProgress() {
    runOrQueue(view -> {
      boolean loading = this.loading;
      ((BaseCollapsingFragment) view).showProgress(loading);
    });
  }

  @Override
  public final void setSearchVisible(boolean visible) {
    // The soft keyboard is requested only when search is being shown, and only if the host
    // activity is a BaseTabActivity.
    runOrQueue(view -> {
      BaseCollapsingFragment fragment = (BaseCollapsingFragment) view;
      fragment.setSearchMode(visible);
      if (visible) {
        EditText search = fragment.search;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof BaseTabActivity) {
          ((BaseTabActivity) activity).showSoftKeyboard(search);
        }
      }
    });
  }

  public final void closeSearch(boolean animate) {
    // This action uses the query captured when it is queued; it reports the query
    // before the second action empties the field.
    String pendingQuery = this.query;
    runOrQueue(view -> {
      BaseCollapsingFragment fragment = (BaseCollapsingFragment) view;
      fragment.disablePageSearch(pendingQuery, fragment.viewPager.getCurrentItem());
    });
    // query is emptied right away, before the queued actions run, so the first action needs its
    // own copy of the old value.
    query = "";
    runOrQueue(view -> {
      ((BaseFragment) view).hideKeyboard();
      BaseCollapsingFragment fragment = (BaseCollapsingFragment) view;
      fragment.search.setText("");
      EditText search = fragment.search;
      // Puts the cursor at the end of the now empty field, which is position 0.
      search.setSelection(search.getText().length());
    });
    // The flag is cleared before queueing, so a repeated close queues no second collapse.
    if (searchActive) {
      searchActive = false;
      runOrQueue(new CollapseAction(false, animate));
    }
  }

  @Override
  public boolean closeSearchIfOpen() {
    // Returns true when it handled the request by closing search with animation, and false when
    // search was already closed.
    if (searchActive) {
      closeSearch(true);
      return true;
    }
    return false;
  }

  @Override
  public void clearSearch() {
    // Follows the same capture-then-clear order as closeSearch, but calls setPageQuery, leaves the
    // keyboard and collapse state alone, and keeps searchActive unchanged.
    String pendingQuery = this.query;
    runOrQueue(view -> {
      BaseCollapsingFragment fragment = (BaseCollapsingFragment) view;
      fragment.setPageQuery(pendingQuery, fragment.viewPager.getCurrentItem());
    });
    query = "";
    runOrQueue(view -> {
      BaseCollapsingFragment fragment = (BaseCollapsingFragment) view;
      fragment.search.setText("");
      EditText search = fragment.search;
      search.setSelection(search.getText().length());
    });
  }

  @Override
  public final boolean isCollapsible() {
    return enabled;
  }

  public final boolean isSearchActive() {
    return searchActive;
  }

  public void openSearch() {
    // Expands only on the first open; the current page's search is enabled on every call.
    if (!searchActive) {
      searchActive = true;
      runOrQueue(new CollapseAction(true, true));
    }
    runOrQueue(view -> ((BaseCollapsingFragment) view).enableCurrentPageSearch());
  }
}
