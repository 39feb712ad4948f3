package com.evroren.recradio.activity.main.fragment.search.page;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;

import butterknife.internal.Utils;

public class SearchPageFragment_ViewBinding extends BaseListFragment_ViewBinding {

	/**
	 * The empty_search view must exist in the layout, or findRequiredView throws before the
	 * existing throw is reached.
	 */
	public SearchPageFragment_ViewBinding(SearchPageFragment target, View source) {
		super(target, source);
		Utils.findRequiredView(source, R.id.empty_search, "field 'emptySearch'");
		// The target has no field to receive the view, so binding always fails here.
		throw null;
	}

	@Override
	public void unbind() {
		throw new IllegalStateException("Bindings already cleared.");
	}
}
