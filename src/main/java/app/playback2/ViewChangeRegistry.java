/*
 * Static cache of an offset and a height, plus change listeners held only weakly, so a registered
 * listener can be collected without being removed.
 */
package app.playback2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ViewChangeRegistry {
    public interface OnViewChangeListener {
        void onChanged();
    }


    public static Integer cachedOffset;
    public static Integer cachedHeight;

    public static final Set<OnViewChangeListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<OnViewChangeListener, Boolean>());

}
