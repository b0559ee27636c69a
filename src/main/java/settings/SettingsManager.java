package settings;

/**
 * Holds the current search filters for the app's lifetime.
 */
public class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();
    /**
     * There is one instance per process, so the filters survive screen changes but not a process
     * restart.
     */
    private final SearchFilters filters = new SearchFilters();

    public static SettingsManager getInstance() {
        return instance;
    }

    public SearchFilters getFilters() {
        return filters;
    }
}
