/*
 * Binds the checkout layout with no variables or expressions, so its work is finding views and
 * tracking one dirty flag. The public constructor has mapBindings walk the root tree into a
 * 22-slot array, and each view whose id is listed in sViewsWithIds lands at its listed slot. The
 * private constructor casts the slots and passes them to CheckoutFragmentBinding. mDirtyFlags is
 * read and written under the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentCheckoutBinding extends CheckoutFragmentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view id to its slot. Slot 0 is absent because it holds the root CoordinatorLayout,
     * and the largest slot, 21, must stay below the 22 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set so the binding reads as pending; the constructor's invalidateAll
     * then narrows it to 1, and executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at a mapped id with a different widget type throws ClassCastException here. For
        // example, cart_back_button maps to 2, so bindings[2] becomes the ImageButton given
        // fourth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]/** address_text **/
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]/** appbarlayout **/
                , (android.widget.TextView) bindings[13]/** cap_text **/
                , (android.widget.ImageButton) bindings[2]/** cart_back_button **/
                , (android.widget.RelativeLayout) bindings[18]/** cart_bar **/
                , (android.widget.TextView) bindings[19]/** cart_text_title **/
                , (android.widget.TextView) bindings[20]/** cart_text_value **/
                , (androidx.cardview.widget.CardView) bindings[17]/** cart_total_card **/
                , (android.widget.TextView) bindings[14]/** city_text **/
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]/** coordinatorLayout **/
                , (androidx.core.widget.NestedScrollView) bindings[3]/** home_scrollview **/
                , (com.google.android.material.button.MaterialButton) bindings[9]/** mod_button **/
                , (android.widget.TextView) bindings[6]/** my_address_text **/
                , (android.widget.TextView) bindings[7]/** my_cap_text **/
                , (android.widget.TextView) bindings[8]/** my_city_text **/
                , (android.widget.RadioGroup) bindings[4]/** radioGroup_mio **/
                , (android.widget.RadioGroup) bindings[10]/** radioGroup_neg **/
                , (android.widget.RadioButton) bindings[5]/** radio_mio **/
                , (android.widget.RadioButton) bindings[11]/** radio_negozio **/
                , (com.google.android.material.button.MaterialButton) bindings[21]/** send_order_button **/
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]/** text_note **/
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]);/** text_note_layout **/
        // Clears the binding tag on the root, then setRootTag stores this binding on the root view
        // so the library can find it from that view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Comes after all fields are assigned, so the pass it schedules runs on a fully built
        // binding.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.cart_back_button, 2);
        sViewsWithIds.put(R.id.home_scrollview, 3);
        sViewsWithIds.put(R.id.radioGroup_mio, 4);
        sViewsWithIds.put(R.id.radio_mio, 5);
        sViewsWithIds.put(R.id.my_address_text, 6);
        sViewsWithIds.put(R.id.my_cap_text, 7);
        sViewsWithIds.put(R.id.my_city_text, 8);
        sViewsWithIds.put(R.id.mod_button, 9);
        sViewsWithIds.put(R.id.radioGroup_neg, 10);
        sViewsWithIds.put(R.id.radio_negozio, 11);
        sViewsWithIds.put(R.id.address_text, 12);
        sViewsWithIds.put(R.id.cap_text, 13);
        sViewsWithIds.put(R.id.city_text, 14);
        sViewsWithIds.put(R.id.text_note_layout, 15);
        sViewsWithIds.put(R.id.text_note, 16);
        sViewsWithIds.put(R.id.cart_total_card, 17);
        sViewsWithIds.put(R.id.cart_bar, 18);
        sViewsWithIds.put(R.id.cart_text_title, 19);
        sViewsWithIds.put(R.id.cart_text_value, 20);
        sViewsWithIds.put(R.id.send_order_button, 21);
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
        // Every id reports success and the value is discarded, since the layout declares no
        // variables.
        boolean variableSet = true;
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
        // No observable fields are registered, so no field change marks the binding dirty.
        return false;
    }

}
