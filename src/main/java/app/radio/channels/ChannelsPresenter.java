/*
 * Sends chat taps back to the fragment's openChat through runOrQueue.
 */
package app.radio.channels;

public class ChannelsPresenter extends ChannelsBasePresenter {

	public void onChatClicked() {
		runOrQueue(v -> ((ChannelsFragment) v).openChat());
	}
}
