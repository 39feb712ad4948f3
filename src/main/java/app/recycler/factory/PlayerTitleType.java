/*
 * View type that inflates item_player_title and wraps it in a PlayerTitleHolder; ItemTypeRegistry
 * registers it for QueryItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.PlayerTitleHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class PlayerTitleType extends LayoutViewType {

    public PlayerTitleType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_player_title;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new PlayerTitleHolder(view);
    }

}
