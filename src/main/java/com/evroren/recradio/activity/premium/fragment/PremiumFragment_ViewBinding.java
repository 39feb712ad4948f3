/*
 * Binds PremiumFragment's views from the inflated layout into its public fields and wires three
 * click handlers to its PremiumPresenter. Close calls onCloseClick, while the year and month
 * buttons call purchase with "premium_year" or "premium_month" and the fragment's activity. unbind
 * nulls the fields, clears the three listeners and may run only once.
 */
package com.evroren.recradio.activity.premium.fragment;

import app.premium.presenter.PremiumPresenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

public class PremiumFragment_ViewBinding implements Unbinder {
  public PremiumFragment target;

  /**
   * Each clickable view is also kept in its own field so unbind can remove its listener after the
   * fragment's field is nulled.
   */
  public View closeView;

  public View buttonYearView;

  public View buttonMonthView;

  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from source, so fragment_premium must contain
    // every id bound here.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = view;
    closeView = view;
    // The cast requires the fragment's presenter to be a PremiumPresenter, which createPresenter
    // returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PremiumPresenter) target.presenter).onCloseClick();
      }
    });
    target.premiumDescription = Utils.findRequiredViewAsType(source, R.id.premium_description, "field 'premiumDescription'", TextView.class);
    target.yearPrice = Utils.findRequiredViewAsType(source, R.id.year_price, "field 'yearPrice'", TextView.class);
    target.monthPrice = Utils.findRequiredViewAsType(source, R.id.month_price, "field 'monthPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_year, "field 'buttonYear' and method 'onButtonYearClick'");
    target.buttonYear = view;
    buttonYearView = view;
    // getActivity() is read at click time, so purchase receives the activity attached when the
    // button is pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PremiumPresenter) target.presenter).purchase("premium_year", target.getActivity());
      }
    });
    view = Utils.findRequiredView(source, R.id.button_month, "field 'buttonMonth' and method 'onButtonMonthClick'");
    target.buttonMonth = view;
    buttonMonthView = view;
    // Same as the year button but with the "premium_month" string.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        ((PremiumPresenter) target.presenter).purchase("premium_month", target.getActivity());
      }
    });
  }

  @Override
  public void unbind() {
    PremiumFragment target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.scrollView = null;
    target.close = null;
    target.premiumDescription = null;
    target.yearPrice = null;
    target.monthPrice = null;
    target.buttonYear = null;
    target.buttonMonth = null;

    // Clearing each listener releases the anonymous listener's reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    buttonYearView.setOnClickListener(null);
    buttonYearView = null;
    buttonMonthView.setOnClickListener(null);
    buttonMonthView = null;
  }
}
