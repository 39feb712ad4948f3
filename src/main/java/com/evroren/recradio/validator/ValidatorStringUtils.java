/*
 * Builds one user-facing text from Saripaar validation errors and plain strings, for showing after
 * a failed check. The error text is the library's collated message for each field, resolved with
 * the application context.
 */
package com.evroren.recradio.validator;

import com.evroren.recradio.App;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public final class ValidatorStringUtils {

    private ValidatorStringUtils() {
    }

    /**
     * One message, a line per failed field, followed by the extra messages. Either list may be
     * null.
     */
    public static String getMessageFromValidationError(List<ValidationError> errors, List<String> messages) {
        StringBuilder builder = new StringBuilder();
        if (errors != null) {
            for (ValidationError error : errors) {
                // A newline is added only when something is already written, so two errors and one
                // message give three lines with no trailing break, and with nothing to join the
                // result is an empty string.
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(error.getCollatedErrorMessage(App.appContext));
            }
        }
        if (messages != null) {
            for (String message : messages) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(message);
            }
        }
        return builder.toString();
    }
}
