/*
 * Wraps the two login fields in a Saripaar Validator that reads the rule annotations on this
 * object's fields. Calling validate() runs the checks and reports the outcome to the listener
 * given at construction instead of returning it.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

/**
 * Checks the e-mail login form: a valid e-mail and a non-empty password.
 */
public class LoginValidator {

    @Email
    public final EditText email;

    @NotEmpty
    public final EditText password;

    private final Validator validator;

    public LoginValidator(EditText email, EditText password, Validator.ValidationListener listener) {
        this.email = email;
        this.password = password;
        validator = new Validator(this);
        validator.setValidationListener(listener);
    }

    public void validate() {
        validator.validate();
    }
}
