/*
 * Holds non-null references to the views of the article detail layout as public final fields and
 * inflates fragment_art_detail through the data-binding library. inflate and inflateWithComponent
 * call inflateInternal, which lets the registered mapper choose and build the concrete subclass.
 * That subclass finds the views and passes them to the constructor here. No data is bound; callers
 * work with the views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.material.tabs.TabLayout;

import it.papayaweb.lapulce.R;

/**
 * Base for the article detail layouts. Subclasses pass the views in this constructor's order,
 * which follows the alphabetical order of the layout ids; the app bar is a tagged view.
 */
public abstract class ProductDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialButton addFavouriteButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView availabilityCard;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton removeFavouriteButton;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final NestedScrollView homeScrollview;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final FrameLayout decreaseButton;

  @NonNull
  public final FrameLayout increaseButton;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView plotText;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView relatedCard;

  /**
   * Subclasses rely on this parameter order. Three MaterialButtons, two FrameLayouts, two
   * RecyclerViews and a run of TextViews sit side by side, so passing decreaseButton and
   * increaseButton the wrong way round, for example, compiles and casts fine yet swaps the two
   * controls.
   */
  protected ProductDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addToCartButton, MaterialButton addFavouriteButton, AppBarLayout appBar,
      ImageButton backButton, CardView availabilityCard, CoordinatorLayout coordinatorLayout,
      MaterialButton removeFavouriteButton, TabLayout dots, NestedScrollView homeScrollview,
      RecyclerView imagesList, FrameLayout decreaseButton, FrameLayout increaseButton,
      TextView publisherText, TextView descriptionText, TextView availabilityLabel,
      TextView priceLabel, TextView discountLabel, TextView plotText, RecyclerView relatedList,
      TextView quantityText, RelativeLayout topView, TextView relatedCard) {
    // The local field count tells the base class how many observable objects to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so the views stay fixed for the binding's
    // lifetime.
    this.addToCartButton = addToCartButton;
    this.addFavouriteButton = addFavouriteButton;
    this.appBar = appBar;
    this.backButton = backButton;
    this.availabilityCard = availabilityCard;
    this.coordinatorLayout = coordinatorLayout;
    this.removeFavouriteButton = removeFavouriteButton;
    this.dots = dots;
    this.homeScrollview = homeScrollview;
    this.imagesList = imagesList;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.publisherText = publisherText;
    this.descriptionText = descriptionText;
    this.availabilityLabel = availabilityLabel;
    this.priceLabel = priceLabel;
    this.discountLabel = discountLabel;
    this.plotText = plotText;
    this.relatedList = relatedList;
    this.quantityText = quantityText;
    this.topView = topView;
    this.relatedCard = relatedCard;
  }

  @NonNull
  public static ProductDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDetailBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its layout_
    // attributes are not applied here, so the caller must place it in a container.
    return ViewDataBinding.<ProductDetailBaseBinding>inflateInternal(inflater, R.layout.fragment_art_detail, null, false, component);
  }
}
