/*
 * Payload-free list item holding an enabled flag, an integer value with min, max and step, and
 * separate settable listeners for toggling and slider changes.
 */
package app.recycler.item;

import app.adapter.item.ListItem;

public class SettingsItem extends ListItem<Void> {

    public interface ToggleListener {

        void onToggled(boolean enabled);

    }

    public interface SliderListener {

        void onSliderChanged(SettingsItem item);

    }

    public ToggleListener toggleListener;

    public SliderListener sliderListener;

    public boolean enabled;

    public int value;
    public int min;
    public int max;
    public int step;

    protected SettingsItem() {
        super(null);
    }
}
