/*
 * Binds the signup layout with no variables, doing only view lookup and dirty tracking. The public
 * constructor calls mapBindings for 27 slots: slot 0 holds the root ConstraintLayout and slots 1
 * to 26 follow sViewsWithIds. The private constructor casts 26 of them into SignupScreenBinding's
 * parameter order and keeps the root itself. It then tags the root and schedules the first pass,
 * while mDirtyFlags, guarded by the instance lock, records whether that pass is still pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentSignupScreenBinding extends SignupScreenBinding {
    /**
     * Null because the layout has no included binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Holds -1, marking everything dirty, until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSignupScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is one more than reg_button's slot 26, the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentSignupScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example,
        // text_cap_layout maps to 16 and text_cap to 17, yet text_cap is passed sixth and
        // text_cap_layout seventh.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]/** login_form **/
                , (android.widget.ImageView) bindings[2]/** logo_pulce **/
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]/** reg_button **/
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[25]/** switch_news **/
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[24]/** switch_terms **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]/** text_cap **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]/** text_cap_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]/** text_cell **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]/** text_cell_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]/** text_citta **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]/** text_citta_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]/** text_cognome **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]/** text_cognome_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]/** text_email **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]/** text_email_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]/** text_indirizzo **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]/** text_indirizzo_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]/** text_nome **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]/** text_nome_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]/** text_note **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]/** text_note_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]/** text_prov **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]/** text_prov_layout **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]/** text_telefono **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]/** text_telefono_layout **/
                , (android.widget.TextView) bindings[13]);/** title_sublist **/
        // Slot 0 has no id entry; the root is kept here because the super call passes no slot for
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind it requests runs on a fully assigned binding.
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
        // title_sublist at 13 breaks the layout and edit-text pairing. Before it each
        // TextInputLayout has an odd slot (text_nome_layout 3); after it each has an even one
        // (text_indirizzo_layout 14, text_indirizzo 15).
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
        // This is the highest slot; raising it requires raising the 27 passed to mapBindings.
        sViewsWithIds.put(R.id.reg_button, 26);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing the pass only clears the flag, because nothing is bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id returns true and the value is ignored, since the layout has no variables.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

}
