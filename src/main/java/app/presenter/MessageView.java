/*
 * View contract for presenters that need to show a message string or an error.
 */
package app.presenter;

public interface MessageView extends SingleView {
    void showMessage(String str);

    void showError(Throwable th);
}
