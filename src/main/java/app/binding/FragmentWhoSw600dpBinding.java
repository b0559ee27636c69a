/*
 * Binds the WhoBinding layout from a ConstraintLayout root with the same three-id slot table as
 * FragmentWhoBinding. mapBindings returns a four-slot array whose slot 0 is the root, and the
 * private constructor casts slots 2, 3 and 1 into backButton, descText and logoPulce. The dirty
 * flag goes from 1 after invalidateAll to 0 after executeBindings, and hasPendingBindings reports
 * true only while it is nonzero.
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

public class FragmentWhoSw600dpBinding extends WhoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.logo_pulce, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.desc_text, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public FragmentWhoSw600dpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed: the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentWhoSw600dpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view of another type at any of these slots makes its cast throw ClassCastException.
    super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1]);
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
      // Executing a bind only resets the flag; setVariable and onFieldChange never set it again.
      this.dirtyFlags = 0;
    }
  }
}
