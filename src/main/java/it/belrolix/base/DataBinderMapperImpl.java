/*
 * Maps layout resource ids and root-view tags to the generated ViewDataBinding classes of the data
 * binding framework. getDataBinder turns a resource id into a local code from 1 to 24 through
 * layoutIdMap. It then reads the root view's tag, of the form "layout/<name>_0" or
 * "layout-sw600dp/<name>_0", to choose between the default and the wide-screen binding class.
 * getLayoutId goes the other way, from tag to resource id, through the lazily loaded
 * LayoutTagHolder. Fourteen layouts have both variants and ten have only the default one.
 */
package it.belrolix.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ArtDetailImageItemBindingImpl;
import app.binding.CartFragmentAltBindingImpl;
import app.binding.CartFragmentBindingImpl;
import app.binding.CartItemBindingImpl;
import app.binding.DialogResetPasswordBindingImpl;
import app.binding.FavItemBindingImpl;
import app.binding.FilterSectionBinding;
import app.binding.FragmentCheckoutBinding;
import app.binding.FragmentCheckoutSw600dpBinding;
import app.binding.FragmentCondizioniBinding;
import app.binding.FragmentCondizioniSw600dpBinding;
import app.binding.FragmentContactsBinding;
import app.binding.FragmentContactsSw600dpBinding;
import app.binding.FragmentFavouriteBinding;
import app.binding.FragmentFavouriteSw600dpBinding;
import app.binding.FragmentOrderSuccessBindingAlt;
import app.binding.FragmentOrderSuccessBindingImpl;
import app.binding.FragmentSignupScreenBinding;
import app.binding.FragmentSignupScreenSw600dpBinding;
import app.binding.FragmentTermsBinding;
import app.binding.FragmentTermsSw600dpBinding;
import app.binding.FragmentWhoBinding;
import app.binding.FragmentWhoSw600dpBinding;
import app.binding.HomeBinding;
import app.binding.HomeListBinding;
import app.binding.HomeSliderBindingImpl;
import app.binding.ItemFilterBindingImpl;
import app.binding.ItemSearchBindingImpl;
import app.binding.LoginFormBindingAlt;
import app.binding.LoginFormBindingImpl;
import app.binding.ProductCartItemBinding;
import app.binding.ProductDetailAltBinding;
import app.binding.ProductDetailBinding;
import app.binding.ProductFilterCompactBinding;
import app.binding.ProductFilterTabletBinding;
import app.binding.ProductsListBinding;
import app.binding.ProfileScreenAltBindingImpl;
import app.binding.ProfileScreenBindingImpl;

