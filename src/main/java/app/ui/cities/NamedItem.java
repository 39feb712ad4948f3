/*
 * Any value that can report a name, as selectable items require.
 */
package app.ui.cities;

public interface NamedItem {
    String getName();
}
