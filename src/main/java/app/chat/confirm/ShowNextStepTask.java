/*
 * Posted from SmsSentHandler, this ends the loading state and switches to code input, and skips
 * both once this$0's view is destroyed.
 */
package app.chat.confirm;

public final class ShowNextStepTask implements Runnable {

    public final SmsSentHandler owner;

    public ShowNextStepTask(SmsSentHandler owner1) {
        owner = owner1;
    }

    @Override
    public final void run() {
        if (!owner.this$0.viewDestroyed) {
            owner.this$0.setLoading(false);
            owner.this$0.showCodeInput();
        }
    }
}
