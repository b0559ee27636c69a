/*
 * Holds the back button, description text and logo views of the fragment_who layout, which a
 * subclass fills through the protected constructor. It inflates that layout detached from any
 * parent, using the default binding component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class WhoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView logoPulce;

  /**
   * Takes the button, text and image in that order; FragmentWhoBinding passes bindings slots 2, 3
   * and 1 to match.
   */
  protected WhoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView descText, ImageView logoPulce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.descText = descText;
    this.logoPulce = logoPulce;
  }

  @NonNull
  public static WhoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WhoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root unattached and ignores its XML layout params until it is
    // added.
    return ViewDataBinding.<WhoBinding>inflateInternal(inflater, R.layout.fragment_who, null, false, component);
  }
}
