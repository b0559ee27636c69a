/*
 * Holds typed references to the filter screen's views and inflates fragment_product_filter into
 * whichever subclass the data binding library maps to it. The protected constructor is the only
 * place the nineteen fields are set, and each subclass passes its views in the constructor's
 * parameter order. No field is annotated NonNull, so a caller should not assume a view is present
 * beyond what the building subclass supplies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import it.papayaweb.lapulce.R;

/**
 * Holds the filter screen's views. More than one layout fills it, so a field is only as present as
 * the layout that built it. The tablet layout passes null for logoPulce.
 */
public abstract class ProductFilterBinding extends ViewDataBinding {

    /**
     * Parameters are in alphabetical order of field name, not screen order. Eight are
     * MaterialButtons and four are AppCompatCheckBoxes, so a swapped pair of the same type
     * compiles and only misroutes clicks or checked state. Subclass calls must follow this order
     * exactly.
     */
    protected ProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, MaterialCardView buttonsCard, MaterialButton categoriaButton, MaterialButton clearButton, MaterialButton disegnatoriButton, MaterialButton editoriButton, MaterialCardView filtersCard, ImageView logoPulce, NestedScrollView nestedScrollView, AppCompatCheckBox novitaCheckBox, AppCompatCheckBox offertissimeCheckBox, TextView ordinaLabel, MaterialButton priceAscButton, MaterialButton priceDescButton, AppCompatCheckBox rarityCheckBox, MaterialButton scrittoriButton, RecyclerView shopList, AppCompatCheckBox soloDisponibiliCheckBox, MaterialButton sottocategoriaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.buttonsCard = buttonsCard;
        this.categoriaButton = categoriaButton;
        this.clearButton = clearButton;
        this.disegnatoriButton = disegnatoriButton;
        this.editoriButton = editoriButton;
        this.filtersCard = filtersCard;
        this.logoPulce = logoPulce;
        this.nestedScrollView = nestedScrollView;
        this.novitaCheckBox = novitaCheckBox;
        this.offertissimeCheckBox = offertissimeCheckBox;
        this.ordinaLabel = ordinaLabel;
        this.priceAscButton = priceAscButton;
        this.priceDescButton = priceDescButton;
        this.rarityCheckBox = rarityCheckBox;
        this.scrittoriButton = scrittoriButton;
        this.shopList = shopList;
        this.soloDisponibiliCheckBox = soloDisponibiliCheckBox;
        this.sottocategoriaButton = sottocategoriaButton;
    }

    public final ImageButton backButton;

    public final MaterialCardView buttonsCard;

    public final MaterialButton categoriaButton;

    public final MaterialButton clearButton;

    public final MaterialButton disegnatoriButton;

    public final MaterialButton editoriButton;

    public final MaterialCardView filtersCard;

    /**
     * The tablet layout sets this to null, so check it before use.
     */
    public final ImageView logoPulce;

    /**
     * Stored as passed, like every field, so the value is whatever the subclass's slot cast
     * produced.
     */
    public final NestedScrollView nestedScrollView;

    public final AppCompatCheckBox novitaCheckBox;

    public final AppCompatCheckBox offertissimeCheckBox;

    public final TextView ordinaLabel;

    public final MaterialButton priceAscButton;

    public final MaterialButton priceDescButton;

    public final AppCompatCheckBox rarityCheckBox;

    public final MaterialButton scrittoriButton;

    public final RecyclerView shopList;

    public final AppCompatCheckBox soloDisponibiliCheckBox;

    public final MaterialButton sottocategoriaButton;

    @NonNull
    public static ProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the component registered as the default in DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and false for attachment, so the returned root is detached and the caller
     * adds it. When several layout variants share this base, the variant the resources resolve to
     * decides which subclass is built, and so whether logoPulce holds a view.
     */
    @NonNull
    public static ProductFilterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object inflateComponent) {
        // Relies on the layout mapping to a ProductFilterBinding subclass. Otherwise it fails here.
        return ViewDataBinding.<ProductFilterBinding>inflateInternal(inflater, R.layout.fragment_product_filter, null, false, inflateComponent);
    }
}
