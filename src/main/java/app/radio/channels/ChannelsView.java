/*
 * View contract for the channels screen, adding nothing to CollapsingView.
 */
package app.radio.channels;

import app.collapse.search.CollapsingView;

public interface ChannelsView extends CollapsingView {
}
