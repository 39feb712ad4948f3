package listadapter.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.adapter.item.ListItem;
import listadapter.ViewType;
import listadapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter over a list of items, each shown by the view type registered for its exact
 * class. An optional header comes first; with no items, the loading item (when set) or else the
 * empty item (when set) is shown in their place.
 */
public class TypedListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public List<ListItem> items;
    public List<ViewType> viewTypes;
    public Map<Class<? extends ListItem>, Integer> viewTypeIndices;

    public ListItem header;
    public ListItem emptyItem;
    public ListItem loadingItem;

    public TypedListAdapter(List<ListItem> items, int unused) {
        this.items = items;
    }

    /**
     * Refills the adapter's own list in place, so whoever handed that list to the constructor
     * (a list presenter, a horizontal page) keeps seeing the shown items.
     */
    public void setItems(List<ListItem> items) {
        if (this.items == null) {
            this.items = items;
        } else if (this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void a(List<ListItem> items) {
        setItems(items);
    }

    /**
     * The item shown at a position, extra rows included.
     */
    public ListItem b(int position) {
        int offset = 0;
        if (header != null) {
            if (position == 0) {
                return header;
            }
            offset = 1;
        }
        if (items == null || items.isEmpty()) {
            return loadingItem != null ? loadingItem : emptyItem;
        }
        return items.get(position - offset);
    }

    @Override
    public int getItemCount() {
        int count = header != null ? 1 : 0;
        if (items == null || items.isEmpty()) {
            if (loadingItem != null || emptyItem != null) {
                count++;
            }
        } else {
            count += items.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeIndices.get(b(position).getClass());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewTypes.get(viewType).createHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(b(position));
    }
}
