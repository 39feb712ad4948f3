/*
 * Makes a row holder in two steps: the layout from getLayoutId is inflated into a view, and the
 * subclass's createHolder(View) wraps that view.
 */
package listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listadapter.holder.BaseViewHolder;

/**
 * A view type whose row is inflated from one layout.
 */
public abstract class LayoutViewType extends ViewType {

    public LayoutViewType(Class itemClass, Class holderClass) {
        super(itemClass, holderClass);
    }

    public abstract int getLayoutId();

    public abstract BaseViewHolder createHolder(View view);

    @Override
    public BaseViewHolder createHolder(ViewGroup parent) {
        // Passing false leaves the row unattached; the parent only supplies context and layout
        // params, and RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createHolder(view);
    }
}
