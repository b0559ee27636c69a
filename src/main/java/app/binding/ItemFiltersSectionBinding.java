/*
 * Abstract data binding for the item_filters_section layout, exposing a SectionView and a title
 * text view as final fields set once by the constructor. Both static factories go through
 * ViewDataBinding.inflateInternal with no parent container, so the returned root is detached and
 * the caller attaches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.belrolix.base.feature.search.filter.bottompanel.SectionView;
import it.papayaweb.lapulce.R;

public abstract class ItemFiltersSectionBinding extends ViewDataBinding {

    public final SectionView section;
    public final TextView sectionTitle;

    protected ItemFiltersSectionBinding(Object bindingComponent, View view, int code, SectionView sectionView, TextView textView) {
        super(bindingComponent, view, code);
        this.section = sectionView;
        this.sectionTitle = textView;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static ItemFiltersSectionBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFiltersSectionBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent and false attach mean no container layout params are applied.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filters_section, null, false, bindingComponent);
    }
}
