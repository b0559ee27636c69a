/*
 * Binds FilterAdapter rows by hand into a themed RecyclerView and taps them. The adapter's
 * listener records a copy of the selected ids on each call, so the test sees the selection as it
 * stood when the listener ran.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import it.belrolix.base.network.services.articoli.model.FilterItem;
import it.papayaweb.lapulce.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {
    private final List<List<Object>> heard = new ArrayList<>();
    /**
     * Copies the ids because the adapter's own list may change on the next tap. this.adapter is
     * read when the listener runs, after the field has been set.
     */
    private final FilterAdapter adapter = new FilterAdapter(() -> heard.add(new ArrayList<Object>(this.adapter.getSelectedIds())));
    private final RecyclerView parent = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private void tap(int position) {
        // Creates and binds a holder for the position without any layout pass, so a row can be
        // tapped before the list is drawn.
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
    }

    @Test
    public void aTappedValueIsPickedOrDroppedByTheTimeTheListenerHears() {
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Values given without a selection: the first tap picks, a tap on the picked row drops.
        adapter.setItems(List.of(new Gson().fromJson("{\"id\":\"c1\",\"nome\":\"Fumetti\"}", FilterItem.class)));
        // The only value is bound at adapter position 1.
        tap(1);
        tap(1);
        assertEquals(List.of(List.of("c1"), List.of()), heard);
    }
}
