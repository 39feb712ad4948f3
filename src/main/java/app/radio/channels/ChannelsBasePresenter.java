/*
 * Shared base for the channels presenter, a search presenter over ChannelsView.
 */
package app.radio.channels;

import app.collapse.search.SearchPresenter;

public abstract class ChannelsBasePresenter extends SearchPresenter<ChannelsView> {
}
