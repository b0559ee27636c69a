/*
 * Binds the contacts layout when its root is a ConstraintLayout. The public constructor has
 * mapBindings walk the root into a ten-slot array, with slot 0 holding the root and slots 1 to 9
 * holding the views listed in sViewsWithIds. The private constructor casts those slots into the
 * ContactsBinding fields. dirtyFlags alone tracks a pending rebind: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it. setVariable stores nothing, so no
 * view is ever updated by a bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentContactsBinding extends ContactsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. The numbers must match the indexes the
   * private constructor reads; for example, R.id.address_text goes to slot 4, which is cast to
   * TextView and passed as addressText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.logo_pulce, 1);
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.address_text, 4);
    sViewsWithIds.put(R.id.phone_text, 5);
    sViewsWithIds.put(R.id.info_mail_label, 6);
    sViewsWithIds.put(R.id.info_mail, 7);
    sViewsWithIds.put(R.id.sel_mail_label, 8);
    sViewsWithIds.put(R.id.sel_mail, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 with every bit set, then the constructor's call to invalidateAll replaces it with
   * 1.
   */
  private long dirtyFlags = -1;

  public FragmentContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentContactsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws ClassCastException if the view found at that slot is of another type.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.ImageButton) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[1], (androidx.core.widget.NestedScrollView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The instance lock guards the flag so hasPendingBindings reads a consistent value.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a bind does here; afterwards hasPendingBindings returns false
      // until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
