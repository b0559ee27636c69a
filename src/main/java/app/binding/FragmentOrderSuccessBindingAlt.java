/*
 * Concrete binding for the order-success layout. mapBindings fills a seven-slot array from
 * viewIdIndex, and the private constructor casts the slots into the six inherited view fields and
 * a ConstraintLayout root. It ends by invalidating, which schedules one pass through
 * executeBindings. That pass only clears dirtyFlags, because the layout declares no variables and
 * no observed fields. Access to dirtyFlags is synchronized on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import it.papayaweb.lapulce.R;

public class FragmentOrderSuccessBindingAlt extends FragmentOrderSuccessBinding {

    /**
     * Null: mapBindings gets no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot indices must match the constructor casts.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.logo_pulce, 1);
        viewIdIndex.put(R.id.nestedScrollView, 2);
        viewIdIndex.put(R.id.title, 3);
        viewIdIndex.put(R.id.ordine_numero_text, 4);
        viewIdIndex.put(R.id.ordine_desc_text, 5);
        viewIdIndex.put(R.id.send_order_button, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All ones until invalidateAll runs, so the binding reports pending work immediately after
     * construction.
     */
    private long dirtyFlags = -1L;

    public FragmentOrderSuccessBindingAlt(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus six id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndex));
    }

    private FragmentOrderSuccessBindingAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Description text comes from slot 5 and number text from slot 4, swapped relative to id
        // order to match the superclass parameters; the title from slot 3 is passed last.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (NestedScrollView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (MaterialButton) bindings[6], (TextView) bindings[3]);
        // The root must be a ConstraintLayout or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's mapping tag is cleared and replaced by this binding's tag, so
        // DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; requestRebind arranges for executeBindings to clear it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending for any nonzero flag, including the initial all-ones value.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as set and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable field was registered (the constructor passed 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag completes the pass; there are no expressions to evaluate.
            this.dirtyFlags = 0L;
        }
    }
}
