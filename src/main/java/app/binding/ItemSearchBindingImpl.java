/*
 * Builds the search row binding. mapBindings fills seven slots, the LinearLayout root at 0 and the
 * six id-listed views at 1 to 6, and the constructor casts them into the parent's fields. A
 * one-bit dirty flag marks a pending rebind, which only resets the flag because there are no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.papayaweb.lapulce.R;

/**
 * Binding for the item_search row. The root is no field of the parent, so it is kept here.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Index 0 is the tagged root, so the id-listed views use 1 to 6; that gives the 7 passed
        // to mapBindings.
        VIEWS_WITH_IDS.put(R.id.prod_image, 1);
        VIEWS_WITH_IDS.put(R.id.prod_desc, 2);
        VIEWS_WITH_IDS.put(R.id.prod_casa_ed, 3);
        VIEWS_WITH_IDS.put(R.id.prod_sconto, 4);
        VIEWS_WITH_IDS.put(R.id.prod_prezzo, 5);
        VIEWS_WITH_IDS.put(R.id.prod_disp, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 3 (prod_casa_ed) goes first and
        // slot 4 (prod_sconto) goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock lets hasPendingBindings on another thread see the pass as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
