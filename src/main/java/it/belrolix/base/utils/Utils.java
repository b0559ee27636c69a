package it.belrolix.base.utils;

public class Utils {
    // No setting turns the home banners off in this app.
    public static boolean bannersDisabled() {
        // Always false, so the banner path runs on every launch.
        return false;
    }
}
