/*
 * Wires a ChatFragment's view fields and click handlers to views found under a layout root, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and assigns it
 * to the fragment. It keeps the two clickable views in its own fields so unbind can detach their
 * listeners, and unbind then nulls the fragment's fields.
 */
package com.evroren.recradio.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.black.R;

/**
 * ChatFragment_ViewBinding
 * Конфигурация вёрстки для ChatFragment.
 */
public final class ChatFragment_ViewBinding implements Unbinder {
    public ChatFragment target;

    /**
     * Точка прикрепления вёрстки к полям.
     *
     * @param target фрагмент чата. Там хранится список полей вёрстки.
     * @param source "корень" лейаута.
     */
    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        this.target = target;

        // Each findRequired lookup throws if its id is missing under source, so a layout lacking
        // any of these six ids fails here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'messageEditText'", EditText.class);
        target.actionView = Utils.findRequiredView(source, R.id.action, "field 'actionView'");
        View view = Utils.findRequiredView(source, R.id.action_icon, "field 'actionImageView' and method 'onActionClicked'");
        target.actionImageView = Utils.castView(view, R.id.action_icon, "field 'actionImageView'", ImageView.class);
        actionIconView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so a quick double tap calls onActionClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClicked();
            }
        });
        target.recordVoiceStatusView = Utils.findRequiredView(source, R.id.record_voice_status, "field 'recordVoiceStatusView'");
        View view1 = Utils.findRequiredView(source, R.id.header_back, "method 'onBackClicked'");
        headerBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back header does not call into the fragment; it asks the hosting activity to
                // handle back.
                target.getActivity().onBackPressed();
            }
        });
    }

    public View actionIconView;

    public View headerBackView;

    /**
     * Переопределяемый метод колбэка для отсоединения полей вёрстки.
     */
    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.messageEditText = null;
        target.actionView = null;
        target.actionImageView = null;
        target.recordVoiceStatusView = null;

        actionIconView.setOnClickListener(null);
        actionIconView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
