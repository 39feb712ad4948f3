/*
 * View type that inflates item_podcast and wraps it in a PodcastHolder; ItemTypeRegistry registers
 * it for DecoratedPodcastUnit, so those units get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.podcast.PodcastHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class PodcastType extends LayoutViewType {

    public PodcastType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_podcast;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new PodcastHolder(view);
    }

}
