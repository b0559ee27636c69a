/*
 * Concrete cart item binding that finds the ten id-bearing views plus the root RelativeLayout and
 * hands them to CartItemBinding. It declares no variables or expressions, so its whole rebind
 * cycle is one dirty bit. invalidateAll sets the bit and schedules a pass, and executeBindings
 * only clears it, which makes hasPendingBindings false after each pass. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.papayaweb.lapulce.R;

public class CartItemBindingImpl extends CartItemBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * fill slots 1 to 10.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.checkBox, 1);
        VIEWS_WITH_IDS.put(R.id.card_image, 2);
        VIEWS_WITH_IDS.put(R.id.prod_image, 3);
        VIEWS_WITH_IDS.put(R.id.prod_desc, 4);
        VIEWS_WITH_IDS.put(R.id.prod_casa_ed, 5);
        VIEWS_WITH_IDS.put(R.id.prod_prezzo, 6);
        VIEWS_WITH_IDS.put(R.id.cart_stepper, 7);
        VIEWS_WITH_IDS.put(R.id.minus_button, 8);
        VIEWS_WITH_IDS.put(R.id.quantity_text, 9);
        VIEWS_WITH_IDS.put(R.id.plus_button, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public CartItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, the root at 0 plus the ten ids; the casts below depend on this numbering, e.g.
        // bindings[2] is card_image and bindings[7] is cart_stepper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables; setting it marks a full
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value but stores nothing, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

	@Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
