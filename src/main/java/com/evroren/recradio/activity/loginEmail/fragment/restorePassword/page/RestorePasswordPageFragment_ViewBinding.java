/*
 * Wires RestorePasswordPageFragment to its inflated layout. The constructor looks up three
 * required views by id, stores them in the fragment's fields and attaches a click handler to the
 * restore button. unbind clears all of this and may run only once.
 */
package com.evroren.recradio.activity.loginEmail.fragment.restorePassword.page;

import app.restorepassword.presenter.RestorePasswordActionsView;
import app.restorepassword.presenter.RestorePasswordActions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestorePasswordPageFragment_ViewBinding implements Unbinder {
  public RestorePasswordPageFragment target;

  public View restoreView;

  public RestorePasswordPageFragment_ViewBinding(final RestorePasswordPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // The restore button is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.restore, "method 'onRestoreClicked'");
    restoreView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so one press
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is routed through the presenter's attached view, so a tap that arrives while
        // the presenter has no view is dropped.
        RestorePasswordActionsView attachedView = ((RestorePasswordActions) target.presenter).getView();
        if (attachedView != null) {
          ((RestorePasswordPageFragment) attachedView).onRestoreClicked();
        }
      }
    });
  }

  @Override
  public void unbind() {
    RestorePasswordPageFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formContent = null;
    target.nestedScrollView = null;
    target.email = null;

    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
