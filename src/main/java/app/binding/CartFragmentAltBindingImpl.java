/*
 * Builds the cart screen's binding from an inflated wide-screen cart layout. mapBindings collects
 * the root, the tagged app bar and ten id-listed views into a twelve-slot array, and the private
 * constructor casts them into the parent's fields. A one-bit dirty flag tracks pending rebinds:
 * invalidateAll sets it and asks for a rebind, and executeBindings, with nothing to bind, only
 * clears it. After that pass hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.papayaweb.lapulce.R;

/**
 * Binding for the layout-sw600dp/fragment_cart layout: the coordinator root, the tagged app bar
 * and the ten views listed below. It binds no variables.
 */
public class CartFragmentAltBindingImpl extends CartFragmentBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 0 and 1 are taken by the tagged root and app bar, so the id-listed views start at
        // 2; the twelve passed to mapBindings is these two plus the ten ids.
        VIEWS_WITH_IDS.put(R.id.cart_back_button, 2);
        VIEWS_WITH_IDS.put(R.id.home_scrollview, 3);
        VIEWS_WITH_IDS.put(R.id.content_layout, 4);
        VIEWS_WITH_IDS.put(R.id.prodcuts_list, 5);
        VIEWS_WITH_IDS.put(R.id.cart_stepper, 6);
        VIEWS_WITH_IDS.put(R.id.quantity_text, 7);
        VIEWS_WITH_IDS.put(R.id.price_text, 8);
        VIEWS_WITH_IDS.put(R.id.add_to_cart_button, 9);
        VIEWS_WITH_IDS.put(R.id.add_to_fav_button, 10);
        VIEWS_WITH_IDS.put(R.id.del_fav_button, 11);
    }

    public CartFragmentAltBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private CartFragmentAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order: slot 9
        // (add_to_cart_button) is the fourth view passed. Views of the same type, such as the
        // three MaterialButtons, can be swapped without any cast failing.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the data-binding tags that mapBindings used to find these two views.
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
