/*
 * Takes search text to run; the fragment calls dispose when it detaches.
 */
package app.filter;

public interface FilterSearchPresenter {
    void submitQuery(String query);
    void dispose();
}
