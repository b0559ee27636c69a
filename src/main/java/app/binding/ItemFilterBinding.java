/*
 * Abstract binding for the item_filter layout, holding two image views, a checkbox and a text view
 * as final fields assigned once by the constructor. The static factories inflate through
 * ViewDataBinding.inflateInternal with no parent, returning a detached root that the caller must
 * attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class ItemFilterBinding extends ViewDataBinding {

    public final ImageView checkImg;
    public final CheckBox checkboxItem;
    public final ImageView deleteImg;
    public final TextView itemText;

    /**
     * Parameters are in alphabetical field order; subclasses pass mapped slots to match.
     */
    protected ItemFilterBinding(Object bindingComponent, View view, int code, ImageView checkImg, CheckBox checkboxItem, ImageView deleteImg, TextView itemText) {
        super(bindingComponent, view, code);
        this.checkImg = checkImg;
        this.checkboxItem = checkboxItem;
        this.deleteImg = deleteImg;
        this.itemText = itemText;
    }

    /**
     * Delegates with DataBindingUtil's default component, null when none was set.
     */
    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Null parent and false attach: no container layout params are applied to the root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filter, null, false, bindingComponent);
    }
}
