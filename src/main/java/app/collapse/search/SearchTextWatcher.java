package app.collapse.search;

import app.presenter.BasePresenter;
import app.presenter.WeakViewHolder;

import android.text.Editable;
import android.text.TextWatcher;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

/**
 * Text watcher on the search field that copies each change into the fragment's SearchPresenter and
 * queues applySearch with the new text.
 */
public class SearchTextWatcher implements TextWatcher {
  public final BaseCollapsingFragment fragment;

  public SearchTextWatcher(BaseCollapsingFragment fragment) {
    this.fragment = fragment;
  }

  public void afterTextChanged(Editable s) {

  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    BasePresenter presenter = BaseCollapsingFragment.getPresenter(fragment);
    String query = s.toString();
    SearchPresenter searchPresenter = (SearchPresenter) presenter;
    // The query is stored at once, while applying it to the view goes through runOrQueue. The
    // lambda captures this call's text, so each queued action applies its own value.
    searchPresenter.query = query;
    searchPresenter.runOrQueue((WeakViewHolder.ViewAction<CollapsingView>) view -> SearchPresenter.applySearch(query, view));
  }
}
