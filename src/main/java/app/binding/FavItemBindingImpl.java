/*
 * Concrete binding for the item_fav row. mapBindings walks the inflated tree once and fills a
 * nine-slot array using viewIdIndex. The private constructor casts those slots into the eight
 * inherited fields plus the root. Because the layout has no variables or observed fields, the
 * binding cycle reduces to setting and clearing dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FavItemBindingImpl extends FavItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 to 8; slot 0 is left for the root, which mapBindings places from the
     * root's layout tag.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.checkBox, 1);
        viewIdIndex.put(R.id.card_image, 2);
        viewIdIndex.put(R.id.prod_image, 3);
        viewIdIndex.put(R.id.prod_desc, 4);
        viewIdIndex.put(R.id.prod_casa_ed, 5);
        viewIdIndex.put(R.id.prod_prezzo, 6);
        viewIdIndex.put(R.id.not_button, 7);
        viewIdIndex.put(R.id.cart_button, 8);
    }

    private final RelativeLayout rootLayout;
    /**
     * All bits set until invalidateAll runs, so the binding reports pending work from the start.
     */
    private long dirtyFlags = -1L;

    public FavItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndex));
    }

    private FavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of sequence to fit the alphabetical superclass order, for example
        // cartButton from slot 8 and checkBox from slot 1; each cast must match the view type
        // under that id.
        super(bindingComponent, root, 0, (CardView) bindings[2], (ImageButton) bindings[8], (AppCompatCheckBox) bindings[1], (ImageButton) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[6]);
        // The cast requires the layout root to be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tag and then calling setRootTag leaves the root view pointing at this
        // binding.
        this.setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before requestRebind, so a pass that runs right away sees
            // pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written during the pass.
            this.dirtyFlags = 0L;
        }
    }
}
