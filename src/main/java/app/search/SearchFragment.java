/*
 * Runs the article search for the query field and the shared SearchFilters, and shows the selected
 * filter values as one section above the results. onResume redraws that section and searches
 * again, and so does each removal reported through FilterSelectionListener. search fetches the
 * matches on an I/O thread and narrows them by rarity and by the selected ids. Only the newest
 * search stays subscribed, because each run clears the previous subscription.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.filter2.FilterSelectionListener;
import app.filter2.SectionAdapter;
import app.filter2.SectionItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.papayaweb.lapulce.R;
import settings.SearchFilters;
import state.AppState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The search screen: the query field, the active filters in sections and the matching articles.
 */
public class SearchFragment extends BaseFragment implements FilterSelectionListener {
    /**
     * Set only by newInstance. focusSearch is used once and then cleared in onResume; showFilters
     * is read only when the view is first built.
     */
    private boolean showFilters, focusSearch;
    private EditText searchText;
    /**
     * Rows pass the tapped article to onArticleClick.
     */
    private final SearchAdapter adapter = new SearchAdapter(this::onArticleClick);
    private final SectionAdapter sectionAdapter = new SectionAdapter(this);
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static SearchFragment newInstance(boolean showFilters, boolean focusSearch) {
        SearchFragment fragment = new SearchFragment();
        fragment.showFilters = showFilters;
        fragment.focusSearch = focusSearch;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once per fragment instance. Coming back from the filter panel reuses
        // it, so listeners are not added twice and the panel is not reopened.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
            searchText = rootView.findViewById(R.id.search_text);
            // Any editor action, not only search, hides the keyboard and runs the search;
            // returning true consumes the event.
            searchText.setOnEditorActionListener((v, actionId, event) -> {
                hideKeyboard(requireActivity());
                search();
                return true;
            });
            rootView.findViewById(R.id.back_button).setOnClickListener(v -> getHostActivity().onBackPressed());
            rootView.findViewById(R.id.filter_button).setOnClickListener(v -> openFragment(ProductFilterFragment.newInstance()));
            setupList(R.id.filter_sections, sectionAdapter);
            setupList(R.id.results_list, adapter);
            // Opens the filter panel straight away when the caller asked for it, but only on the
            // first build.
            if (showFilters)
                openFragment(ProductFilterFragment.newInstance());
        }
        return rootView;
    }

    /**
     * Gives the list a vertical LinearLayoutManager and attaches the adapter; the layout must
     * contain the id.
     */
    private void setupList(int id, RecyclerView.Adapter listAdapter) {
        RecyclerView list = rootView.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before use, so the keyboard is requested only on the first resume, not on each
        // return.
        if (focusSearch) {
            focusSearch = false;
            searchText.requestFocus();
            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchText, 0);
        }
        // Coming back from the filter panel applies what was chosen there.
        showSections();
        search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /**
     * Always exactly one section, built from the shared selected items and ids and titled from
     * filter_section_selected; a full redraw follows.
     */
    private void showSections() {
        SearchFilters filters = AppState.getInstance().getFilterState();
        sectionAdapter.setMSectionItems(Collections.singletonList(
                new SectionItem(getString(R.string.filter_section_selected), filters.getSelectedItems(), filters.getSelectedIds())));
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterRemoved(FilterItem item) {
        // The section's adapter already took the value out of the shared lists.
        showSections();
        search();
    }

    // The text with the panel's filters, as ArticleManager sends them; rarity and the picked values are kept on this side.
    private void search() {
        // Read once here, but the filter lambdas below check rarity and ids as each article
        // passes, not as of this moment.
        SearchFilters filters = AppState.getInstance().getFilterState();
        showLoading();
        // Drops any search still running, so a slower earlier reply cannot overwrite a newer
        // result.
        disposables.clear();
        // Example: with ids {"7"} selected, an article whose sottocategoria_id is "7" is kept, and
        // one whose five ids are all different is dropped; an empty id set keeps everything, and
        // rarity is checked only when isRarityOnly is set.
        disposables.add(AppBootstrap.articleManager.searchArticlesFiltered(searchText.getText().toString().trim(), 0)
                .flatMapIterable(list -> list)
                .filter(a -> !filters.isRarityOnly() || a.getRarita() > 0)
                .filter(a -> filters.getSelectedIds().isEmpty() || !Collections.disjoint(filters.getSelectedIds(), Arrays.asList(a.getCategoria_id(),
                        a.getSottocategoria_id(), a.getCasa_editrice_id(), a.getScrittore_id(), a.getDisegnatore_id())))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArticles, e -> showError()));
    }

    /**
     * Called on the main thread with the filtered list; an empty list just clears the results.
     */
    private void showArticles(List<Articolo> articles) {
        hideLoading();
        adapter.setItems(articles);
    }

    /**
     * Opens the tapped article through the main activity's menu manager.
     */
    private void onArticleClick(Articolo articolo) {
        getMainActivity().getMenuManager().openArticle(articolo);
    }
}
