/*
 * Concrete binding for the item_filter layout. mapBindings places the root and four id-tagged
 * views into a five-slot array, and the private constructor casts those slots into the inherited
 * fields. Construction ends with invalidateAll, scheduling a single pass. That pass just zeroes
 * dirtyFlags, as the layout has no variables or observed fields. dirtyFlags is accessed only
 * inside synchronized blocks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class ItemFilterBindingImpl extends ItemFilterBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * item_text goes to slot 1 and ends up as itemText; the constructor's casts depend on every
     * number here.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.item_text, 1);
        viewIdIndex.put(R.id.checkImg, 2);
        viewIdIndex.put(R.id.deleteImg, 3);
        viewIdIndex.put(R.id.checkbox_item, 4);
    }

    private final RelativeLayout rootLayout;
    /**
     * All bits set, so the binding counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndex));
    }

    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to fit the alphabetical superclass parameters: checkImg
        // from 2, checkboxItem from 4, deleteImg from 3, itemText from 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CheckBox) bindings[4], (ImageView) bindings[3], (TextView) bindings[1]);
        // The root must be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After its tag is cleared, the root is tagged with this binding for
        // DataBindingUtil.getBinding.
        this.setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before scheduling.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields; a rebind is never requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is all the pass does.
            this.dirtyFlags = 0L;
        }
    }
}
