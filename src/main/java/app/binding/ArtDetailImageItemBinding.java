/*
 * Abstract data binding for the art_detail_image_item layout, holding a card view and an image
 * view as final fields. The fields are assigned once in the constructor. Callers get an instance
 * through the static factories, which pass the layout resource to ViewDataBinding.inflateInternal;
 * the concrete subclass it produces fills the fields from the mapped view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class ArtDetailImageItemBinding extends ViewDataBinding {

    public final CardView cardImage;
    public final ImageView prodImage;

    protected ArtDetailImageItemBinding(Object bindingComponent, View view, int code, CardView cardView, ImageView imageView) {
        super(bindingComponent, view, code);
        this.cardImage = cardView;
        this.prodImage = imageView;
    }

    /**
     * Uses DataBindingUtil's default binding component, which is null when none has been set.
     */
    public static ArtDetailImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup layout, boolean isAttached) {
        return inflateWithComponent(layoutInflater, layout, isAttached, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With isAttached true the inflated root is added to layout; with false, layout only supplies
     * layout params and the root comes back detached.
     */
    public static ArtDetailImageItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup layout, boolean isAttached, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.art_detail_image_item, layout, isAttached, bindingComponent);
    }
}
