/*
 * Runs one table-driven check twice: once with default resources and once under the sw600dp
 * qualifier, so each layout resolves from the folder that qualifier selects. For each row it first
 * checks the inflated binding's class name. Then it matches every public View field of that
 * binding's superclass against the resource entry name of the view the field holds, using a
 * name-to-id map parsed from the row's exceptions. Names are compared after dropping underscores
 * and case, so a camelCase field matches its snake_case id without needing an entry.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.papayaweb.lapulce.R;

/**
 * Inflates every data-bound layout through DataBindingUtil and the registered mapper, and checks
 * that the mapper picks the Impl of the layout folder in use and that each view field of the base
 * binding holds the view with the matching id.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Layout, Impl for layout/, Impl for layout-sw600dp/ ("-" when there is none), and the fields
     * whose id is not their own name: "" for the root or a tagged view, "?" when sw600dp has none.
     */
    private static final String[][] LAYOUTS = {
        {"art_detail_image_item", "ArtDetailImageItemBindingImpl", "-", ""},
        {"dialog_reset_password", "DialogResetPasswordBindingImpl", "-", ""},
        {"fragment_art_detail", "ProductDetailBinding", "ProductDetailAltBinding", "addFavouriteButton=add_to_fav_button,"
            + "appBar=,availabilityCard=cart_stepper,coordinatorLayout=,removeFavouriteButton=del_fav_button,"
            + "decreaseButton=minus_button,increaseButton=plus_button,publisherText=prod_casa_ed,descriptionText=prod_desc,"
            + "availabilityLabel=prod_disp,priceLabel=prod_prezzo,discountLabel=prod_sconto,plotText=prod_trama,"
            + "relatedList=prodcuts_list,relatedCard=vedi_anche"},
        {"fragment_cart", "CartFragmentBindingImpl", "CartFragmentAltBindingImpl",
            "appBar=,backButton=cart_back_button,coordinatorLayout=,productsList=prodcuts_list"},
        {"fragment_checkout", "FragmentCheckoutBinding", "FragmentCheckoutSw600dpBinding",
            "totalValue=cart_text_value,coordinatorLayout=,deliveryGroup=radioGroup_mio,pickupGroup=radioGroup_neg,"
            + "deliveryOption=radio_mio,pickupOption=radio_negozio,confirmButton=send_order_button,noteInput=text_note"},
        {"fragment_condizioni", "FragmentCondizioniBinding", "FragmentCondizioniSw600dpBinding", ""},
        {"fragment_contacts", "FragmentContactsBinding", "FragmentContactsSw600dpBinding", ""},
        {"fragment_favourite", "FragmentFavouriteBinding", "FragmentFavouriteSw600dpBinding",
            "coordinatorLayout=,productsList=prodcuts_list"},
        {"fragment_home", "HomeBinding", "ProductsListBinding", "appBarLayout=,coordinatorLayout=,tabs=dots,"
            + "scrollView=home_scrollview?,recycler=prodcuts_list,backToTop=scroll_top_button?,pager=view_pager"},
        {"fragment_login_screen", "LoginFormBindingImpl", "LoginFormBindingAlt", "helpButton=forget_pwd_button,"
            + "formContainer=login_form,logoImage=logo_pulce,signUpButton=register_button,passwordInput=text_password,"
            + "passwordLayout=text_password_layout,emailInput=text_username,emailLayout=text_username_layout"},
        {"fragment_order_success", "FragmentOrderSuccessBindingImpl", "FragmentOrderSuccessBindingAlt", ""},
        {"fragment_product_filter", "ProductFilterCompactBinding", "ProductFilterTabletBinding", "logoPulce=logo_pulce?,"
            + "novitaCheckBox=novita,offertissimeCheckBox=offertissime,ordinaLabel=ordina_lab,priceAscButton=price_asc,"
            + "priceDescButton=price_desc,rarityCheckBox=rarita,soloDisponibiliCheckBox=solo_disponibili"},
        {"fragment_profile_screen", "ProfileScreenBindingImpl", "ProfileScreenAltBindingImpl", ""},
        {"fragment_signup_screen", "FragmentSignupScreenBinding", "FragmentSignupScreenSw600dpBinding",
            "registerButton=reg_button,newsSwitch=switch_news,termsSwitch=switch_terms"},
        {"fragment_terms", "FragmentTermsBinding", "FragmentTermsSw600dpBinding", ""},
        {"fragment_who", "FragmentWhoBinding", "FragmentWhoSw600dpBinding", ""},
        {"home_list", "HomeListBinding", "-", "title=list_title,recycler=list_items"},
        {"home_slider", "HomeSliderBindingImpl", "-", "slider="},
        {"item_cart", "CartItemBindingImpl", "-", ""},
        {"item_fav", "FavItemBindingImpl", "-", ""},
        {"item_filter", "ItemFilterBindingImpl", "-", ""},
        {"item_filters_section", "FilterSectionBinding", "-", "sectionTitle=text_title,section=recycler_view"},
        {"item_home", "ProductCartItemBinding", "-", "image=prod_image,casaEdText=prod_casa_ed,descText=prod_desc,"
            + "discountText=prod_sconto,priceText=prod_prezzo"},
        {"item_search", "ItemSearchBindingImpl", "-", ""},
    };

    /**
     * The default configuration has a smallest width below 600dp, so the plain layout folder
     * applies.
     */
    @Test
    public void defaultLayoutsBindTheirViews() throws Exception {
        checkLayouts(false);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void sw600dpLayoutsBindTheirViews() throws Exception {
        checkLayouts(true);
    }

    private void checkLayouts(boolean sw600dp) throws Exception {
        // Wraps the application in AppTheme so that theme attributes used by the layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String[] row : LAYOUTS) {
            // getIdentifier returns 0 for an unknown name, and inflating 0 throws, so a renamed
            // layout fails the test here.
            int layout = context.getResources().getIdentifier(row[0], "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // Rows marked "-" have no tablet variant, so both runs expect the default class. For
            // fragment_cart, for example, the sw600dp run expects CartFragmentAltBindingImpl.
            assertEquals(row[0], sw600dp && !row[2].equals("-") ? row[2] : row[1], binding.getClass().getSimpleName());
            Map<String, String> ids = new HashMap<>();
            // Parses "field=id" pairs: "appBar=,backButton=cart_back_button" maps appBar to "" and
            // backButton to cart_back_button. An empty column splits into one empty string, which
            // the isEmpty check skips.
            for (String pair : row[3].split(",")) {
                if (!pair.isEmpty()) ids.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            // getFields returns the public fields of the inflated class's superclass, inherited
            // ones included.
            for (Field field : binding.getClass().getSuperclass().getFields()) {
                // Fields whose type is not a View are skipped.
                if (!View.class.isAssignableFrom(field.getType())) continue;
                String name = row[0] + "." + field.getName();
                // A field with no entry in the map must hold a view whose id equals its own name.
                String expected = ids.containsKey(field.getName()) ? ids.get(field.getName()) : field.getName();
                View view = (View) field.get(binding);
                // A null view passes only in the sw600dp run, and only for ids marked "?", such as
                // home_scrollview in fragment_home.
                if (view == null) {
                    assertTrue(name + " is null", sw600dp && expected.endsWith("?"));
                    continue;
                }
                // A view without an id compares as "", which matches an entry such as "appBar="
                // for a root or tagged view.
                String actual = view.getId() == View.NO_ID ? "" : context.getResources().getResourceEntryName(view.getId());
                // The "?" marker is removed first, so recycler=prodcuts_list, for example,
                // compares as "prodcutslist" on both sides.
                assertEquals(name, plain(expected.replace("?", "")), plain(actual));
            }
        }
    }

    /** Compares camelCase field names with snake_case ids. */
    private static String plain(String name) {
        // Lowercases with the root locale so the result does not depend on the device language;
        // "text_username" and "textUsername" both become "textusername".
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }
}
