/*
 * Binds the contacts layout from a ConstraintLayout root using the same id-to-slot table as
 * FragmentContactsBinding. mapBindings gathers the root and nine id-tagged views into a ten-slot
 * array, and the private constructor casts each slot into a ContactsBinding field, keeping slot 0
 * as rootLayout. A single dirty flag records pending work: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 * onFieldChange always returns false, so no observed change ever triggers a rebind.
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

public class FragmentContactsSw600dpBinding extends ContactsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table; for example, R.id.sel_mail lands in slot 9, which the private constructor
   * casts to TextView and passes as selMail.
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
   * Initial -1 sets every bit until invalidateAll in the constructor writes 1.
   */
  private long dirtyFlags = -1;

  public FragmentContactsSw600dpBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 is the root plus the nine mapped ids, and every slot index above must stay
    // below it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentContactsSw600dpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view of an unexpected type at any slot makes its cast fail with ClassCastException.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.ImageButton) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[1], (androidx.core.widget.NestedScrollView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Executing a bind only resets the flag, so hasPendingBindings turns false until the next
      // invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
