/*
 * Wraps the single e-mail field in a Saripaar Validator driven by its annotation. Calling
 * validate() reports the outcome to the listener given at construction.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;

/**
 * Checks the restore-password form: a valid e-mail.
 */
public class RestorePasswordValidator {

    @Email
    public final EditText email;

    private final Validator validator;

    public RestorePasswordValidator(EditText email, Validator.ValidationListener listener) {
        this.email = email;
        validator = new Validator(this);
        validator.setValidationListener(listener);
    }

    public void validate() {
        validator.validate();
    }
}
