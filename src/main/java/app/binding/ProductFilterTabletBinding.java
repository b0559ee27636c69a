/*
 * Builds a ProductFilterBinding from a view tree with a ConstraintLayout root and no logo view,
 * mapping eighteen ids to slots 1 to 18. Apart from the logo position, each constructor argument
 * uses the compact variant's slot minus one. Like that variant, it keeps only a dirty flag:
 * construction sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import it.papayaweb.lapulce.R;

/**
 * Tablet filter layout without the logo. It passes null for logoPulce, so users of the base class
 * must handle that.
 */
public class ProductFilterTabletBinding extends ProductFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots shift by one compared with the compact layout because there is no logo. Slot 0
        // is the root, and 18 ids give an array of 19.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.ordina_lab, 4);
        sViewsWithIds.put(R.id.price_asc, 5);
        sViewsWithIds.put(R.id.price_desc, 6);
        sViewsWithIds.put(R.id.buttons_card, 7);
        sViewsWithIds.put(R.id.editori_button, 8);
        sViewsWithIds.put(R.id.scrittori_button, 9);
        sViewsWithIds.put(R.id.disegnatori_button, 10);
        sViewsWithIds.put(R.id.categoria_button, 11);
        sViewsWithIds.put(R.id.sottocategoria_button, 12);
        sViewsWithIds.put(R.id.solo_disponibili, 13);
        sViewsWithIds.put(R.id.offertissime, 14);
        sViewsWithIds.put(R.id.novita, 15);
        sViewsWithIds.put(R.id.rarita, 16);
        sViewsWithIds.put(R.id.filters_card, 17);
        sViewsWithIds.put(R.id.shop_list, 18);
    }

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings. hasPendingBindings treats any
     * nonzero value as pending work.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductFilterTabletBinding(@NonNull DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProductFilterTabletBinding(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        // For example, back_button is slot 3 in the compact table and slot 2 here, and both calls
        // pass it as the first argument. The eighth argument, where the compact call passes slot
        // 1, is the literal null.
        super(dataBindingComponent, root, 0, (ImageButton) bindings[2], (MaterialCardView) bindings[7], (MaterialButton) bindings[11]
        , (MaterialButton) bindings[3], (MaterialButton) bindings[10], (MaterialButton) bindings[8]
        , (MaterialCardView) bindings[17], null, (NestedScrollView) bindings[1]
        , (AppCompatCheckBox) bindings[15], (AppCompatCheckBox) bindings[14], (TextView) bindings[4]
        , (MaterialButton) bindings[5], (MaterialButton) bindings[6], (AppCompatCheckBox) bindings[16]
        , (MaterialButton) bindings[9], (RecyclerView) bindings[18], (AppCompatCheckBox) bindings[13]
        , (MaterialButton) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once captured, then setRootTag records this binding on the root
        // before invalidateAll requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, because no variable values exist to apply
        // to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable field is registered when the local field count is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id by returning true and stores nothing.
            return true;
    }
}
