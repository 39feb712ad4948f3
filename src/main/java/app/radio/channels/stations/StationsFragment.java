/*
 * Shows one stations tab as a three-span staggered grid. The three flags are stored in the
 * fragment arguments and passed to StationsPresenter when it is created.
 */
package app.radio.channels.stations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.collapse.search.list.CollapsingListFragment;
import app.presenter.BasePresenter;
import app.util.AppUtils;
import app.playback2.DisplayUtils;

public class StationsFragment extends CollapsingListFragment implements StationsView {

	public static StationsFragment newInstance(boolean hasTags, boolean favorite, boolean searchFavorites) {
		StationsFragment fragment = new StationsFragment();
		Bundle bundle = new Bundle();
		// These keys must match the ones read back in createPresenter.
		bundle.putBoolean("has_tags", hasTags);
		bundle.putBoolean("favorite", favorite);
		bundle.putBoolean("search_favorites", searchFavorites);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public BasePresenter createPresenter() {
		Bundle args = getArguments();
		return new StationsPresenter(
			this,
			args.getBoolean("has_tags"),
			args.getBoolean("favorite"),
			args.getBoolean("search_favorites")
		);
	}

	public void openLogin() {
		AppUtils.openLogin(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This runs first, and the grid setup below uses recyclerView afterwards.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The three spans here must match the spanCount given to the decoration below.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
			3,
			StaggeredGridLayoutManager.VERTICAL
		);
		recyclerView.setLayoutManager(layoutManager);
		// hasHeader is true because the presenter usually puts a header item at index 0. The value
		// 1.25f widens each item by a quarter of its base size.
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(
			DisplayUtils.getShortSide(getActivity()), 1.25f, 3, true, getActivity()
		));
		return view;
	}
}
