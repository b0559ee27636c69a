/*
 * Abstract binding for the item_fav layout, exposing eight view references: a checkbox, an image
 * card with its image, three text views and two image buttons. The constructor assigns each field
 * once, and callers then read them to fill or wire the row. Both factories inflate through
 * ViewDataBinding.inflateInternal with no parent container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class FavItemBinding extends ViewDataBinding {

    public final CardView cardImage;
    public final ImageButton cartButton;
    public final AppCompatCheckBox checkBox;
    public final ImageButton notButton;
    public final TextView prodCasaEd;
    public final TextView prodDesc;
    public final ImageView prodImage;
    public final TextView prodPrezzo;

    /**
     * Parameters come in alphabetical field order, which subclasses must follow when passing
     * mapped views.
     */
    protected FavItemBinding(Object bindingComponent, View view, int code, CardView cardImage, ImageButton cartButton, AppCompatCheckBox checkBox, ImageButton notButton, TextView prodCasaEd, TextView prodDesc, ImageView prodImage, TextView prodPrezzo) {
        super(bindingComponent, view, code);
        this.cardImage = cardImage;
        this.cartButton = cartButton;
        this.checkBox = checkBox;
        this.notButton = notButton;
        this.prodCasaEd = prodCasaEd;
        this.prodDesc = prodDesc;
        this.prodImage = prodImage;
        this.prodPrezzo = prodPrezzo;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil, possibly null.
     */
    public static FavItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FavItemBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // The root is inflated without a parent and left unattached, so the caller attaches it; no
        // container layout params are applied.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_fav, null, false, bindingComponent);
    }
}
