/*
 * Declares an empty public class with no fields or methods.
 */
package app.alarm2;

public class AlarmConfig {

}
