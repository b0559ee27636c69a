/*
 * Holds non-null references to the views of the checkout layout as public final fields and
 * inflates that layout through the data-binding library. The static inflate methods go through
 * inflateInternal, which picks the concrete binding class via the registered mapper. That class's
 * constructor finds the views and hands them to the constructor here. Nothing in this class binds
 * data; callers read and write the views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.papayaweb.lapulce.R;

/**
 * Base for the checkout layouts. Subclasses pass the views in this constructor's order, the
 * alphabetical order of the layout ids; the root is the coordinatorLayout field.
 */
public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView capText;

  @NonNull
  public final ImageButton cartBackButton;

  @NonNull
  public final RelativeLayout cartBar;

  @NonNull
  public final TextView cartTextTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final CardView cartTotalCard;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView homeScrollview;

  @NonNull
  public final MaterialButton modButton;

  @NonNull
  public final TextView myAddressText;

  @NonNull
  public final TextView myCapText;

  @NonNull
  public final TextView myCityText;

  @NonNull
  public final RadioGroup deliveryGroup;

  @NonNull
  public final RadioGroup pickupGroup;

  @NonNull
  public final RadioButton deliveryOption;

  @NonNull
  public final RadioButton pickupOption;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputLayout textNoteLayout;

  /**
   * Parameter order is the contract with subclasses. Several neighbours share a type
   * (deliveryGroup and pickupGroup, deliveryOption and pickupOption, many TextViews), so passing
   * two of them the wrong way round compiles and casts fine but wires each field to the other
   * view.
   */
  protected CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, AppBarLayout appbarlayout, TextView capText,
      ImageButton cartBackButton, RelativeLayout cartBar, TextView cartTextTitle,
      TextView totalValue, CardView cartTotalCard, TextView cityText,
      CoordinatorLayout coordinatorLayout, NestedScrollView homeScrollview,
      MaterialButton modButton, TextView myAddressText, TextView myCapText, TextView myCityText,
      RadioGroup deliveryGroup, RadioGroup pickupGroup, RadioButton deliveryOption,
      RadioButton pickupOption, MaterialButton confirmButton, TextInputEditText noteInput,
      TextInputLayout textNoteLayout) {
    // The local field count is the number of observable objects the binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.appbarlayout = appbarlayout;
    this.capText = capText;
    this.cartBackButton = cartBackButton;
    this.cartBar = cartBar;
    this.cartTextTitle = cartTextTitle;
    this.totalValue = totalValue;
    this.cartTotalCard = cartTotalCard;
    this.cityText = cityText;
    this.coordinatorLayout = coordinatorLayout;
    this.homeScrollview = homeScrollview;
    this.modButton = modButton;
    this.myAddressText = myAddressText;
    this.myCapText = myCapText;
    this.myCityText = myCityText;
    // Assignment order is free here and only the parameter order matters, so setting pickupGroup
    // before deliveryGroup changes nothing.
    this.pickupGroup = pickupGroup;
    this.deliveryGroup = deliveryGroup;
    this.deliveryOption = deliveryOption;
    this.pickupOption = pickupOption;
    this.confirmButton = confirmButton;
    this.noteInput = noteInput;
    this.textNoteLayout = textNoteLayout;
  }

  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which is null unless one was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // resolved here. The caller must add the returned root to a container itself.
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }
}
