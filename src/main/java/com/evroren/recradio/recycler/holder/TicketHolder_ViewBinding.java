/*
 * Wires TicketHolder's six view fields to their ids in the row when the binding is made, and nulls
 * them all on unbind. Lookups fail at once if an id is missing, and the typed ones also fail if
 * the view has another type.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evroren.recradio.black.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TicketHolder_ViewBinding implements Unbinder {
  public TicketHolder target;

  public TicketHolder_ViewBinding(TicketHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.city, "field 'city'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.date, "field 'date'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.month, "field 'month'", TextView.class);
    // buyButton must be a Button, while divider is taken as a plain View because the holder only
    // toggles its visibility.
    target.buyButton = Utils.findRequiredViewAsType(source, com.evroren.recradio.black.R.id.buy_button, "field 'buyButton'", Button.class);
    target.divider = Utils.findRequiredView(source, com.evroren.recradio.black.R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    TicketHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.city = null;
    target.date = null;
    target.month = null;
    target.buyButton = null;
    target.divider = null;
  }
}
