package listeners;

/**
 * After release, cached data is gone until the next load fills it again.
 */
public interface ComponentListener {
    /**
     * Asks every manager to drop its cached state (AppComponent.release).
     */
    void onReleaseRequested();
}
