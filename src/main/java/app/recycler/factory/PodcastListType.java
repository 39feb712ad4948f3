/*
 * View type that inflates item_podcast_list and wraps it in a PodcastListHolder; ItemTypeRegistry
 * registers it for PodcastEditUnit, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.podcast.PodcastListHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class PodcastListType extends LayoutViewType {

    public PodcastListType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_podcast_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new PodcastListHolder(view);
    }

}
