/*
 * Binds the layout inflated as WhoBinding when its root is a ConstraintLayout. mapBindings fills a
 * four-slot array, with slot 0 holding the root and slots 1 to 3 holding the logo, back button and
 * description views named in sViewsWithIds. The private constructor casts those slots into the
 * WhoBinding fields. dirtyFlags is 1 after invalidateAll and 0 after executeBindings, and it is
 * the only state hasPendingBindings checks.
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

public class FragmentWhoBinding extends WhoBinding {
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

  public FragmentWhoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the root plus three mapped ids; a new id in sViewsWithIds needs this count
    // raised, or its slot index falls outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentWhoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3 and 1 are passed in that order to match WhoBinding's parameter list of button,
    // text, then image.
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
      // Only the flag is cleared, because no view depends on bound data.
      this.dirtyFlags = 0;
    }
  }
}
