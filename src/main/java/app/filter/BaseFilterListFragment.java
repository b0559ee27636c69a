package app.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import it.papayaweb.lapulce.R;

import app.base.BaseFragment;

/**
 * Subclasses must set searchPresenter and filterAdapter before the setup methods or onResume use
 * them.
 */
public class BaseFilterListFragment extends BaseFragment {

    /**
     * When set, the next onResume clears it and submits an empty query once.
     */
    protected boolean searchPending = false;
    /**
     * The last query sent through performSearch, including the empty one.
     */
    protected String currentQuery = "";
    protected TextInputEditText searchField;
    protected FilterSearchPresenter searchPresenter;
    protected FilterAdapter filterAdapter;

    /**
     * Called when the search action is submitted pushing the enter button on the keyboard.
     * @param v TextView on which the action is set
     * @param actionId Id of the pushed action button
     * @param event Key pushed action
     * @return True if the action is managed or not
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action to the default editor handling.
        boolean handled = false;

        // Enter only submits for queries of at least two characters; shorter ones are not handled
        // and the keyboard stays open.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().length() >= 2) {
            FragmentActivity act = getActivity();
            if (act != null)
                hideKeyboard(act);
            // The same query may already have been sent by the text watcher; this mainly closes
            // the keyboard and resubmits.
            performSearch(v.getText().toString());

            handled = true;
        }

        return handled;
    }

    /**
     * Set the button listeners
     * @param rootView Main fragment view
     */
    protected void bindButtons(View rootView){
        // Bind button listeners
        rootView.findViewById(R.id.apply_button).setOnClickListener(this::onApplyButtonClick);
        // The layout must contain both apply_button and back_button.
        rootView.findViewById(R.id.back_button).setOnClickListener(this::onBackButtonClick);
    }

    /**
     * Set the layout and the adapter of the recycler view of the products list
     */
    protected void setupProductsList() {
        // Needs rootView, so it runs only after onCreateView.
        RecyclerView productsListView = this.rootView.findViewById(R.id.products_list);
        productsListView.setHasFixedSize(true);
        // The product list uses this fragment's adapter, which must be created first.
        productsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        productsListView.setAdapter(filterAdapter);
    }

    /**
     * Set the behaviour of the search field on text changes and on the search key pressed
     */
    protected void setupSearchField() {
        // Needs rootView and searchPresenter; every edit goes straight to the presenter.
        searchField = rootView.findViewById(R.id.search_product_textfield);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Every edit submits a query; clearing the field sends the empty string instead of
            // skipping.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search when at least one char is entered
                if (s != null && s.length() >= 1)
                    performSearch(s.toString());
                else
                    performSearch("");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        searchField.setOnEditorActionListener(this::onSearchAction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the full fragment view
        if (rootView == null) {
            // The inflated view is reused on later calls, so a view restored from the back stack
            // keeps its state.
            rootView = inflater.inflate(R.layout.fragment_filter_list, container, false);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the presenter when the fragment leaves its activity; it may never have been
        // created.
        if (searchPresenter != null)
            searchPresenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset the search if one is pending
        if (searchPending) {
            searchPending = false;
            // The flag is cleared before submitting, so a resume during the search does not send
            // it twice.
            searchPresenter.submitQuery("");
        }
    }

    private void onApplyButtonClick(View view) {
        // Apply submits nothing itself; it only leaves, like the back button.
        getHostActivity().onBackPressed();
    }

    private void onBackButtonClick(View view) {
        getHostActivity().onBackPressed();
    }

    protected void performSearch(String query) {
        // The query is recorded before it is submitted.
        currentQuery = query;
        searchPresenter.submitQuery(query);
    }

    /**
     * Nothing was found: the list is emptied.
     */
    protected void showEmptyView() {
        filterAdapter.setItems(null);
    }
}
