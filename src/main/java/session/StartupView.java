package session;

/**
 * The splash screen as StartupPresenter reports to it.
 */
public interface StartupView {
    /**
     * Both values arrive together, so the view must handle every combination.
     */
    void onSessionStatus(boolean displayWrongPasswordMessage, LoginStatus loginStatus);
}
