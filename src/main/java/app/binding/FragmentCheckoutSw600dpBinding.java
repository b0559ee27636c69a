/*
 * Supplies the checkout views to CheckoutFragmentBinding exactly as FragmentCheckoutBinding does:
 * the same 22-slot mapBindings call, the same id-to-slot table and the same argument order to the
 * base constructor. Callers therefore get identical fields from either class. It holds no
 * variables; its only state is mDirtyFlags, raised by invalidateAll and cleared by executeBindings
 * under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentCheckoutSw600dpBinding extends CheckoutFragmentBinding {
    /**
     * No includes, so nothing is bound into nested layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Any change to a slot here must be matched in the constructor's casts and in
     * FragmentCheckoutBinding's table, so that both classes hand the base the same views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * The value -1 makes hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckoutSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 22 slots, one more than the highest mapped index 21, with slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 12 goes
        // first and slot 1 second.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]);
        // Drops the root's tag, and setRootTag then links the root view to this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules its first pass.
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
        // This is the whole pass: nothing is bound, so clearing the flag is all that runs.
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
        // Accepts any id without storing the value.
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
        // Always false, so observed field changes never trigger a rebind here.
        return false;
    }

}
