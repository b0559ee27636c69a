package menu;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.article.listener.FavouritesFragment;
import app.base.BaseFragment;
import app.cart.CartFragment;
import app.checkout.CheckoutFragment;
import app.checkout.OrderConfirmationFragment;
import app.home.HomeFragment;
import app.info.ConditionsFragment;
import app.info.ContactsFragment;
import app.info.WhoFragment;
import app.profile.ProfileFragment;
import app.search.SearchFragment;
import app.terms.TermsFragments;
import articledetail.ArticleDetailFragment;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.belrolix.base.network.services.articoli.model.Ordine;
import it.papayaweb.lapulce.R;
import login.LoginFragment;

/**
 * Opens the screens in MainActivity's container. Home is the root; every other screen goes on the
 * back stack, so back returns to the screen it was opened from. While a modal screen shows, the
 * drawer is locked and, unless the screen allows it, back is swallowed.
 */
public class MenuManager {
    private final MainActivity activity;

    public MenuManager(MainActivity activity) {
        this.activity = activity;
        // The listener fires after each back stack change, so the drawer lock and back handling
        // follow the screen on top.
        fragments().addOnBackStackChangedListener(this::onScreenChanged);
    }

    private FragmentManager fragments() {
        return activity.getSupportFragmentManager();
    }

    private void onScreenChanged() {
        Fragment screen = fragments().findFragmentById(R.id.container);
        // A screen that is not a BaseFragment counts as non-modal. The && stops before the cast on
        // the next line runs.
        boolean modal = screen instanceof BaseFragment && ((BaseFragment) screen).isModal();
        activity.setNavigationActive(modal && !((BaseFragment) screen).isBackAllowed());
        if (modal) activity.lockDrawer();
        else activity.unlockDrawer();
    }

    /** Drops every screen above home. */
    private void popToHome() {
        // A null name with INCLUSIVE pops every entry. The pop is queued, and it runs before any
        // transaction committed after it.
        fragments().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void openFragment(Fragment fragment) {
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).closeDrawers();
        // Added under a null name so that popToHome also removes it. commit throws if it is called
        // after the activity's state is saved.
        fragments().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void openHome() {
        popToHome();
        // Home is kept off the back stack: once the pops restore it, back from home leaves the
        // activity.
        fragments().beginTransaction().replace(R.id.container, HomeFragment.Companion.newInstance()).commit();
    }

    public void openArticle(Articolo articolo) {
        openFragment(ArticleDetailFragment.Companion.forArticle(articolo));
    }

    public void openArticolo(String id) {
        openFragment(ArticleDetailFragment.Companion.forId(id));
    }

    public void openFavourites() {
        openFragment(FavouritesFragment.Companion.newInstance());
    }

    public void openCart() {
        openFragment(CartFragment.Companion.newInstance());
    }

    public void openCheckout() {
        openFragment(CheckoutFragment.Companion.newInstance());
    }

    public void openSearch(boolean showFilters, boolean focusSearch) {
        openFragment(SearchFragment.newInstance(showFilters, focusSearch));
    }

    public void openProfile() {
        openFragment(ProfileFragment.newInstance());
    }

    public void openLogin() {
        openFragment(LoginFragment.Companion.newInstance());
    }

    public void openTerms() {
        openFragment(TermsFragments.create());
    }

    public void openConditions() {
        openFragment(ConditionsFragment.newInstance());
    }

    public void openContacts() {
        openFragment(ContactsFragment.newInstance());
    }

    public void openAboutUs() {
        openFragment(WhoFragment.newInstance());
    }

    /** A guest who logged in gets a new home, which shows what logged-in users see. */
    public void onLoginCompleted() {
        // Replacing home rebuilds it, so it shows the logged-in content.
        openHome();
    }

    /** The checkout and the cart it came from are left: back from the confirmation leads home. */
    public void showOrderConfirmation(Ordine ordine) {
        // The pop runs first, so the confirmation is the only entry on the stack and back from it
        // shows home.
        popToHome();
        openFragment(OrderConfirmationFragment.Companion.newInstance(ordine));
    }

    public void closeOrderConfirmation() {
        // Popping every entry brings back the home committed as the root.
        popToHome();
    }

    public void continueShopping() {
        popToHome();
    }
}
