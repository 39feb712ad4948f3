/*
 * Hosts the chat screen: on creation it inflates the chat layout and places a new ChatFragment
 * instance into the container view.
 */
package com.evroren.recradio.chat;

import android.os.Bundle;

import app.base.ui.BaseActivity;

import com.evroren.recradio.black.R;

/**
 * ChatActivity
 * Activity для страницы чата.
 */
public final class ChatActivity extends BaseActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_chat);
        replaceFragment(ChatFragment.Companion.newInstance(), R.id.container);
    }
}
