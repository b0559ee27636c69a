/*
 * Builds a ProductFilterBinding from a view tree with a ConstraintLayout root. It maps nineteen
 * ids to slots 1 to 19 and passes those views to the superclass in its parameter order. It
 * declares no variables and observes no fields, so after wiring the views it keeps only a dirty
 * flag. The constructor sets that flag through invalidateAll, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Compact filter layout. It includes logo_pulce, so every base field is non-null.
 */
public class ProductFilterCompactBinding extends ProductFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the nineteen ids take slots 1 to 19 and mapBindings gets a size
        // of 20. Adding an id means extending both this table and that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_pulce, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.ordina_lab, 5);
        sViewsWithIds.put(R.id.price_asc, 6);
        sViewsWithIds.put(R.id.price_desc, 7);
        sViewsWithIds.put(R.id.buttons_card, 8);
        sViewsWithIds.put(R.id.editori_button, 9);
        sViewsWithIds.put(R.id.scrittori_button, 10);
        sViewsWithIds.put(R.id.disegnatori_button, 11);
        sViewsWithIds.put(R.id.categoria_button, 12);
        sViewsWithIds.put(R.id.sottocategoria_button, 13);
        sViewsWithIds.put(R.id.solo_disponibili, 14);
        sViewsWithIds.put(R.id.offertissime, 15);
        sViewsWithIds.put(R.id.novita, 16);
        sViewsWithIds.put(R.id.rarita, 17);
        sViewsWithIds.put(R.id.filters_card, 18);
        sViewsWithIds.put(R.id.shop_list, 19);
    }

    /**
     * Nonzero means a rebind is pending. Every read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductFilterCompactBinding(@NonNull DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductFilterCompactBinding(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter list, so the slot numbers look
        // scattered. back_button at slot 3 comes first, buttons_card at 8 second, categoria_button
        // at 12 third, and logo_pulce at slot 1 is the eighth argument.
        super(dataBindingComponent, root, 0, (ImageButton) bindings[3], (MaterialCardView) bindings[8], (MaterialButton) bindings[12]
        , (MaterialButton) bindings[4], (MaterialButton) bindings[11], (MaterialButton) bindings[9], (MaterialCardView) bindings[18]
        , (ImageView) bindings[1], (NestedScrollView) bindings[2], (AppCompatCheckBox) bindings[16]
        , (AppCompatCheckBox) bindings[15], (TextView) bindings[5], (MaterialButton) bindings[6]
        , (MaterialButton) bindings[7], (AppCompatCheckBox) bindings[17], (MaterialButton) bindings[10]
        , (RecyclerView) bindings[19], (AppCompatCheckBox) bindings[14], (MaterialButton) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once captured, then records this binding on the root with
        // setRootTag before the first invalidate.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        // Requests a rebind from the library, which later calls executeBindings to clear the flag.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since a local field count of 0 means no observable field is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id and keeps nothing.
            return true;
    }
}
