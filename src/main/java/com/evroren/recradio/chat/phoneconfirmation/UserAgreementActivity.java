/*
 * Hosts the user agreement screen. onCreate inflates the layout, binds the toolbar and installs it
 * as the action bar with a back arrow and the agreement title, then places a UserAgreementFragment
 * into the container. Tapping the home arrow runs the normal back behaviour.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.evroren.recradio.black.R;

import app.base.ui.BaseActivity;

import androidx.appcompat.app.ActionBar;

public final class UserAgreementActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_activity_user_agreement);

        // bindViews must follow setContentView so the toolbar can be found, and precede
        // setSupportActionBar, which would otherwise receive a null toolbar.
        bindViews();

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeAsUpIndicator(R.drawable.ic_back);
        }

        final ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setTitle(R.string.user_agreement);
        }

        replaceFragment(UserAgreementFragment.Companion.create(), R.id.container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId = null;
        if (item != null)
            itemId = item.getItemId();

        // On the home id the activity goes back, yet super's result is still returned for every
        // item.
        if (itemId != null && itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
