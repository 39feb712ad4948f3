/*
 * Binds a GroupItem's Caption to a two-button switch row: the title, subtitle and footer go to the
 * header, the left button text and the right button text. When a footer is present, a tap on
 * either button queues a call through the listener's presenter and flips item.selected. The holder
 * keeps that flag in step with the buttons' selected states.
 */
package com.evroren.recradio.recycler.holder;

import app.data.model.Caption;
import app.player.listener.SwitchStateListener;
import app.recycler.item.GroupItem;
import listadapter.holder.BaseViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.black.R;

public class SwitchHolder extends BaseViewHolder<GroupItem> {

    public TextView title;

    public View leftButton;

    public View rightButton;

    public TextView leftButtonText;

    public TextView rightButtonText;

    public SwitchHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(GroupItem item) {
        this.item = item;
        Caption caption = item.a;
        // An empty or null title hides the header with GONE, so it takes no space.
        if (TextUtils.isEmpty(caption.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(caption.title);
        }
        leftButtonText.setText(caption.subtitle);
        rightButtonText.setText(caption.footer);

        // Without a right caption the left button is shown alone and inactive
        if (TextUtils.isEmpty(caption.footer)) {
            rightButton.setVisibility(View.GONE);
            leftButton.setBackgroundResource(R.drawable.switch_button_round_selector);
            // Both listeners are cleared because a recycled holder would otherwise keep the click
            // handlers set for an earlier item.
            leftButton.setOnClickListener(null);
            rightButton.setOnClickListener(null);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            leftButton.setBackgroundResource(R.drawable.switch_button_left_selector);
            leftButton.setOnClickListener(v -> {
                SwitchStateListener listener = (SwitchStateListener) item.listener;
                listener.presenter.runOrQueue(mediaPlayer ->
                        listener.onPopularSelected(mediaPlayer));
                // true means the left button is selected and the right one is not.
                item.selected = true;
                leftButton.setSelected(item.selected);
                rightButton.setSelected(item.selected == false);
            });
            rightButton.setOnClickListener(v -> {
                SwitchStateListener listener = (SwitchStateListener) item.listener;
                listener.presenter.runOrQueue(mediaPlayer ->
                        listener.onHistorySelected(mediaPlayer));
                item.selected = false;
                leftButton.setSelected(item.selected);
                rightButton.setSelected(item.selected == false);
            });
        }

        // Restores the stored choice on every bind, so a rebound row shows the side last chosen.
        leftButton.setSelected(item.selected);
        rightButton.setSelected(item.selected == false);
    }
}
