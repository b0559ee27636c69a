/*
 * Binds the favourites layout from a CoordinatorLayout root with the same slot table as
 * FragmentFavouriteBinding. mapBindings fills a ten-slot array with the root at slot 0 and the
 * nine views named in sViewsWithIds after it. The private constructor casts each slot into a
 * FavouriteBinding field, so coordinatorLayout doubles as the root. dirtyFlags holds the pending
 * state: it is 1 after invalidateAll, 0 after executeBindings, and hasPendingBindings returns true
 * only while it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public class FragmentFavouriteSw600dpBinding extends FavouriteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table; for example, R.id.prodcuts_list maps to slot 5, which is cast to
   * RecyclerView and passed as productsList.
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
   * Every bit set at -1 until the constructor's invalidateAll writes 1.
   */
  private long dirtyFlags = -1;

  public FragmentFavouriteSw600dpBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 covers slot 0 for the root plus slots 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentFavouriteSw600dpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.widget.LinearLayout) bindings[7], (androidx.cardview.widget.CardView) bindings[6], (android.widget.ImageButton) bindings[2], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[9], (androidx.core.widget.NestedScrollView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
    // Clears the tag on the root, which is the same view stored in coordinatorLayout.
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
      // Resetting the flag is the whole bind, since setVariable stores nothing.
      this.dirtyFlags = 0;
    }
  }
}
