/*
 * Declares the abstract binding for fragment_terms. The constructor assigns backButton, descText
 * and logoPulce once from a subclass's mapped views. The static inflate methods build the layout
 * and return the concrete binding the library creates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.papayaweb.lapulce.R;

public abstract class TermsFragmentBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextView descText;
    public final ImageView logoPulce;

    protected TermsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , TextView descText
        , ImageView logoPulce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.descText = descText;
        this.logoPulce = logoPulce;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set with
     * setDefaultComponent.
     */
    public static TermsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TermsFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment. The result is either subclass matching
        // the chosen layout variant.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
    }
}
