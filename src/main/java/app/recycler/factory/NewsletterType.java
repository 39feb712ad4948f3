/*
 * View type that inflates item_newsletter and wraps it in a NewsletterHolder; ItemTypeRegistry
 * registers it for NewsletterItem, so those items get this layout.
 */
package app.recycler.factory;

import android.view.View;

import com.evroren.recradio.black.R;
import com.evroren.recradio.recycler.holder.NewsletterHolder;

import listadapter.LayoutViewType;
import listadapter.holder.BaseViewHolder;

public class NewsletterType extends LayoutViewType {

    public NewsletterType(ItemTypeRegistry registry, Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_newsletter;
    }

    @Override
    public BaseViewHolder createHolder(View view) {
        return new NewsletterHolder(view);
    }

}
