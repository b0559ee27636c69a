/*
 * Binds fragment_terms with no variables. A 4-slot mapBindings array puts the root
 * ConstraintLayout at 0 and logo_pulce, back_button and desc_text at 1 to 3. The constructor hands
 * those three views to TermsFragmentBinding, and a lock-guarded dirty flag tracks a pending pass.
 * Its id table matches the conditions bindings, though its base type differs.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentTermsBinding extends TermsFragmentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    /**
     * Holds slot 0, cast to ConstraintLayout and kept here because the base receives only slots 1
     * to 3.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the ImageButton backButton, slot 3 the TextView descText and slot 1 the
        // ImageView logoPulce.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_pulce, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 and requests a rebind; executeBindings later resets it to 0.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
