/*
 * Holds typed references to the cart screen's views and inflates the fragment_cart layout into a
 * binding. The protected constructor sets each final field once, and a concrete subclass calls it
 * after locating each view. Callers start from inflate or inflateWithComponent, and the data
 * binding library picks the subclass for the layout. Every field is annotated NonNull, so callers
 * are promised a view in all twelve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import it.papayaweb.lapulce.R;

public abstract class CartFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final MaterialButton addToCartButton;

    @NonNull
    public final MaterialButton addToFavButton;

    @NonNull
    public final MaterialButton delFavButton;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final CardView cartStepper;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NestedScrollView homeScrollView;

    @NonNull
    public final RecyclerView productsList;

    /**
     * The first three parameters go to ViewDataBinding unchanged. The views follow in
     * field-declaration order. quantityText and priceText share a type, so a subclass that swapped
     * them would compile and would only show the wrong text.
     */
    protected CartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ImageButton backButton, RelativeLayout contentLayout,
            MaterialButton addToCartButton, MaterialButton addToFavButton, MaterialButton delFavButton, TextView quantityText, TextView priceText, CardView cartStepper, CoordinatorLayout coordinatorLayout, NestedScrollView homeScrollView, RecyclerView productsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.addToCartButton = addToCartButton;
        this.addToFavButton = addToFavButton;
        this.delFavButton = delFavButton;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.cartStepper = cartStepper;
        this.coordinatorLayout = coordinatorLayout;
        this.homeScrollView = homeScrollView;
        this.productsList = productsList;
    }

    @NonNull
    public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the component registered as the default in DataBindingUtil, so callers
        // that have no component of their own share that one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and false for attachment, so the returned root is not in any view tree yet
     * and the caller must add it.
     */
    @NonNull
    public static CartFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object inflateComponent) {
        // Fails if the layout's binding does not extend CartFragmentBinding.
        return ViewDataBinding.<CartFragmentBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, inflateComponent);
    }
}
