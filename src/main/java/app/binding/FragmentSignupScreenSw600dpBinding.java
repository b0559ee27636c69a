/*
 * Binds the same 27 views as FragmentSignupScreenBinding and passes them to SignupScreenBinding in
 * the same order. Code using the base type therefore reads identical fields whichever of the two
 * is built. Only the dirty flag, guarded by the instance lock, changes over the binding's life:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentSignupScreenSw600dpBinding extends SignupScreenBinding {
    /**
     * No included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Must agree slot for slot with FragmentSignupScreenBinding's table and with the casts below;
     * otherwise a field gets a different view or the cast throws.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * All bits are set, so a pass counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSignupScreenSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array length of 27 covers slots 0 to 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentSignupScreenSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot's cast type must match the view at that id. For example, slot 26, reg_button,
        // must be a FloatingActionButton and goes in third position.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[25]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.TextView) bindings[13]);
        // The root ConstraintLayout stays in this class, since the super call carries no root
        // slot.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag associates the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass once every field is assigned.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 1);
        sViewsWithIds.put(R.id.logo_pulce, 2);
        sViewsWithIds.put(R.id.text_nome_layout, 3);
        sViewsWithIds.put(R.id.text_nome, 4);
        sViewsWithIds.put(R.id.text_cognome_layout, 5);
        sViewsWithIds.put(R.id.text_cognome, 6);
        sViewsWithIds.put(R.id.text_telefono_layout, 7);
        sViewsWithIds.put(R.id.text_telefono, 8);
        sViewsWithIds.put(R.id.text_cell_layout, 9);
        sViewsWithIds.put(R.id.text_cell, 10);
        sViewsWithIds.put(R.id.text_email_layout, 11);
        sViewsWithIds.put(R.id.text_email, 12);
        // text_email sits at 12, title_sublist at 13 and text_indirizzo_layout at 14. In the super
        // call text_email goes fourteenth and title_sublist last.
        sViewsWithIds.put(R.id.title_sublist, 13);
        sViewsWithIds.put(R.id.text_indirizzo_layout, 14);
        sViewsWithIds.put(R.id.text_indirizzo, 15);
        sViewsWithIds.put(R.id.text_cap_layout, 16);
        sViewsWithIds.put(R.id.text_cap, 17);
        sViewsWithIds.put(R.id.text_citta_layout, 18);
        sViewsWithIds.put(R.id.text_citta, 19);
        sViewsWithIds.put(R.id.text_prov_layout, 20);
        sViewsWithIds.put(R.id.text_prov, 21);
        sViewsWithIds.put(R.id.text_note_layout, 22);
        sViewsWithIds.put(R.id.text_note, 23);
        sViewsWithIds.put(R.id.switch_terms, 24);
        sViewsWithIds.put(R.id.switch_news, 25);
        // reg_button at 26 sets the minimum slot count of 27.
        sViewsWithIds.put(R.id.reg_button, 26);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; no views are updated.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any flag bit is set.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every id; nothing is kept.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 1 under the lock, then asks the library for a rebind
                // outside it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no field change marks this binding dirty.
        return false;
    }

}
