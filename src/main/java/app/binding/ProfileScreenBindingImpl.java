/*
 * Concrete binding for fragment_profile_screen: it locates all the layout's views in one pass and
 * hands them to the parent in the parent's parameter order. VIEWS_WITH_IDS maps each view id to a
 * slot, mapBindings fills a 22-slot array with slot 0 for the root, and the private constructor
 * casts each slot to its view type. The layout binds no variables, so the rebind cycle comes down
 * to a dirty flag: invalidateAll raises it and requests a rebind, and executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.papayaweb.lapulce.R;

/**
 * Binding for the layout/fragment_profile_screen layout. The root is no field of the
 * parent, so it is kept here.
 */
public class ProfileScreenBindingImpl extends ProfileScreenBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Slots run in screen order from 1 to 21; slot 0 is kept for the root, which has no entry
     * here. A new view needs a new slot here, a larger count in mapBindings and a matching cast in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.back_button, 1);
        VIEWS_WITH_IDS.put(R.id.text_nome_layout, 2);
        VIEWS_WITH_IDS.put(R.id.text_nome, 3);
        VIEWS_WITH_IDS.put(R.id.text_cognome_layout, 4);
        VIEWS_WITH_IDS.put(R.id.text_cognome, 5);
        VIEWS_WITH_IDS.put(R.id.text_telefono_layout, 6);
        VIEWS_WITH_IDS.put(R.id.text_telefono, 7);
        VIEWS_WITH_IDS.put(R.id.text_cell_layout, 8);
        VIEWS_WITH_IDS.put(R.id.text_cell, 9);
        VIEWS_WITH_IDS.put(R.id.text_email_layout, 10);
        VIEWS_WITH_IDS.put(R.id.text_email, 11);
        VIEWS_WITH_IDS.put(R.id.text_indirizzo_layout, 12);
        VIEWS_WITH_IDS.put(R.id.text_indirizzo, 13);
        VIEWS_WITH_IDS.put(R.id.text_cap_layout, 14);
        VIEWS_WITH_IDS.put(R.id.text_cap, 15);
        VIEWS_WITH_IDS.put(R.id.text_citta_layout, 16);
        VIEWS_WITH_IDS.put(R.id.text_citta, 17);
        VIEWS_WITH_IDS.put(R.id.text_prov_layout, 18);
        VIEWS_WITH_IDS.put(R.id.text_prov, 19);
        VIEWS_WITH_IDS.put(R.id.save_button, 20);
        VIEWS_WITH_IDS.put(R.id.del_button, 21);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one slot for the root plus the 21 ids above; the count must cover the highest
        // slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProfileScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the parent's parameter order, not their own order: text_cap sits
        // in slot 15 but is the fourth view passed, right after save_button from slot 20. Zero
        // local fields, as no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // The root comes from slot 0; its tag is cleared once mapping is done, and setRootTag then
        // stores this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for all bindings; the field starts at all ones
                // and is brought down to this bit here.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set while storing nothing, since
        // executeBindings reads no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value; clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
