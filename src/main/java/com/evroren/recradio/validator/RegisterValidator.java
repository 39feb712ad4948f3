/*
 * Wraps the four registration fields in a Saripaar Validator that reads the rule annotations on
 * this object's fields. Calling validate() runs every rule and reports the outcome to the listener
 * given at construction. On failure the library passes one error per failing field, which
 * ValidatorStringUtils can join into a single message.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

/**
 * Checks the registration form: name, last name and password filled in, and a valid e-mail.
 */
public class RegisterValidator {

    @NotEmpty
    public final EditText name;

    @NotEmpty
    public final EditText lastName;

    @Email
    public final EditText email;

    @NotEmpty
    public final EditText password;

    private final Validator validator;

    public RegisterValidator(EditText name, EditText lastName, EditText email, EditText password,
                             Validator.ValidationListener listener) {
        this.name = name;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        validator = new Validator(this);
        validator.setValidationListener(listener);
    }

    public void validate() {
        validator.validate();
    }
}
