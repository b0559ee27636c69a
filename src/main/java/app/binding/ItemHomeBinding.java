/*
 * Holds typed references to the views of one product row and inflates the item_home layout into
 * the subclass the data binding library maps to it. The constructor stores each view once in a
 * public final field, so callers read the row's views as fields rather than searching for them by
 * id.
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

public abstract class ItemHomeBinding extends ViewDataBinding {

    /**
     * A subclass must pass the six views in this order. casaEdText, descText, priceText and
     * discountText are all TextViews, so a swapped pair compiles and only shows up as wrong text
     * on screen.
     */
    protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton cartButton, TextView casaEdText, TextView descText, ImageView image, TextView priceText, TextView discountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartButton = cartButton;
        this.casaEdText = casaEdText;
        this.descText = descText;
        this.image = image;
        this.priceText = priceText;
        this.discountText = discountText;
    }

    public final ImageButton cartButton;

    public final TextView casaEdText;

    public final TextView descText;

    public final ImageView image;

    public final TextView priceText;

    public final TextView discountText;

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object inflateComponent) {
        return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, inflateComponent);
    }
}
