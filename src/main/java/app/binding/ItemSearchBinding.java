/*
 * Exposes the six views of a search result row as non-null public fields and inflates the
 * item_search layout with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

/**
 * Base for a search result row: image, description, publisher, prices and availability.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView prodCasaEd;

  @NonNull
  public final TextView prodDesc;

  @NonNull
  public final TextView prodDisp;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodPrezzo;

  @NonNull
  public final TextView prodSconto;

  /**
   * Five of the six parameters are TextViews, so swapping two of them in a subclass call compiles
   * and runs but shows text in the wrong view.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prodCasaEd, TextView prodDesc, TextView prodDisp, ImageView prodImage,
      TextView prodPrezzo, TextView prodSconto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prodCasaEd = prodCasaEd;
    this.prodDesc = prodDesc;
    this.prodDisp = prodDisp;
    this.prodImage = prodImage;
    this.prodPrezzo = prodPrezzo;
    this.prodSconto = prodSconto;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes a parent so the row's layout_ attributes resolve against it; with attachToRoot false,
    // the caller adds the row itself.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
