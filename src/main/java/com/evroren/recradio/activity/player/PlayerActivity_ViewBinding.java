/*
 * Binds the activity's constraint layout and the platform content view, which close() animates,
 * and clears both on unbind.
 */
package com.evroren.recradio.activity.player;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

@SuppressWarnings("ConstantConditions")
public class PlayerActivity_ViewBinding implements Unbinder {

	public PlayerActivity target;

	public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
		this.target = target;


		target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
		target.content = Utils.findRequiredView(source, android.R.id.content, "field 'content'");
	}

	@Override
	public void unbind() {
		PlayerActivity target = this.target;
		// Unbinding twice throws; target is nulled before the fields are cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;


		target.constraintLayout = null;
		target.content = null;
	}
}
