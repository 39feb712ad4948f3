/*
 * Collects a name and phone number, requests an SMS code, then submits that code, all through one
 * OK action. A decoro mask formats the phone field, and getPhoneDigits reparses the field through
 * the same slots to get the bare digits. The codeSent flag picks the step: false sends the phone
 * to the confirm URL through OkHttp, true calls confirmCode. Name and phone are saved in
 * preferences before the SMS request, so a recreated view restores them and reopens the code step.
 * The callback handlers are each given the fragment itself.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import app.base.ui.BaseFragment;
import app.chat.confirm.PhoneConfirmErrorHandler;
import app.chat.confirm.PhoneConfirmSuccessHandler;
import app.chat.confirm.SmsErrorHandler;
import app.chat.confirm.SmsSentHandler;
import app.chat.confirm.UserAgreementSpan;
import app.chat.send.AudioUploadCallback;
import app.chat.send.PhoneConfirmApi;
import app.chat.util.PrefKeys;
import app.progressdialog.ProgressDialogFragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evroren.recradio.black.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.Request;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

import rx.subscriptions.CompositeSubscription;

public final class RequestPhoneFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final RequestPhoneFragment newInstance() {
            return new RequestPhoneFragment();
        }
    }

    /**
     * Chooses what onOkClicked does: false requests an SMS, true confirms the entered code. It is
     * set by showCodeInput.
     */
    public boolean codeSent;

    /**
     * The number of bare digits (without the '+') that enables OK. For example, typing 79123456789
     * gives 11 digits, which is enough even though the mask has room for more.
     */
    public final int minPhoneLength;

    /**
     * Shared by the field's format watcher and by getPhoneDigits, so the displayed text and the
     * parsed digits follow the same layout.
     */
    public final Slot[] phoneMaskSlots;

    public Handler handler;
    public final PhoneConfirmApi phoneApi;
    public CompositeSubscription disposables;
    public EditText phoneEditText;
    public EditText nameEditText;
    public EditText codeEditText;
    public View codeContainer;
    public View resendCodeView;
    public TextView userAgreementTextView;
    public Button okButton;
    public HashMap cache;

    public RequestPhoneFragment() {
        minPhoneLength = 11;
        // Mask "+X (XXX) XXX-XX-XX"; slots tagged as decoration are left out of the unformatted text
        Slot[] slots = new Slot[20];
        slots[0] = PredefinedSlots.hardcodedSlot('+');
        slots[1] = PredefinedSlots.digit();
        Integer decorationTag = 14779;
        Slot firstSpace = PredefinedSlots.hardcodedSlot(' ');
        firstSpace.withTags(new Integer[]{decorationTag});
        slots[2] = firstSpace;
        Slot openParenthesis = PredefinedSlots.hardcodedSlot('(');
        openParenthesis.withTags(new Integer[]{decorationTag});
        slots[3] = openParenthesis;
        slots[4] = PredefinedSlots.digit();
        slots[5] = PredefinedSlots.digit();
        slots[6] = PredefinedSlots.digit();
        Slot closeParenthesis = PredefinedSlots.hardcodedSlot(')');
        closeParenthesis.withTags(new Integer[]{decorationTag});
        slots[7] = closeParenthesis;
        Slot secondSpace = PredefinedSlots.hardcodedSlot(' ');
        secondSpace.withTags(new Integer[]{decorationTag});
        slots[8] = secondSpace;
        slots[9] = PredefinedSlots.digit();
        slots[10] = PredefinedSlots.digit();
        slots[11] = PredefinedSlots.digit();
        Slot firstDash = PredefinedSlots.hardcodedSlot('-');
        firstDash.withTags(new Integer[]{decorationTag});
        slots[12] = firstDash;
        slots[13] = PredefinedSlots.digit();
        slots[14] = PredefinedSlots.digit();
        Slot secondDash = PredefinedSlots.hardcodedSlot('-');
        secondDash.withTags(new Integer[]{decorationTag});
        slots[15] = secondDash;
        slots[16] = PredefinedSlots.digit();
        slots[17] = PredefinedSlots.digit();
        slots[18] = PredefinedSlots.digit();
        slots[19] = PredefinedSlots.digit();
        phoneMaskSlots = slots;
        new MaskImpl(phoneMaskSlots, false);
        phoneApi = new PhoneConfirmApi();
        disposables = new CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(getActivity().getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_request_phone, container, false);
        bind(view);
        new MaskFormatWatcher(new MaskImpl(phoneMaskSlots, false)).installOn(phoneEditText);
        // RxBinding's textChanges emits the current text on subscribe, so updateOkButton runs at
        // once for both fields.
        disposables.add(
                RxTextView.textChanges(phoneEditText)
                        .subscribe(text -> updateOkButton()));

        disposables.add(
                RxTextView.textChanges(nameEditText)
                        .subscribe(text -> updateOkButton()));

        // IME "done" on either the phone or the code field acts like pressing OK, so the keyboard
        // follows the same codeSent branching.
        disposables.add(
                RxTextView.editorActionEvents(phoneEditText)
                        .filter(StatusMatcher.PHONE_ACTION_DONE)
                        .subscribe(event -> onOkClicked()));

        disposables.add(
                RxTextView.editorActionEvents(codeEditText)
                        .filter(StatusMatcher.CODE_ACTION_DONE)
                        .subscribe(event -> onOkClicked()));
        // Overrides the state set by the initial textChanges emissions; later edits re-run
        // updateOkButton.
        okButton.setEnabled(false);

        // The agreement phrase is substituted into the full message and must end it, because the
        // span covers only the last userAgreement.length() characters. For example, a 50-character
        // message ending in a 10-character phrase gets a span over 40..50.
        String userAgreement = getActivity().getString(R.string.user_agreement_in_message);
        String message = getActivity().getString(R.string.user_agreement_message, userAgreement);
        SpannableString spannableString = new SpannableString(message);
        UserAgreementSpan clickableSpan =
                new UserAgreementSpan(
                        this
                );
        spannableString.setSpan(
                clickableSpan, message.length() - userAgreement.length(), message.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        userAgreementTextView.setText(spannableString);
        // LinkMovementMethod is what routes taps to the span; the transparent highlight hides the
        // pressed-state background.
        userAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreementTextView.setLinkTextColor(
                ContextCompat.getColor(getActivity(), R.color.link_blue)
        );
        userAgreementTextView.setHighlightColor(Color.TRANSPARENT);

        // A saved temp phone means an SMS was already requested, so the saved name and phone are
        // restored and the code step is shown directly. Setting the phone text passes through the
        // mask watcher and also triggers updateOkButton.
        CharSequence tempPhone = PrefKeys.Companion.getTempPhone(getActivity());
        if (tempPhone.length() > 0) {
            nameEditText.setText(
                    PrefKeys.Companion.getPreferences(getActivity())
                            .getString("temp_name_pref", "")
            );

            String phone = PrefKeys.Companion.getTempPhone(getActivity());
            phoneEditText.setText(phone);
            showCodeInput();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than unsubscribe() drops the bindings to the destroyed views but keeps
        // the composite usable for the next onCreateView.
        disposables.clear();
        viewDestroyed = true;
        onViewUnbound();
    }

    /**
     * Feeds the raw field text into a fresh mask and reads the unformatted string. Spaces,
     * parentheses and dashes are tagged and dropped, but the '+' is kept, so substring(1) removes
     * it. For example, "+7 (912) 345-67-89" becomes "+79123456789" and then "79123456789".
     */
    public final String getPhoneDigits() {
        MaskImpl mask = new MaskImpl(phoneMaskSlots, false);
        mask.insertFront(phoneEditText.getText().toString());
        return mask.toUnformattedString().substring(1);
    }

    /**
     * Saves the name and bare phone under the temp preference keys before the network call, so
     * onCreateView can restore them later. Then it issues a GET to the confirm URL with the phone
     * as a "phone" query parameter. The callback gets the error and sent handlers, both bound to
     * this fragment.
     */
    public final void sendPhoneRequest() {
        setLoading(true);
        FragmentActivity nameActivity = getActivity();
        String name = getName();
        SharedPreferences.Editor nameEditor = PrefKeys.Companion.getPreferences(nameActivity).edit();
        PrefKeys.getTempNamePrefKey();
        nameEditor.putString("temp_name_pref", name).apply();
        FragmentActivity phoneActivity = getActivity();
        String tempPhone = getPhoneDigits();
        SharedPreferences.Editor phoneEditor = PrefKeys.Companion.getPreferences(phoneActivity).edit();
        PrefKeys.getTempPhonePrefKey();
        phoneEditor.putString("temp_phone_pref", tempPhone).apply();
        String phone = getPhoneDigits();

        SmsSentHandler onCodeSent = new SmsSentHandler(this);
        SmsErrorHandler onRequestError = new SmsErrorHandler(this);

        HttpUrl url = null;
        HttpUrl baseUrl = HttpUrl.parse(phoneApi.confirmPhoneUrl);
        if (baseUrl != null) {
            HttpUrl.Builder builder = baseUrl.newBuilder();
            if (builder != null) {
                HttpUrl.Builder phoneBuilder = builder.addQueryParameter("phone", phone);
                if (phoneBuilder != null) {
                    url = phoneBuilder.build();
                }
            }
        }
        Request request = new Request.Builder().url(url).build();
        phoneApi.httpClient.newCall(request).enqueue(new AudioUploadCallback(phoneApi, onRequestError, onCodeSent));
    }

    /**
     * Switches the screen into the code step: it sets codeSent so that OK confirms the code,
     * reveals the code input and resend view, and relabels the button.
     */
    public final void showCodeInput() {
        codeSent = true;
        codeContainer.setVisibility(View.VISIBLE);
        resendCodeView.setVisibility(View.VISIBLE);
        userAgreementTextView.setVisibility(View.VISIBLE);
        okButton.setText(getActivity().getString(R.string.confirm));
    }

    public boolean viewDestroyed;

    /**
     * true disables input and shows a progress dialog under a fixed tag. false looks the dialog up
     * by that tag and dismisses it only if it is a DialogFragment.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            nameEditText.setEnabled(false);
            phoneEditText.setEnabled(false);
            DialogFragment progressDialog = ProgressDialogFragment.Companion.newInstance();
            FragmentManager fragmentManager = getFragmentManager();
            ProgressDialogFragment.Companion.getTag();
            progressDialog.show(fragmentManager, "progress_dialog_tag");
        } else {
            nameEditText.setEnabled(true);
            phoneEditText.setEnabled(true);
            FragmentManager fragmentManager = getFragmentManager();
            ProgressDialogFragment.Companion.getTag();
            Fragment fragment = fragmentManager.findFragmentByTag("progress_dialog_tag");
            DialogFragment dialog =
                    fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Only the phone digit count and a non-empty name are checked; the code field does not affect
     * the button.
     */
    private void updateOkButton() {
        okButton.setEnabled(getPhoneDigits().length() >= minPhoneLength && getName().length() > 0);
    }

    /**
     * In the code step it shows progress and sends the phone digits, the typed code and the name
     * to confirmCode, with success and error handlers bound to this fragment. Otherwise it starts
     * the SMS request.
     */
    public final void onOkClicked() {
        if (codeSent) {
            setLoading(true);

            phoneApi.confirmCode(
                    getPhoneDigits(),
                    codeEditText.getText().toString(),
                    getName(),
                    new PhoneConfirmSuccessHandler(this),
                    new PhoneConfirmErrorHandler(this)
            );
        } else {
            sendPhoneRequest();
        }
    }

    public final String getName() {
        return nameEditText.getText().toString();
    }

    /**
     * Empties the view cache when one exists; it runs from onDestroyView after viewDestroyed is
     * set.
     */
    @Override
    public void onViewUnbound() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

}
