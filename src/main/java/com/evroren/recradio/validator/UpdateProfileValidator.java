/*
 * Wraps the three profile fields in a Saripaar Validator that reads the rule annotations on this
 * object's fields. There is no password field here, unlike registration. Calling validate() runs
 * the checks and reports the outcome to the listener given at construction.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

/**
 * Checks the profile edit form: name and last name filled in, and a valid e-mail.
 */
public class UpdateProfileValidator {

    @NotEmpty
    public final EditText name;

    @NotEmpty
    public final EditText lastName;

    @Email
    public final EditText email;

    private final Validator validator;

    public UpdateProfileValidator(EditText name, EditText lastName, EditText email,
                                  Validator.ValidationListener listener) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        validator = new Validator(this);
        validator.setValidationListener(listener);
    }

    public void validate() {
        validator.validate();
    }
}
