/*
 * FilterAdapter calls this after each tap updates the selection.
 */
package app.filter;

public interface OnFilterChangedListener {
    void onFilterChanged();
}
