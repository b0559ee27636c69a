/*
 * Holds typed references to the views of the favourites layout and inflates that layout into a
 * binding. The views include an app bar, a back button, a scroll view with a RecyclerView, and
 * three MaterialButton fields. The protected constructor stores each view in a public final field,
 * and subclasses supply those views after mapping them from the inflated hierarchy. inflate
 * forwards to inflateWithComponent with the default binding component, which inflates
 * R.layout.fragment_favourite with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import it.papayaweb.lapulce.R;

public abstract class FavouriteBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final ImageButton cartBackButton;

  /**
   * Both shown subclasses pass bindings slot 0 here, so this field is also the root view of the
   * layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton favClearButton;

  @NonNull
  public final MaterialButton favDelButton;

  @NonNull
  public final MaterialButton favDisableNot;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final RecyclerView productsList;

  protected FavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout bar, CardView buttonCard,
      ImageButton cartBackButton, CoordinatorLayout coordinatorLayout,
      MaterialButton favClearButton, MaterialButton favDelButton, MaterialButton favDisableNot,
      NestedScrollView homeScrollView, RecyclerView productsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bar = bar;
    this.buttonCard = buttonCard;
    this.cartBackButton = cartBackButton;
    this.coordinatorLayout = coordinatorLayout;
    this.favClearButton = favClearButton;
    this.favDelButton = favDelButton;
    this.favDisableNot = favDisableNot;
    this.homeScrollView = homeScrollView;
    this.productsList = productsList;
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavouriteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params are not applied until the caller adds the view
    // to a container.
    return ViewDataBinding.<FavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, null, false, component);
  }
}
