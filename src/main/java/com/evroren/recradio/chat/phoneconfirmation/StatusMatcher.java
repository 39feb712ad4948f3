/*
 * Holds two RxBinding editor-action filters; each passes only IME "done" events and routes the
 * phone and code fields to the fragment's OK handling.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import rx.functions.Func1;

public final class StatusMatcher {

    public static final Func1<TextViewEditorActionEvent, Boolean> PHONE_ACTION_DONE =
            event -> event.actionId() == EditorInfo.IME_ACTION_DONE;
    public static final Func1<TextViewEditorActionEvent, Boolean> CODE_ACTION_DONE =
            event -> event.actionId() == EditorInfo.IME_ACTION_DONE;
}
