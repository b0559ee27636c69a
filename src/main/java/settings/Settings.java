/*
 * Wraps one private SharedPreferences file named "settings" behind a single instance, with a typed
 * getter and setter for each stored key. Writes use apply, so the change shows in memory at once
 * and reaches disk in the background. Login state comes only from the token: a stored token means
 * logged in, and none means guest. clear wipes every key in the file, including keys that other
 * classes store there.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and the stored session, kept in SharedPreferences. init must run before any other
 * call.
 */
public class Settings {
    private static final String TOKEN = "token";
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String USER_TYPE = "user_type";
    private static final String LAST_LOGIN_TIME = "last_login_time";
    private static final String SPOT_SELECTED = "spot_selected";
    private static final String SESSION_CHECKED = "session_checked";
    private static final String REMEMBER_LOGIN = "remember_login";

    private static final Settings instance = new Settings();
    private SharedPreferences preferences;

    public static Settings getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Until this runs, preferences is null, so every accessor below throws
        // NullPointerException.
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * The shop server's base URL: the "api.url" system property, else the given default.
     */
    public String getApiUrl(String defaultUrl) {
        // When the system property is set, it wins; the screen tests set it to point the app at a
        // local server.
        return System.getProperty("api.url", defaultUrl);
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    public void setToken(String token) {
        // Passing null removes the key, which makes isLoggedIn false.
        preferences.edit().putString(TOKEN, token).apply();
    }

    public String getEmail() {
        return preferences.getString(EMAIL, null);
    }

    public void setEmail(String email) {
        preferences.edit().putString(EMAIL, email).apply();
    }

    public String getPassword() {
        return preferences.getString(PASSWORD, null);
    }

    public void setPassword(String password) {
        preferences.edit().putString(PASSWORD, password).apply();
    }

    public void setUserType(int userType) {
        preferences.edit().putInt(USER_TYPE, userType).apply();
    }

    public long getLastLoginTime() {
        // A value of 0 means no login time has been stored.
        return preferences.getLong(LAST_LOGIN_TIME, 0);
    }

    public void setLastLoginTime(long time) {
        preferences.edit().putLong(LAST_LOGIN_TIME, time).apply();
    }

    public boolean isLoggedIn() {
        // Only whether a token is present counts; its value is never checked here.
        return getToken() != null;
    }

    public boolean isGuest() {
        return !isLoggedIn();
    }

    // On when the user picks a delivery spot instead of the stored address.
    public boolean isSpotSelected() {
        return preferences.getBoolean(SPOT_SELECTED, false);
    }

    public void setSessionChecked(boolean checked) {
        preferences.edit().putBoolean(SESSION_CHECKED, checked).apply();
    }

    public void setRememberLogin(boolean remember) {
        preferences.edit().putBoolean(REMEMBER_LOGIN, remember).apply();
    }

    public void clear() {
        // This also drops the customer JSON that GsonUtility keeps in this file, and the token, so
        // afterwards the app reads as a guest.
        preferences.edit().clear().apply();
    }
}
