package app.adapter.item;

/**
 * One row of a list: the value it shows. The adapter picks the row's view type by the exact class
 * of the item.
 */
public class ListItem<T> {

    public T a;

    public ListItem(T a) {
        this.a = a;
    }

    public Object a() {
        return a;
    }

    public T getValue() {
        return a;
    }
}
