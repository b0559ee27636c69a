/*
 * Abstract binding for the fragment_order_success layout, exposing a logo image, a nested scroll
 * view, a title, two order texts and a send button. The constructor stores each view once. Its
 * parameters place the description text before the number text, so subclasses must pass mapped
 * slots in that order. Both factories end in ViewDataBinding.inflateInternal with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import it.papayaweb.lapulce.R;

public abstract class FragmentOrderSuccessBinding extends ViewDataBinding {

    public final ImageView logoPulce;
    public final NestedScrollView nestedScrollView;
    public final TextView ordineDescText;
    public final TextView ordineNumeroText;
    public final MaterialButton sendOrderButton;
    public final TextView title;

    /**
     * Parameter order differs from the layout's id order; the last TextView becomes title.
     */
    protected FragmentOrderSuccessBinding(Object bindingComponent, View root, int code, ImageView imageView, NestedScrollView scrollView, TextView txtOrdineDescText, TextView txtOrdineNumeroText, MaterialButton materialButton, TextView textView) {
        super(bindingComponent, root, code);
        this.logoPulce = imageView;
        this.nestedScrollView = scrollView;
        this.ordineDescText = txtOrdineDescText;
        this.ordineNumeroText = txtOrdineNumeroText;
        this.sendOrderButton = materialButton;
        this.title = textView;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static FragmentOrderSuccessBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderSuccessBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and no attachment: the caller receives a detached root and adds it to its
        // container.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_success, null, false, bindingComponent);
    }
}
