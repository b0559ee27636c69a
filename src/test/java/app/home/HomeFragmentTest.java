/*
 * Covers the home screen for a logged-in customer and for a guest. The helper waits until the home
 * fragment's outer list has three sections, and firstItem reaches through a section row into its
 * nested product list. The tests then tap a product's cart button, the product itself and the cart
 * icon, and check badge counts, banners and where each tap leads.
 */
package app.home;

import static it.belrolix.base.feature.main.MainActivityTest.screen;
import static it.belrolix.base.feature.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.base.ServerScreenTest;
import app.cart.CartFragment;
import app.cart.CartManager;
import app.home.section.Section;
import app.home.section.SectionAdapter;
import articledetail.ArticleDetailFragment;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.belrolix.base.network.services.profile.model.FavouriteReq;
import it.papayaweb.lapulce.R;
import java.util.ArrayList;
import java.util.List;
import login.LoginFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.nikartm.support.ImageBadgeView;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerScreenTest {

    /**
     * Called again after leaving home, since the section list is only usable once all three
     * sections have arrived.
     */
    static HomeFragment home(MainActivity activity) {
        await(() -> screen(activity) instanceof HomeFragment && ((HomeFragment) screen(activity)).binding.recycler.getAdapter().getItemCount() == 3);
        return (HomeFragment) screen(activity);
    }

    // The first product of a home section.
    static View firstItem(HomeFragment home, int section) {
        // Each section row holds its own list of products, with the id list_items.
        RecyclerView row = home.binding.recycler.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.list_items);
        return row.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void homeShowsBannersTheThreeSectionsAndTheInStockFavouritesCount() {
        // Logs in and stores favourites "1" and "2" on the server before the activity starts, so
        // home can load them on its first pass.
        AppBootstrap.sessionManager.login("demo@shop.example", "demo123").blockingFirst();
        List<Articolo> favourites = new ArrayList<>();
        for (String id : new String[] {"1", "2"}) {
            Articolo a = new Articolo();
            a.setId(id);
            favourites.add(a);
        }
        AppBootstrap.favouritesManager.postFavourites(FavouriteReq.getRequest(favourites)).blockingFirst();
        // The shared cart is emptied, so a single add makes the cart badge read 1.
        CartManager.Companion.getInstance().clearCart();
        MainActivity activity = start(false, null);
        HomeFragment home = home(activity);

        List<String> titles = new ArrayList<>();
        for (Section s : ((SectionAdapter) home.binding.recycler.getAdapter()).getSections()) titles.add(s.getTitle());
        assertEquals(List.of("NOVITÀ", "OFFERTISSIME", "POPOLARI"), titles);
        // Two favourites were posted, but the badge is awaited at 1.
        await(() -> home.binding.pager.getAdapter() != null && home.favButton.getBadgeValue() == 1);
        // Two banner pages, with one tab each.
        assertEquals(2, home.binding.pager.getAdapter().getItemCount());
        assertEquals(2, home.binding.tabs.getTabCount());

        // Section 1 is the second section, titled OFFERTISSIME.
        firstItem(home, 1).findViewById(R.id.cart_button).performClick();
        await(() -> ((ImageBadgeView) activity.findViewById(R.id.home_cart_button)).getBadgeValue() == 1);

        firstItem(home, 1).performClick();
        await(() -> screen(activity) instanceof ArticleDetailFragment);
        // Back returns to home, which is looked up again before the cart icon in its app bar is
        // tapped.
        activity.onBackPressed();
        home(activity).binding.appBarLayout.findViewById(R.id.home_cart_button).performClick();
        await(() -> screen(activity) instanceof CartFragment);
    }

    @Test
    public void aGuestHasNoFavouritesButtonAndAddingToTheCartAsksForLogin() {
        MainActivity activity = start(false, null);
        HomeFragment home = home(activity);
        // A guest gets no favourites button at all, not a disabled one.
        assertEquals(View.GONE, home.favButton.getVisibility());
        firstItem(home, 1).findViewById(R.id.cart_button).performClick();
        // For a guest, the cart button leads to the login screen.
        await(() -> screen(activity) instanceof LoginFragment);
    }
}
