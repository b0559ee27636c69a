package storage;

import android.content.Context;

/**
 * Gives the managers the application context.
 */
public class LocalStore {
    private final Context context;

    public LocalStore(Context context) {
        // The context is kept as given, for as long as the store lives.
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
