/*
 * Hosts the phone confirmation screen: it inflates a layout with a container and puts a new
 * RequestPhoneFragment into it.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.os.Bundle;

import app.base.ui.BaseActivity;

import com.evroren.recradio.black.R;

public final class RequestPhoneActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_request_phone);
        replaceFragment(RequestPhoneFragment.Companion.newInstance(), R.id.container);
    }

}
