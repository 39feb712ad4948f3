/*
 * An empty class with no members or behavior.
 */
package app.playback2;

public class Placeholder {
}
