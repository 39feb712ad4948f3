/*
 * Binds the register page's views into the fragment's public fields and wires two click handlers.
 * A tap on the city row calls the presenter's updateCityView, and a tap on the register button
 * calls the fragment's onRegisterClicked. Every lookup is required, so a missing id or a wrong
 * view type fails when binding, with the quoted field or method name in the message. unbind
 * reverses all of this and may run only once.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import app.ui.register.page.validation.RegisterPagePresenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class RegisterPageFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. It is set to null there, which marks the
   * binding as cleared.
   */
  public RegisterPageFragment target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  public View cityClickView;

  public View registerView;

  public RegisterPageFragment_ViewBinding(final RegisterPageFragment target, View source) {
    this.target = target;

    View view;
    // Each call casts the found view to the given class, so a layout that uses another widget type
    // for an id fails here.
    target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.promoSwitch = Utils.findRequiredViewAsType(source, R.id.promo_switch, "field 'promoSwitch'", SwitchCompat.class);
    target.musicSwitch = Utils.findRequiredViewAsType(source, R.id.music_switch, "field 'musicSwitch'", SwitchCompat.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The quoted method name appears only in the error message; the handler below calls
    // updateCityView on the presenter.
    view = Utils.findRequiredView(source, R.id.city_click, "method 'onCityClickClicked'");
    cityClickView = view;
    // The city click goes to the presenter, the register click to the fragment. The debouncing listener drops
    // rapid repeat taps, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((RegisterPagePresenter) target.presenter).updateCityView();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPageFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formContent = null;
    target.name = null;
    target.lastName = null;
    target.email = null;
    target.password = null;
    target.promoSwitch = null;
    target.musicSwitch = null;
    target.city = null;
    target.nestedScrollView = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the fragment.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
