/*
 * Holds the single ImageView of the home_slider layout and inflates that layout. The caller
 * chooses the parent and the attach flag, and inflate fills in the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class HomeSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView slider;

  protected HomeSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
  }

  /**
   * Takes a parent and attach flag. A non-null root supplies
   * layout params, and attachToRoot true adds the view at once.
   */
  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSliderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed straight through, so with attachToRoot true the
    // binding's root is already a child of root when this returns.
    return ViewDataBinding.<HomeSliderBinding>inflateInternal(inflater, R.layout.home_slider, root, attachToRoot, component);
  }
}
