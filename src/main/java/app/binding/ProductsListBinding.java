/*
 * Binds a reduced variant of the home layout to HomeScreenBinding, mapping five views: the
 * coordinator root at slot 0, the app bar at slot 1, and the pager, dots and product list at slots
 * 2 to 4. It has no scroll view and no scroll-to-top button, so it passes null for those two
 * constructor arguments. Its update cycle is one dirty bit that is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.papayaweb.lapulce.R;

public class ProductsListBinding extends HomeScreenBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Unlike HomeBinding, there are no home_scrollview or scroll_top_button entries, which
        // shifts every slot down: view_pager is 2 here instead of 3.
        VIEWS_WITH_IDS.put(R.id.view_pager, 2);
        VIEWS_WITH_IDS.put(R.id.dots, 3);
        VIEWS_WITH_IDS.put(R.id.prodcuts_list, 4);
    }

    public ProductsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, 0 to 4, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProductsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill the nested scroll view and image button positions, so code shared
        // with HomeBinding must check those fields before using them.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , null
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the tags on the two views outside the id map before the root receives the binding
        // tag.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because no variables exist.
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
