/*
 * Holds typed references to the views of the contacts layout and inflates that layout into a
 * binding. A subclass looks the views up in the inflated hierarchy and passes them to the
 * protected constructor, which stores each one in its public final field. Callers then reach the
 * views through these fields instead of searching by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class ContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView infoMail;

  @NonNull
  public final TextView infoMailLabel;

  @NonNull
  public final ImageView logoPulce;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView selMail;

  @NonNull
  public final TextView selMailLabel;

  /**
   * Each view argument is stored unchanged, so subclasses must pass them in exactly this parameter
   * order.
   */
  protected ContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, ImageButton backButton, TextView infoMail, TextView infoMailLabel,
      ImageView logoPulce, NestedScrollView nestedScrollView, TextView phoneText, TextView selMail,
      TextView selMailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.backButton = backButton;
    this.infoMail = infoMail;
    this.infoMailLabel = infoMailLabel;
    this.logoPulce = logoPulce;
    this.nestedScrollView = nestedScrollView;
    this.phoneText = phoneText;
    this.selMail = selMail;
    this.selMailLabel = selMailLabel;
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that supplies the app-wide default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view that is not yet attached anywhere, so
    // the caller must add the binding's root to a container itself.
    return ViewDataBinding.<ContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }
}
