/*
 * View-binding base for the cart item layout: it holds typed, final references to the item's views
 * and offers static inflate helpers that build a binding from R.layout.item_cart.
 * CartItemBindingImpl locates the views in its mapped bindings array and passes them to the
 * protected constructor, so each field is set exactly once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class CartItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cartStepper;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout minusButton;

  @NonNull
  public final FrameLayout plusButton;

  @NonNull
  public final TextView prodCasaEd;

  @NonNull
  public final TextView prodDesc;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodPrezzo;

  @NonNull
  public final TextView quantityText;

  /**
   * Receives views a subclass has already located; _localFieldCount goes to ViewDataBinding, and
   * CartItemBindingImpl passes 0 because it observes no fields.
   */
  protected CartItemBinding(@Nullable  Object _bindingComponent, @NonNull  View _root,
      int _localFieldCount, @NonNull  CardView cardImage, @NonNull  CardView cartStepper,
      @NonNull  AppCompatCheckBox checkBox, @NonNull  FrameLayout minusButton,
      @NonNull  FrameLayout plusButton, @NonNull  TextView prodCasaEd, @NonNull  TextView prodDesc,
      @NonNull  ImageView prodImage, @NonNull  TextView prodPrezzo, @NonNull  TextView quantityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cartStepper = cartStepper;
    this.checkBox = checkBox;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.prodCasaEd = prodCasaEd;
    this.prodDesc = prodDesc;
    this.prodImage = prodImage;
    this.prodPrezzo = prodPrezzo;
    this.quantityText = quantityText;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }
}
