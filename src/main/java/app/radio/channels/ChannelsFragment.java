/*
 * Hosts three station tabs in a collapsing pager, plus a top bar with search and chat buttons.
 * Each tab is a StationsFragment with different flags. Button taps go to ChannelsPresenter, which
 * reaches openChat through runOrQueue for chat.
 */
package app.radio.channels;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ChatIntentFactory;
import app.presenter.BasePresenter;
import app.radio.channels.stations.StationsFragment;
import app.widget.pager.TabsPagerAdapter;

import com.evroren.recradio.black.R;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;

public class ChannelsFragment
        extends BaseCollapsingFragment
        implements ChannelsView {

    @Override
    public BasePresenter createPresenter() {
        return new ChannelsPresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.radio_channels);
    }

    @Override
    public boolean hasExpandedHeader() {
        return false;
    }

    @Override
    public void initPagerAdapter(TabsPagerAdapter adapter) {
        // The flags are hasTags, favorite and searchFavorites, and the all-stations tab sets none
        // of them.
        StationsFragment allFragment = StationsFragment.newInstance(false, false, false);
        // Fragments and titles are added in step, so each index pairs a tab with its title.
        adapter.fragments.add(allFragment);
        adapter.titles.add(getString(R.string.radio_all));

        // The styles tab turns on the tags header and tag filtering in StationsPresenter.
        StationsFragment stylesFragment = StationsFragment.newInstance(true, false, false);
        adapter.fragments.add(stylesFragment);
        adapter.titles.add(getString(R.string.radio_styles));

        // The favorite tab lists top stations, and shows a login action when there is no session.
        StationsFragment favoriteFragment = StationsFragment.newInstance(false, true, false);
        adapter.fragments.add(favoriteFragment);
        adapter.titles.add(getString(R.string.radio_favorite));
    }

    @Override
    public View createTopActionsView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.include_radios_actions, container, false);
        // The cast holds because createPresenter returns a ChannelsPresenter.
        view.findViewById(R.id.search_icon)
                .setOnClickListener(v -> ((ChannelsPresenter) presenter).openSearch());
        view.findViewById(R.id.chat_icon)
                .setOnClickListener(v -> ((ChannelsPresenter) presenter).onChatClicked());
        return view;
    }

    public void openChat() {
        Activity activity = getActivity();
        Intent intent = ChatIntentFactory.Companion.intentFor(activity);
        activity.startActivity(intent);
    }
}
