/*
 * Wires a product-detail view tree to typed fields in the superclass, with the same 22-slot
 * arrangement as ProductDetailAltBinding. The CoordinatorLayout root sits at slot 0, the app bar
 * at slot 1, and twenty id-mapped views at slots 2 to 21. No variables or observed fields exist,
 * so binding reduces to a dirty flag that is raised at construction and dropped in
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import it.papayaweb.lapulce.R;

public class ProductDetailBinding extends ProductDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers must stay in step with the casts in the constructor. For example, slot
        // 10 (prod_prezzo) is passed as the fourth TextView, after slots 8, 7 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_scrollview, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.images_list, 4);
        sViewsWithIds.put(R.id.dots, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.prod_desc, 7);
        sViewsWithIds.put(R.id.prod_casa_ed, 8);
        sViewsWithIds.put(R.id.prod_sconto, 9);
        sViewsWithIds.put(R.id.prod_prezzo, 10);
        sViewsWithIds.put(R.id.prod_trama, 11);
        sViewsWithIds.put(R.id.prod_disp, 12);
        sViewsWithIds.put(R.id.cart_stepper, 13);
        sViewsWithIds.put(R.id.minus_button, 14);
        sViewsWithIds.put(R.id.quantity_text, 15);
        sViewsWithIds.put(R.id.plus_button, 16);
        sViewsWithIds.put(R.id.add_to_cart_button, 17);
        sViewsWithIds.put(R.id.add_to_fav_button, 18);
        sViewsWithIds.put(R.id.del_fav_button, 19);
        sViewsWithIds.put(R.id.vedi_anche, 20);
        sViewsWithIds.put(R.id.prodcuts_list, 21);
    }

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings, and hasPendingBindings reports any
     * nonzero value.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // A cast checks only the type. Swapping slots 7 and 8 would compile and run, but would put
        // prod_desc's view where prod_casa_ed's view is expected.
        super(dataBindingComponent, root, 0, (MaterialButton) bindings[17], (MaterialButton) bindings[18], (AppBarLayout) bindings[1], (ImageButton) bindings[6], (CardView) bindings[13], (CoordinatorLayout) bindings[0]
        , (MaterialButton) bindings[19], (TabLayout) bindings[5], (NestedScrollView) bindings[2], (RecyclerView) bindings[4], (FrameLayout) bindings[14], (FrameLayout) bindings[16], (TextView) bindings[8]
        , (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[11], (RecyclerView) bindings[21], (TextView) bindings[15]
        , (RelativeLayout) bindings[3], (TextView) bindings[20]);
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Called last, after the views and tags are set, so the new binding reports pending work
        // and has one rebind requested.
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
        // Resets the flag under the lock. With no variables there is nothing to write to the
        // views, so clearing the flag is the whole binding pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any id without keeping the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with a local field count of 0, no field is observed that could trigger a
        // rebind.
        return false;
    }
}
