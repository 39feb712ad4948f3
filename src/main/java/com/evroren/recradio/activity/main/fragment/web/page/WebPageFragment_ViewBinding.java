/*
 * Looks up the required scroll view and WebView in the inflated layout and stores them on the
 * fragment; a missing id or wrong view type makes the lookup throw.
 */
package com.evroren.recradio.activity.main.fragment.web.page;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

@SuppressWarnings("ConstantConditions")
public class WebPageFragment_ViewBinding implements Unbinder {

	public WebPageFragment target;

	public WebPageFragment_ViewBinding(WebPageFragment target, View source) {
		this.target = target;


		target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		WebPageFragment target = this.target;
		if (target == null) {
			// A second unbind is an error; target is nulled before the fields are cleared, so the
			// same fragment is never cleared twice.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;


		target.nestedScrollView = null;
		target.webView = null;
	}
}
