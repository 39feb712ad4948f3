/*
 * Plain holder of three public, mutable caption strings, all set by the single constructor.
 */
package app.data.model;

public class Caption {

    public String title;
    public String subtitle;
    public String footer;

    public Caption(String title,
                   String subtitle,
                   String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
