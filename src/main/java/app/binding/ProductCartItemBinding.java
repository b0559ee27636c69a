/*
 * Builds the row binding from an already inflated view tree by mapping six ids to array slots and
 * passing the matching views to the superclass constructor. It declares no variables, so its
 * binding cycle only tracks a dirty flag. Construction marks it dirty and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

/**
 * item_home binding over the ItemHomeBinding fields, with a LinearLayout at slot 0 as its root.
 */
public class ProductCartItemBinding extends ItemHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and these ids take slots 1 to 6, so mapBindings is given an array
        // size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prod_image, 1);
        sViewsWithIds.put(R.id.cart_button, 2);
        sViewsWithIds.put(R.id.prod_desc, 3);
        sViewsWithIds.put(R.id.prod_casa_ed, 4);
        sViewsWithIds.put(R.id.prod_sconto, 5);
        sViewsWithIds.put(R.id.prod_prezzo, 6);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ProductCartItemBinding(@NonNull DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductCartItemBinding(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        // Slots are reordered to fit the superclass parameters. cart_button is in slot 2 and goes
        // first as cartButton, prod_casa_ed in slot 4 becomes casaEdText, and prod_image in slot 1
        // becomes image.
        super(dataBindingComponent, root, 0, (ImageButton) bindings[2], (TextView) bindings[4], (TextView) bindings[3]
        , (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the view is captured. setRootTag then records this binding on
        // the root so the library can find the binding from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        // Asks the library to schedule a rebind, which later reaches executeBindings through its
        // pending-bindings pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any variable id and stores nothing, since this class declares no
            // variables.
            return true;
    }
}
