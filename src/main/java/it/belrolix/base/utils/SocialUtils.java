package it.belrolix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the shop's social pages in the browser or the social app.
 * Stand-in: the shop's own pages are unknown, so the generic Instagram and Facebook home pages open.
 */
public class SocialUtils {
    private static final String INSTAGRAM_URL = "https://www.instagram.com/";
    private static final String FACEBOOK_URL = "https://www.facebook.com/";

    public static void openInstagram(Activity activity) {
        // Throws ActivityNotFoundException if no app on the device can handle a web link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_URL)));
    }

    /**
     * This only builds the intent; the caller decides how to start it.
     */
    public static Intent getFacebookIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
    }
}
