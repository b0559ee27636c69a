/*
 * Binds the home layout to HomeScreenBinding by mapping seven views: the coordinator root at slot
 * 0 and the app bar at slot 1, neither of which is in the id map, and five id-bearing views at
 * slots 2 to 6. It uses the same single dirty-bit cycle as the other bindings. invalidateAll sets
 * the bit and schedules a rebind, executeBindings clears it, and there are no variables or
 * observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.papayaweb.lapulce.R;

public class HomeBinding extends HomeScreenBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Numbering starts at 2 because slots 0 and 1 belong to the root and the app bar.
        VIEWS_WITH_IDS.put(R.id.home_scrollview, 2);
        VIEWS_WITH_IDS.put(R.id.view_pager, 3);
        VIEWS_WITH_IDS.put(R.id.dots, 4);
        VIEWS_WITH_IDS.put(R.id.prodcuts_list, 5);
        VIEWS_WITH_IDS.put(R.id.scroll_top_button, 6);
    }

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, 0 to 6; this must match the highest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order; e.g. the TabLayout
        // comes third but is read from slot 4 (dots).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Both views outside the id map have their tags cleared before the root receives the
        // binding tag.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables to track separately.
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
