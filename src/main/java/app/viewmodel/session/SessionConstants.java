/*
 * Declares an empty class in the session package, with no constants or other members.
 */
package app.viewmodel.session;

public class SessionConstants {
}
