/*
 * Drives search and filtering through the main activity under Robolectric: the menu search entry
 * opens the search screen, the filter button opens the filter panel, and a section button opens a
 * value list, all in the activity's container. Results are read from the search adapter's items as
 * descriptions and compared as ordered lists, so order counts as much as content. Filter state
 * sits in the AppState singleton, which the panels write and the search reads, so each test first
 * overwrites it.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.base.ServerScreenTest;
import articledetail.ArticleDetailFragment;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.papayaweb.lapulce.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import settings.SearchFilters;
import state.AppState;
import ui.filter.FilterListFragment;

// Search, the filter panel and the value picker as the main screen opens them.
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest extends ServerScreenTest {
    private MainActivity activity;

    @Before
    public void openMain() throws IllegalAccessException {
        // The filters live as long as the process: each test starts from every field of fresh ones.
        SearchFilters fresh = new SearchFilters();
        // Copying field by field keeps the instance AppState hands out and resets every declared
        // field, private ones included, to the value a fresh SearchFilters has.
        for (Field field : SearchFilters.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(AppState.getInstance().getFilterState(), field.get(fresh));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so queued fragment transactions commit before the container is
     * read; view and results both go through here.
     */
    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private List<String> results() {
        List<String> names = new ArrayList<>();
        for (Articolo a : ((SearchAdapter) ((RecyclerView) view(R.id.results_list)).getAdapter()).getItems())
            names.add(a.getDescrizione());
        return names;
    }

    private void awaitResults(String... names) {
        // Both the exact ordered names and a progress view that is not visible are required, so a
        // list still showing while loading does not satisfy the wait.
        await(() -> results().equals(Arrays.asList(names)) && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
    }

    // The row's view once the list is laid out.
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out the list in a 1000 by 5000 box makes it create its child views;
        // position is a child index, so it equals the adapter position only while the list is
        // unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(position);
    }

    @Test
    public void aQueryListsItsArticlesAndATapOpensTheArticle() {
        // The search entry gets a dispatched ACTION_UP touch at 0,0 rather than a click; the
        // search field then has focus and every article is listed before any query.
        activity.findViewById(R.id.text_menu_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(shown() instanceof SearchFragment);
        assertTrue(view(R.id.search_text).hasFocus());
        awaitResults("La città sommersa n.1", "La città sommersa n.2", "Ronin del vento vol.1", "Ronin del vento vol.2",
                "Il faro d'inverno", "Tazza La città sommersa");

        EditText query = (EditText) view(R.id.search_text);
        query.setText("ronin");
        // The search runs on the keyboard's search action, not on typing, and only the two
        // matching titles remain.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitResults("Ronin del vento vol.1", "Ronin del vento vol.2");

        row((RecyclerView) view(R.id.results_list), 1).performClick();
        assertTrue(shown() instanceof ArticleDetailFragment);
    }

    @Test
    public void thePanelsFlagsAndSortNarrowAndOrderTheResultsAndClearResetsThem() {
        activity.findViewById(R.id.menu_filter_button).performClick();
        assertTrue(shown() instanceof ProductFilterFragment);
        view(R.id.solo_disponibili).performClick();
        view(R.id.price_desc).performClick();
        view(R.id.back_button).performClick();
        // With the two switches set and the panel left by its back button, five articles come back
        // in this order.
        awaitResults("Il faro d'inverno", "Tazza La città sommersa", "Ronin del vento vol.1", "Ronin del vento vol.2", "La città sommersa n.1");

        // Reopened through the menu manager and left by the system back press instead; adding the
        // rarity switch narrows the results to one article.
        activity.getMenuManager().openFragment(ProductFilterFragment.newInstance());
        view(R.id.rarita).performClick();
        activity.onBackPressed();
        awaitResults("Ronin del vento vol.2");

        activity.getMenuManager().openFragment(ProductFilterFragment.newInstance());
        // Clearing is checked on the shared filter state itself, not on the results.
        view(R.id.clear_button).performClick();
        SearchFilters filters = AppState.getInstance().getFilterState();
        assertTrue(!filters.isAvailableOnly() && !filters.isRarityOnly() && filters.getSortField() == null);
    }

    @Test
    public void aPickedValueNarrowsTheResultsIsShownInItsSectionAndItsRemovalWidensThemAgain() {
        activity.findViewById(R.id.menu_filter_button).performClick();
        // The section button opens the value list, and typing in its search field narrows it until
        // two rows show with loading stopped.
        view(R.id.editori_button).performClick();
        assertTrue(shown() instanceof FilterListFragment);
        ((EditText) view(R.id.search_product_textfield)).setText("nuvola");
        RecyclerView values = (RecyclerView) view(R.id.products_list);
        await(() -> values.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        // Picking the row at index 1 writes its id into the shared filter state at once, before
        // apply is tapped.
        row(values, 1).performClick();
        assertEquals(Arrays.asList("e2"), AppState.getInstance().getFilterState().getSelectedIds());
        assertEquals(4, values.getAdapter().getItemCount()); // the selected header and value over the available ones

        // After apply and back, the search screen's first filter section shows the selected
        // heading and the picked value's name, and the results narrow to that value's articles.
        view(R.id.apply_button).performClick();
        view(R.id.back_button).performClick();
        assertTrue(shown() instanceof SearchFragment);
        View section = row((RecyclerView) view(R.id.filter_sections), 0);
        assertEquals("SELEZIONATI", ((TextView) section.findViewById(R.id.text_title)).getText().toString());
        View value = row(section.findViewById(R.id.recycler_view), 0);
        assertEquals("Nuvola Comics", ((TextView) value.findViewById(R.id.item_text)).getText().toString());
        awaitResults("Ronin del vento vol.1", "Ronin del vento vol.2");

        // Tapping the shown value removes it from the selection, hides the section title and
        // brings back the full result list.
        value.performClick();
        assertTrue(AppState.getInstance().getFilterState().getSelectedIds().isEmpty());
        assertEquals(View.GONE, row((RecyclerView) view(R.id.filter_sections), 0).findViewById(R.id.text_title).getVisibility());
        awaitResults("La città sommersa n.1", "La città sommersa n.2", "Ronin del vento vol.1", "Ronin del vento vol.2",
                "Il faro d'inverno", "Tazza La città sommersa");
    }
}
