/*
 * Station list item with neither a station nor a listener set.
 */
package app.ui.playlist.station;

public class EmptyStationUnit extends StationUnitBase {
    protected EmptyStationUnit() {
        super(null, null);
    }
}
