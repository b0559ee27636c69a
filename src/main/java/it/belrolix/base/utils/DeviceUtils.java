package it.belrolix.base.utils;

import android.content.res.Resources;

public class DeviceUtils {
    // Tablets are the sw600dp devices that get the tablet layouts.
    public static boolean isTablet() {
        // Reads the system resources, so it needs no Context and ignores any per-activity
        // configuration.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