import it.papayaweb.lapulce.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here". Adding a layout needs a new unused code, an entry in both maps and
   * a switch case.
   */
  private static final int LAYOUT_ARTDETAILIMAGEITEM = 1;

  private static final int LAYOUT_DIALOGRESETPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTARTDETAIL = 3;

  private static final int LAYOUT_FRAGMENTCART = 4;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 5;

  private static final int LAYOUT_FRAGMENTCONDIZIONI = 6;

  private static final int LAYOUT_FRAGMENTCONTACTS = 7;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTLOGINSCREEN = 10;

  private static final int LAYOUT_FRAGMENTORDERSUCCESS = 11;

  private static final int LAYOUT_FRAGMENTPRODUCTFILTER = 12;

  private static final int LAYOUT_FRAGMENTPROFILESCREEN = 13;

  private static final int LAYOUT_FRAGMENTSIGNUPSCREEN = 14;

  private static final int LAYOUT_FRAGMENTTERMS = 15;

  private static final int LAYOUT_FRAGMENTWHO = 16;

  private static final int LAYOUT_HOMELIST = 17;

  private static final int LAYOUT_HOMESLIDER = 18;

  private static final int LAYOUT_ITEMCART = 19;

  private static final int LAYOUT_ITEMFAV = 20;

  private static final int LAYOUT_ITEMFILTER = 21;

  private static final int LAYOUT_ITEMFILTERSSECTION = 22;

  private static final int LAYOUT_ITEMHOME = 23;

  private static final int LAYOUT_ITEMSEARCH = 24;

  /**
   * The capacity of 24 matches the 24 entries put in below, one per layout resource, whatever
   * number of folder variants a layout has.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(24);

  static {
    // Runs once when the class loads, so the map is filled before any getDataBinder call reads it.
    layoutIdMap.put(R.layout.art_detail_image_item, LAYOUT_ARTDETAILIMAGEITEM);
    layoutIdMap.put(R.layout.dialog_reset_password, LAYOUT_DIALOGRESETPASSWORD);
    layoutIdMap.put(R.layout.fragment_art_detail, LAYOUT_FRAGMENTARTDETAIL);
    layoutIdMap.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutIdMap.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    layoutIdMap.put(R.layout.fragment_condizioni, LAYOUT_FRAGMENTCONDIZIONI);
    layoutIdMap.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    layoutIdMap.put(R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(R.layout.fragment_login_screen, LAYOUT_FRAGMENTLOGINSCREEN);
    layoutIdMap.put(R.layout.fragment_order_success, LAYOUT_FRAGMENTORDERSUCCESS);
    layoutIdMap.put(R.layout.fragment_product_filter, LAYOUT_FRAGMENTPRODUCTFILTER);
    layoutIdMap.put(R.layout.fragment_profile_screen, LAYOUT_FRAGMENTPROFILESCREEN);
    layoutIdMap.put(R.layout.fragment_signup_screen, LAYOUT_FRAGMENTSIGNUPSCREEN);
    layoutIdMap.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    layoutIdMap.put(R.layout.fragment_who, LAYOUT_FRAGMENTWHO);
    layoutIdMap.put(R.layout.home_list, LAYOUT_HOMELIST);
    layoutIdMap.put(R.layout.home_slider, LAYOUT_HOMESLIDER);
    layoutIdMap.put(R.layout.item_cart, LAYOUT_ITEMCART);
    layoutIdMap.put(R.layout.item_fav, LAYOUT_ITEMFAV);
    layoutIdMap.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    layoutIdMap.put(R.layout.item_filters_section, LAYOUT_ITEMFILTERSSECTION);
    layoutIdMap.put(R.layout.item_home, LAYOUT_ITEMHOME);
    layoutIdMap.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A list of exactly one mapper: the base adapters mapper of the data binding library, returned
    // alongside this app mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id not in the map gives 0, so the whole switch is skipped and the method returns
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error and not answered with
      // null, since the tag alone decides the binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Tags are compared with String.equals, so a tag that is not one of the expected strings, or
      // not a String at all, never matches and reaches the IllegalArgumentException of its case.
      // Every code from 1 to 24 has a case, and every case either returns or throws.
      switch(localizedLayoutId) {
        // Single-variant layout: only the default-folder tag builds ArtDetailImageItemBindingImpl.
        case  LAYOUT_ARTDETAILIMAGEITEM: {
          if ("layout/art_detail_image_item_0".equals(tag)) {
            return new ArtDetailImageItemBindingImpl(bindingComponent, view);
          }
          // For example, a tag "layout/other_0" gives the message "The tag for
          // art_detail_image_item is invalid. Received: layout/other_0".
          throw new IllegalArgumentException("The tag for art_detail_image_item is invalid. Received: " + tag);
        }
        // Only the default-folder tag is accepted. A layout-sw600dp tag for this dialog would
        // throw, because the dialog has no wide-screen binding.
        case  LAYOUT_DIALOGRESETPASSWORD: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new DialogResetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
        }
        // One resource id with two folder variants: the sw600dp tag yields ProductDetailAltBinding
        // and the default tag yields ProductDetailBinding. The two tags differ, so the order of
        // the checks does not change the result.
        case  LAYOUT_FRAGMENTARTDETAIL: {
          if ("layout-sw600dp/fragment_art_detail_0".equals(tag)) {
            return new ProductDetailAltBinding(bindingComponent, view);
          }
          if ("layout/fragment_art_detail_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_art_detail is invalid. Received: " + tag);
        }
        // The wide-screen cart tag picks CartFragmentAltBindingImpl and the default tag picks
        // CartFragmentBindingImpl.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout-sw600dp/fragment_cart_0".equals(tag)) {
            return new CartFragmentAltBindingImpl(bindingComponent, view);
          }
          if ("layout/fragment_cart_0".equals(tag)) {
            return new CartFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        // Here the default tag is tested first. At most one of the two tags can equal the view's
        // tag, so the order has no effect.
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        // The sw600dp tag maps to FragmentCondizioniSw600dpBinding and the default tag to
        // FragmentCondizioniBinding.
        case  LAYOUT_FRAGMENTCONDIZIONI: {
          if ("layout-sw600dp/fragment_condizioni_0".equals(tag)) {
            return new FragmentCondizioniSw600dpBinding(bindingComponent, view);
          }
          if ("layout/fragment_condizioni_0".equals(tag)) {
            return new FragmentCondizioniBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_condizioni is invalid. Received: " + tag);
        }
        // The default tag gives FragmentContactsBinding and the sw600dp tag gives
        // FragmentContactsSw600dpBinding.
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        // Same two-tag pattern. The binding class follows the folder named in the tag, not the
        // screen the code runs on.
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
        // The class names here do not follow the layout name: the sw600dp tag gives
        // ProductsListBinding and the default tag gives HomeBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout-sw600dp/fragment_home_0".equals(tag)) {
            return new ProductsListBinding(bindingComponent, view);
          }
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The wide-screen login layout binds to LoginFormBindingAlt and the default one to
        // LoginFormBindingImpl.
        case  LAYOUT_FRAGMENTLOGINSCREEN: {
          if ("layout-sw600dp/fragment_login_screen_0".equals(tag)) {
            return new LoginFormBindingAlt(bindingComponent, view);
          }
          if ("layout/fragment_login_screen_0".equals(tag)) {
            return new LoginFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_screen is invalid. Received: " + tag);
        }
        // The sw600dp tag yields FragmentOrderSuccessBindingAlt and the default tag yields
        // FragmentOrderSuccessBindingImpl.
        case  LAYOUT_FRAGMENTORDERSUCCESS: {
          if ("layout-sw600dp/fragment_order_success_0".equals(tag)) {
            return new FragmentOrderSuccessBindingAlt(bindingComponent, view);
          }
          if ("layout/fragment_order_success_0".equals(tag)) {
            return new FragmentOrderSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_success is invalid. Received: " + tag);
        }
        // The default tag gives ProductFilterCompactBinding and the sw600dp tag gives
        // ProductFilterTabletBinding.
        case  LAYOUT_FRAGMENTPRODUCTFILTER: {
          if ("layout/fragment_product_filter_0".equals(tag)) {
            return new ProductFilterCompactBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_product_filter_0".equals(tag)) {
            return new ProductFilterTabletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_filter is invalid. Received: " + tag);
        }
        // The wide-screen profile tag picks ProfileScreenAltBindingImpl and the default tag picks
        // ProfileScreenBindingImpl.
        case  LAYOUT_FRAGMENTPROFILESCREEN: {
          if ("layout-sw600dp/fragment_profile_screen_0".equals(tag)) {
            return new ProfileScreenAltBindingImpl(bindingComponent, view);
          }
          if ("layout/fragment_profile_screen_0".equals(tag)) {
            return new ProfileScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_screen is invalid. Received: " + tag);
        }
        // Same two-tag pattern, with the default variant checked first.
        case  LAYOUT_FRAGMENTSIGNUPSCREEN: {
          if ("layout/fragment_signup_screen_0".equals(tag)) {
            return new FragmentSignupScreenBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_signup_screen_0".equals(tag)) {
            return new FragmentSignupScreenSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_screen is invalid. Received: " + tag);
        }
        // The default tag gives FragmentTermsBinding and the sw600dp tag gives
        // FragmentTermsSw600dpBinding.
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_terms_0".equals(tag)) {
            return new FragmentTermsSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        // The last two-variant layout. From here on each layout has only a default-folder tag.
        case  LAYOUT_FRAGMENTWHO: {
          if ("layout/fragment_who_0".equals(tag)) {
            return new FragmentWhoBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_who_0".equals(tag)) {
            return new FragmentWhoSw600dpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_who is invalid. Received: " + tag);
        }
        // Only "layout/home_list_0" is accepted, so a tag such as "layout-sw600dp/home_list_0"
        // would throw.
        case  LAYOUT_HOMELIST: {
          if ("layout/home_list_0".equals(tag)) {
            return new HomeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_list is invalid. Received: " + tag);
        }
        // Single-variant layout bound by HomeSliderBindingImpl.
        case  LAYOUT_HOMESLIDER: {
          if ("layout/home_slider_0".equals(tag)) {
            return new HomeSliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_slider is invalid. Received: " + tag);
        }
        // The cart row layout binds to CartItemBindingImpl and accepts only its default tag.
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new CartItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        // The favourite row accepts only its default tag and builds FavItemBindingImpl.
        case  LAYOUT_ITEMFAV: {
          if ("layout/item_fav_0".equals(tag)) {
            return new FavItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fav is invalid. Received: " + tag);
        }
        // Single default tag bound by ItemFilterBindingImpl.
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        // The class name differs from the layout name: item_filters_section binds to
        // FilterSectionBinding.
        case  LAYOUT_ITEMFILTERSSECTION: {
          if ("layout/item_filters_section_0".equals(tag)) {
            return new FilterSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filters_section is invalid. Received: " + tag);
        }
        // The class name differs from the layout name: item_home binds to ProductCartItemBinding.
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ProductCartItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        // Last case: the search row binds to ItemSearchBindingImpl.
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIdMap, because every known code either returns or
    // throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_cart_0" and "layout-sw600dp/fragment_cart_0" both give
    // R.layout.fragment_cart, and an unknown tag gives 0. The first call here loads
    // LayoutTagHolder and fills its map.
    Integer tmpVal = LayoutTagHolder.layoutTagMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout the first view must still carry a tag, or this throws. After that check,
    // every path in this method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name. SparseArray.get returns null for any other id.
    return BrIdHolder.brNames.get(localId);
  }

  /**
   * A nested holder, so the name table is built only when convertBrIdToString is first called.
   */
  private static abstract class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static abstract class LayoutTagHolder {
    /**
     * 38 entries: 14 layouts with two tags each make 28, and 10 layouts with one tag make 10. With
     * HashMap's default load factor of 0.75, a capacity of 38 becomes a 64-bucket table that holds
     * up to 48 entries, so filling it never resizes.
     */
    static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(38);

    static {

      // Each tag maps to the resource id of its layout, so two tags from different folders share
      // one id. This is the reverse of the tag checks made in getDataBinder.
      layoutTagMap.put("layout/art_detail_image_item_0", R.layout.art_detail_image_item);
      layoutTagMap.put("layout/dialog_reset_password_0", R.layout.dialog_reset_password);
      layoutTagMap.put("layout-sw600dp/fragment_art_detail_0", R.layout.fragment_art_detail);
      layoutTagMap.put("layout/fragment_art_detail_0", R.layout.fragment_art_detail);
      layoutTagMap.put("layout-sw600dp/fragment_cart_0", R.layout.fragment_cart);
      layoutTagMap.put("layout/fragment_cart_0", R.layout.fragment_cart);
      layoutTagMap.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      layoutTagMap.put("layout-sw600dp/fragment_checkout_0", R.layout.fragment_checkout);
      layoutTagMap.put("layout-sw600dp/fragment_condizioni_0", R.layout.fragment_condizioni);
      layoutTagMap.put("layout/fragment_condizioni_0", R.layout.fragment_condizioni);
      layoutTagMap.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      layoutTagMap.put("layout-sw600dp/fragment_contacts_0", R.layout.fragment_contacts);
      layoutTagMap.put("layout/fragment_favourite_0", R.layout.fragment_favourite);
      layoutTagMap.put("layout-sw600dp/fragment_favourite_0", R.layout.fragment_favourite);
      layoutTagMap.put("layout-sw600dp/fragment_home_0", R.layout.fragment_home);
      layoutTagMap.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTagMap.put("layout-sw600dp/fragment_login_screen_0", R.layout.fragment_login_screen);
      layoutTagMap.put("layout/fragment_login_screen_0", R.layout.fragment_login_screen);
      layoutTagMap.put("layout-sw600dp/fragment_order_success_0", R.layout.fragment_order_success);
      layoutTagMap.put("layout/fragment_order_success_0", R.layout.fragment_order_success);
      layoutTagMap.put("layout/fragment_product_filter_0", R.layout.fragment_product_filter);
      layoutTagMap.put("layout-sw600dp/fragment_product_filter_0", R.layout.fragment_product_filter);
      layoutTagMap.put("layout-sw600dp/fragment_profile_screen_0", R.layout.fragment_profile_screen);
      layoutTagMap.put("layout/fragment_profile_screen_0", R.layout.fragment_profile_screen);
      layoutTagMap.put("layout/fragment_signup_screen_0", R.layout.fragment_signup_screen);
      layoutTagMap.put("layout-sw600dp/fragment_signup_screen_0", R.layout.fragment_signup_screen);
      layoutTagMap.put("layout/fragment_terms_0", R.layout.fragment_terms);
      layoutTagMap.put("layout-sw600dp/fragment_terms_0", R.layout.fragment_terms);
      layoutTagMap.put("layout/fragment_who_0", R.layout.fragment_who);
      layoutTagMap.put("layout-sw600dp/fragment_who_0", R.layout.fragment_who);
      layoutTagMap.put("layout/home_list_0", R.layout.home_list);
      layoutTagMap.put("layout/home_slider_0", R.layout.home_slider);
      layoutTagMap.put("layout/item_cart_0", R.layout.item_cart);
      layoutTagMap.put("layout/item_fav_0", R.layout.item_fav);
      layoutTagMap.put("layout/item_filter_0", R.layout.item_filter);
      layoutTagMap.put("layout/item_filters_section_0", R.layout.item_filters_section);
      layoutTagMap.put("layout/item_home_0", R.layout.item_home);
      layoutTagMap.put("layout/item_search_0", R.layout.item_search);
    }
  }
}
