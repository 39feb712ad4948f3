/*
 * Connects a RequestPhoneFragment to the views of its inflated layout. The constructor looks up
 * the phone, name and code fields, the code container, the OK button, the resend view and the
 * agreement text, and stores them in the fragment. It also attaches debounced click listeners to
 * the OK, resend and header back views, and keeps those three views in fields so unbind can detach
 * their listeners. unbind may run once per binding; it nulls the fragment's view fields and
 * removes the listeners, so the views are not held after teardown.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import butterknife.Unbinder;

import com.evroren.recradio.black.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * cleared.
     */
    public RequestPhoneFragment target;

    public View viewHeaderBack;

    public View viewOk;

    public View viewResendCode;

    public RequestPhoneFragment_ViewBinding(final RequestPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source, quoting the description
        // in its message, so a layout lacking any of these ids fails here rather than on first
        // use.
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEditText'", EditText.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", EditText.class);
        target.codeContainer = Utils.findRequiredView(source, R.id.code_container, "field 'codeContainer'");
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEditText'", EditText.class);
        // The OK view is looked up once as a plain View and then cast to Button for the field, so
        // one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ok, "field 'okButton' and method 'onOkClicked'");
        target.okButton = Utils.castView(view, R.id.ok, "field 'okButton'", Button.class);
        viewOk = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, which keeps a
        // fast double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.resend_code, "field 'resendCodeView' and method 'onResendCodeClicked'");
        target.resendCodeView = view;
        viewResendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendPhoneRequest();
            }
        });
        target.userAgreementTextView = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreementTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onBackClicked'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // getActivity is null once the fragment is detached, and Intrinsics.throwNpe then
                // raises a NullPointerException, so the throw null after it is never reached.
                ComponentActivity activity = target.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();

                    throw null;
                }

                activity.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the method mark the binding cleared and still null the
        // fragment's fields; a second call finds null and throws IllegalStateException.
        RequestPhoneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.phoneEditText = null;
        target.nameEditText = null;
        target.codeContainer = null;
        target.codeEditText = null;
        target.okButton = null;
        target.resendCodeView = null;
        target.userAgreementTextView = null;

        // Listeners are removed through the stored views rather than the fragment's fields,
        // because the header back view has no fragment field and the fields were nulled just
        // above.
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewResendCode.setOnClickListener(null);
        viewResendCode = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
