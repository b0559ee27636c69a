/*
 * Concrete binding for the image item layout. The public constructor maps the inflated tree into a
 * three-slot array, and the private constructor casts those slots into the card, image and root
 * fields. The layout declares no variables and no observable fields, so a binding pass only clears
 * dirtyFlags and never writes to a view. dirtyFlags is read and written under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class ArtDetailImageItemBindingImpl extends ArtDetailImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; the casts below depend on these
     * numbers, so card_image lands in slot 1 and becomes cardImage.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.card_image, 1);
        viewIdIndex.put(R.id.prod_image, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * All bits set, so the binding counts as pending until its first executeBindings;
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ArtDetailImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in slot 0 and the two id-mapped views in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndex));
    }

    private ArtDetailImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's layout tag has done its job in mapBindings and is cleared; setRootTag then
        // records this binding on the root so DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // Schedules the first binding pass through requestRebind instead of running it inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass, so hasPendingBindings reports false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }
}
