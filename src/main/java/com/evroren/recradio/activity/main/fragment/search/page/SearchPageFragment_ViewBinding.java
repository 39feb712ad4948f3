/*
 * Binds the search page's required empty-search view on top of the base list bindings, and clears
 * it again on unbind.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment_ViewBinding;

import butterknife.internal.Utils;

public class SearchPageFragment_ViewBinding extends BaseListFragment_ViewBinding {

	/**
	 * The empty_search view must exist in the layout, or findRequiredView throws.
	 */
	public SearchPageFragment_ViewBinding(SearchPageFragment target, View source) {
		super(target, source);
		target.emptySearch = Utils.findRequiredView(source, R.id.empty_search, "field 'emptySearch'");
	}

	@Override
	public void unbind() {
		// The cast is needed because target is typed as the base fragment; this field is cleared
		// first, then the base binding cleans up its own views.
		if (target != null) ((SearchPageFragment) target).emptySearch = null;
		super.unbind();
	}
}
