/*
 * The two session states that the startup check reports to StartupView.
 */
package session;

public enum LoginStatus {
    LOGGED_IN,
    LOGGED_OUT
}
