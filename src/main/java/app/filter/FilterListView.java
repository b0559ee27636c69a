/*
 * Contract for a view that shows loading, empty or item states.
 */
package app.filter;

import java.util.List;

public interface FilterListView {
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showItems(List items);
}
