/*
 * Plain mutable holder of an integer min and max plus an inclusive flag.
 */
package app.data.model;

public class Bounds {

    public int min;
    public int max;

    public boolean inclusive;

    /**
     * Defaults inclusive to false.
     */
    public Bounds(int min,
                  int max) {
        this.min = min;
        this.max = max;
        this.inclusive = false;
    }

    public Bounds(int min,
                  int max,
                  boolean inclusive) {
        this.min = min;
        this.max = max;
        this.inclusive = inclusive;
    }
}
