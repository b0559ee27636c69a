package state;

import settings.SearchFilters;
import settings.SettingsManager;

/**
 * The app's shared state: the filter state is the search filters that ArticleManager reads.
 */
public class AppState {
    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    public SearchFilters getFilterState() {
        // Returns the same object that SettingsManager holds, so a change made through either one
        // shows in both.
        return SettingsManager.getInstance().getFilters();
    }
}
