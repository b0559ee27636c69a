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
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.papayaweb.lapulce.R;
import settings.SearchFilters;
import state.AppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search screen: the query field, the active filters in sections and the matching articles.
 */
public class SearchFragment extends BaseFragment implements FilterSelectionListener {
    // The kinds of filter value, told apart by the letters of their ids, and their section titles.
    private static final String[] KINDS = {"e", "s", "d", "c", "sc"};
    private static final int[] TITLES = {R.string.editori, R.string.scrittori, R.string.disegnatori, R.string.categoria, R.string.sottocategoria};

    private boolean showFilters, focusSearch;
    private EditText searchText;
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
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
            searchText = rootView.findViewById(R.id.search_text);
            searchText.setOnEditorActionListener((v, actionId, event) -> {
                hideKeyboard(requireActivity());
                search();
                return true;
            });
            rootView.findViewById(R.id.back_button).setOnClickListener(v -> getHostActivity().onBackPressed());
            rootView.findViewById(R.id.filter_button).setOnClickListener(v -> openFragment(ProductFilterFragment.newInstance()));
            setupList(R.id.filter_sections, sectionAdapter);
            setupList(R.id.results_list, adapter);
            if (showFilters)
                openFragment(ProductFilterFragment.newInstance());
        }
        return rootView;
    }

    private void setupList(int id, RecyclerView.Adapter listAdapter) {
        RecyclerView list = rootView.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    private static String kind(Object id) {
        return id.toString().replaceAll("[0-9]", "");
    }

    private void showSections() {
        List<SectionItem> sections = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            List<FilterItem> items = new ArrayList<>();
            List<Object> ids = new ArrayList<>();
            for (Object item : AppState.getInstance().getFilterState().getSelectedItems()) {
                if (kind(((FilterItem) item).getId()).equals(KINDS[i])) {
                    items.add((FilterItem) item);
                    ids.add(((FilterItem) item).getId());
                }
            }
            sections.add(new SectionItem(getString(TITLES[i]), items, ids));
        }
        sectionAdapter.setMSectionItems(sections);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterRemoved(FilterItem item) {
        AppState.getInstance().getFilterState().getSelectedIds().remove(item.getId());
        AppState.getInstance().getFilterState().getSelectedItems().remove(item);
        showSections();
        search();
    }

    /**
     * One request for the text and one for each picked value, each with the panel's filters: the
     * text's results, in their order, narrowed by each kind of value; values of one kind add up.
     */
    private void search() {
        SearchFilters filters = AppState.getInstance().getFilterState();
        List<List<String>> queries = new ArrayList<>();
        queries.add(Collections.singletonList(searchText.getText().toString().trim()));
        for (String k : KINDS) {
            List<String> values = new ArrayList<>();
            for (Object id : filters.getSelectedIds())
                if (kind(id).equals(k)) values.add(id.toString());
            if (!values.isEmpty()) queries.add(values);
        }

        showLoading();
        disposables.clear();
        disposables.add(Observable.fromIterable(queries)
                .concatMapSingle(values -> Observable.fromIterable(values)
                        .concatMap(value -> AppBootstrap.cartManager.searchArticlesFiltered(value, 0))
                        .flatMapIterable(list -> list)
                        .toList())
                .toList()
                .map(lists -> {
                    List<Articolo> found = new ArrayList<>();
                    for (Articolo a : lists.get(0))
                        if ((!filters.isRarityOnly() || a.getRarita() > 0) && inAll(lists, a)) found.add(a);
                    return found;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArticles, e -> showError()));
    }

    private static boolean inAll(List<List<Articolo>> lists, Articolo a) {
        for (List<Articolo> list : lists) {
            boolean found = false;
            for (Articolo b : list) found |= b.getId().equals(a.getId());
            if (!found) return false;
        }
        return true;
    }

    private void showArticles(List<Articolo> articles) {
        hideLoading();
        adapter.setItems(articles);
    }

    private void onArticleClick(Articolo articolo) {
        getMainActivity().getMenuManager().openArticle(articolo);
    }
}
