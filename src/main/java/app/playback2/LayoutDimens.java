/*
 * Static holders for a shared aspect ratio and two cached sizes, which stay null until assigned.
 */
package app.playback2;

public class LayoutDimens {
    public static float aspectRatio = 0.584f;
    public static Integer cachedWidth;
    public static Integer cachedHeight;
}
