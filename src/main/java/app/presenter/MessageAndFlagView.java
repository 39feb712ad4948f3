/*
 * Message view contract with one extra showFlagged call taking an int and a boolean.
 */
package app.presenter;

public interface MessageAndFlagView extends MessageView {
    void showFlagged(int i, boolean z);
}
