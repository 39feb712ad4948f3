package listadapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.item.ListItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Holder of one list row. The constructor binds the row's views, so subclasses can use them in
 * their own constructors.
 */
public abstract class BaseViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public T item;

    public Unbinder unbinder;

    public BaseViewHolder(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
    }

    /**
     * Releases the bound views, for holders kept outside a list whose view goes away.
     */
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract void bind(T item);

    public Context getContext() {
        return itemView != null ? itemView.getContext() : null;
    }

    /**
     * The list this row is shown in, or null while the row is not attached to one.
     */
    public RecyclerView getOwner() {
        ViewParent parent = itemView.getParent();
        return parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }
}
