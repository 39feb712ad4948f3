/*
 * View type that inflates item_podcast_horizontal_list and wraps it in a
 * PodcastHorizontalListHolder; ItemTypeRegistry registers it for PodcastUnit, at index 10, so
 * those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.podcast.PodcastHorizontalListHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class PodcastHorizontalListType extends LayoutViewType {

    public PodcastHorizontalListType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_podcast_horizontal_list;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new PodcastHorizontalListHolder(view);
    }

}
