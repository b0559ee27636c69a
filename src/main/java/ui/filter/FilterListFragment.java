/*
 * Fragment that shows a searchable, selectable filter list and keeps the selection in the shared
 * AppState filter state. onCreateView keeps the view and adapter from an earlier call, inflating
 * and wiring buttons only the first time. A freshly made adapter is seeded from the stored
 * selection and paired with a new SearchPresenter. The presenter reports back through showItems
 * and showEmpty, and onFilterChanged reruns the search for the current query.
 */
package ui.filter;

import app.filter.BaseFilterListFragment;
import app.filter.FilterAdapter;
import app.filter.FilterListView;
import app.filter.OnFilterChangedListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.papayaweb.lapulce.R;

import java.util.ArrayList;
import java.util.List;

import state.AppState;

public class FilterListFragment extends BaseFilterListFragment implements FilterListView, OnFilterChangedListener {

    public static FilterListFragment newInstance() {
        return new FilterListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept between calls, so a later call reuses the inflated view and its button
        // listeners instead of inflating again.
        boolean firstCreation = rootView == null;
        boolean newAdapter = true;

        if (firstCreation) {
            rootView = inflater.inflate(R.layout.fragment_filter_list, container, false);
            bindButtons(rootView);
            // Marks a search as due, but only for a freshly inflated view.
            searchPending = true;
        }

        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(this);
        } else {
            newAdapter = false;
        }

        if (searchField == null) {
            setupSearchField();
        }

        // Runs on every call, including when the view and adapter are reused.
        setupProductsList();

        // Only a freshly created adapter gets the stored selection and a new presenter
        if (newAdapter) {
            filterAdapter.setSelection(
                    AppState.getInstance().getFilterState().getSelectedIds(),
                    AppState.getInstance().getFilterState().getSelectedItems());

            // The presenter is replaced only together with the adapter, so a reused adapter keeps
            // the presenter it already had.
            searchPresenter = new SearchPresenter(this);
        }

        return rootView;
    }

    @Override
    protected void bindButtons(View v) {
        super.bindButtons(v);

        // The deselect-all button is wired to onDeselectAllClick.
        v.findViewById(R.id.deselect_all_button).setOnClickListener(view -> {
            onDeselectAllClick(view);
        });
    }

    private void onDeselectAllClick(View view) {
        // The adapter is cleared first, so the ids and items copied into AppState below are its
        // emptied selection.
        filterAdapter.clearSelection();

        AppState
                .getInstance()
                .getFilterState()
                .setSelectedIds(filterAdapter.getSelectedIds());

        AppState
                .getInstance()
                .getFilterState()
                .setSelectedItems(filterAdapter.getSelectedItems());

        // Extra ids and items are reset to new empty lists, so deselect-all also drops selections
        // held outside the adapter.
        AppState
                .getInstance()
                .getFilterState()
                .setExtraIds(new ArrayList<>());

        AppState
                .getInstance()
                .getFilterState()
                .setExtraItems(new ArrayList<>());
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void onFilterChanged() {
        // Repeats the search with currentQuery so the shown results reflect the changed filter.
        performSearch(currentQuery);
    }

    @Override
    public void showItems(List items) {
        // The raw List from the presenter is passed to the adapter unchanged.
        filterAdapter.setItems(items);
    }
}
