/*
 * Binds the favourites layout whose root is a CoordinatorLayout. The public constructor lets
 * mapBindings collect the root and nine id-tagged views into a ten-slot array, and the private
 * constructor casts each slot into a FavouriteBinding field. Because slot 0 becomes
 * coordinatorLayout, no separate root field is kept. dirtyFlags records a pending rebind:
 * invalidateAll sets it to 1 and requests one, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentFavouriteBinding extends FavouriteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot in the bindings array; for example, R.id.fav_clear_button lands in
   * slot 8, which the private constructor passes as favClearButton.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbarlayout, 1);
    sViewsWithIds.put(R.id.cart_back_button, 2);
    sViewsWithIds.put(R.id.fav_del_button, 3);
    sViewsWithIds.put(R.id.home_scrollview, 4);
    sViewsWithIds.put(R.id.prodcuts_list, 5);
    sViewsWithIds.put(R.id.button_card, 6);
    sViewsWithIds.put(R.id.bar, 7);
    sViewsWithIds.put(R.id.fav_clear_button, 8);
    sViewsWithIds.put(R.id.fav_disable_not, 9);
  }

  /**
   * Begins at -1 and becomes 1 once the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public FragmentFavouriteBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentFavouriteBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.widget.LinearLayout) bindings[7], (androidx.cardview.widget.CardView) bindings[6], (android.widget.ImageButton) bindings[2], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[9], (androidx.core.widget.NestedScrollView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    // The root here is the inherited coordinatorLayout field, not a separate rootLayout.
    this.coordinatorLayout.setTag(null);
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
      // Only the flag is cleared, because no view depends on a variable or observed field.
      this.dirtyFlags = 0;
    }
  }
}
