/*
 * Binds the home_list layout, a LinearLayout root holding a title and a RecyclerView. mapBindings
 * fills a three-slot array with the root at slot 0, list_title at 1 and list_items at 2. The
 * private constructor passes slots 2 and 1 in that order, because SectionItemBinding takes the
 * list before the title. Pending-bind state lives in dirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class HomeListBinding extends SectionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.list_title, 1);
    sViewsWithIds.put(R.id.list_items, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public HomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 is the root plus two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Swapping these two casts would throw ClassCastException, since slot 1 is read as the
    // TextView and slot 2 as the RecyclerView.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
      // Clearing the flag is the whole bind, so the title and list are filled by other code, not
      // here.
      this.dirtyFlags = 0;
    }
  }
}
