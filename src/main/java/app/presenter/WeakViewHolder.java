package app.presenter;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds a presenter's view through a WeakReference, so the presenter does not keep the view alive,
 * and runs view actions against it. runOnView drops an action when no view is present. runOrQueue
 * keeps such an action in a first-in, first-out queue, which attachView drains into the next
 * attached view.
 */
public class WeakViewHolder<T extends SingleView> implements PresenterContract<T> {
    public WeakReference<T> viewRef;

    public Queue<ViewAction<T>> pendingActions = new LinkedList<>();

    public final T getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    public void runOnView(ViewAction<T> action) {
        // The view is null when none was attached or once it has been garbage collected; in that
        // case the action is dropped, not queued.
        T view =  viewRef != null ? viewRef.get() : null;
        if (view != null) {
            action.run(view);
        }
    }

    public void attachView(T view) {
        // The new reference replaces any previous view, and queued actions then run against this
        // view in the order they were added.
        viewRef = new WeakReference<>(view);

        // Deliver actions queued while no view was attached
        for (ViewAction<T> action; (action = pendingActions.poll()) != null;) {
            action.run(view);
        }
    }

    public void runOrQueue(ViewAction<T> action) {
        T view =  viewRef != null ? viewRef.get() : null;
        if (view != null) {
            action.run(view);
        } else {
            pendingActions.add(action);
        }
    }

    public interface ViewAction<V extends SingleView> {
        void run(V view);
    }
}
