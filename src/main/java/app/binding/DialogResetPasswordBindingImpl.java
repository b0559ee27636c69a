/*
 * Concrete binding for the reset-password dialog. Construction runs mapBindings over a four-slot
 * array and casts the slots into the inherited view fields. It then invalidates, which schedules
 * one binding pass. That pass only zeroes dirtyFlags because the layout has no bound expressions.
 * invalidateAll, hasPendingBindings and executeBindings all touch dirtyFlags under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

public class DialogResetPasswordBindingImpl extends DialogResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers for mapBindings; text_username_layout goes to slot 1 and is read back as
     * bindings[1] for textUsernameLayout.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.text_username_layout, 1);
        viewIdIndex.put(R.id.text_username, 2);
        viewIdIndex.put(R.id.invia_button, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at all bits set so the binding reports pending work before the first pass.
     */
    private long dirtyFlags = -1L;

    public DialogResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }

    private DialogResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: button from slot 3,
        // edit text from 2, layout from 1. A slot holding a different view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses; requestRebind later leads to
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables; every id is accepted and the value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }
}
