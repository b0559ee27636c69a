/*
 * Binds a view tree with a LinearLayout root, finds a title TextView and a list view by id, and
 * hands both to the superclass constructor. It declares no variables and observes no fields, so
 * its binding pass only clears a dirty flag. The constructor marks the binding dirty and requests
 * a rebind, and executeBindings later resets the flag to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.belrolix.base.feature.search.filter.bottompanel.SectionView;
import it.papayaweb.lapulce.R;

public class FilterSectionBinding extends ItemFiltersSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot of the array built by mapBindings. Slot 0 holds the root,
        // text_title takes slot 1 and recycler_view takes slot 2, which is why the array size is
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Nonzero means a rebind is pending: invalidateAll sets it to 1 and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public FilterSectionBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FilterSectionBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass takes the list view before the title, so slot 2 is cast to SectionView
        // first and slot 1 to TextView second.
        super(dataBindingComponent, root, 0, (SectionView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        // Reads the flag under the instance lock, the same lock invalidateAll and executeBindings
        // use to write it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
