package listadapter;

import android.view.ViewGroup;

import listadapter.holder.BaseViewHolder;

/**
 * One view type of a TypedListAdapter: the item class it shows and how its holder is made.
 */
public abstract class ViewType {

    public final Class itemClass;
    public final Class holderClass;

    public ViewType(Class itemClass, Class holderClass) {
        this.itemClass = itemClass;
        this.holderClass = holderClass;
    }

    public abstract BaseViewHolder createHolder(ViewGroup parent);
}
