/*
 * Drives the article detail screen inside the main activity, using the start, screen and recreate
 * helpers from the main activity test. One test walks the whole screen against the local server:
 * content, quantity controls, cart, favourites with the snackbar shortcut, and returning with
 * Back. The other swaps the RxJava io scheduler for a manual one, so server answers are released
 * only after the detail has been left, and collects any error RxJava reports into a list.
 */
package articledetail;

import static it.belrolix.base.feature.main.MainActivityTest.recreate;
import static it.belrolix.base.feature.main.MainActivityTest.screen;
import static it.belrolix.base.feature.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.article.listener.FavouritesFragment;
import app.base.ServerScreenTest;
import app.cart.CartManager;
import app.home.HomeFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.papayaweb.lapulce.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailFragmentTest extends ServerScreenTest {

    /**
     * Finds the first view with that id anywhere in the activity's hierarchy and returns its text.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheArticleAddsToCartAndFavouritesAndComesBackWorking() {
        MainActivity activity = start(true, null);
        // Clearing the shared cart first makes the total checked below come only from this test's
        // taps.
        CartManager.Companion.getInstance().clearCart();
        activity.getMenuManager().openArticle(AppBootstrap.articleManager.getArticleDetail("1").blockingFirst());
        await(() -> screen(activity) instanceof ArticleDetailFragment);
        ArticleDetailFragment detail = (ArticleDetailFragment) screen(activity);
        // Waits for the two-image pager, the related list's adapter and the favourite button; the
        // dots tab count then matches the two images.
        await(() -> detail.binding.imagesList.getAdapter().getItemCount() == 2 && detail.binding.relatedList.getAdapter() != null
                && detail.binding.addFavouriteButton.getVisibility() == View.VISIBLE);

        assertEquals(2, detail.binding.dots.getTabCount());
        assertEquals("La città sommersa n.1", text(activity, R.id.prod_desc));
        assertEquals("4.50 €", text(activity, R.id.prod_prezzo));
        assertEquals(activity.getString(R.string.disponibile), text(activity, R.id.prod_disp));
        assertEquals(View.VISIBLE, detail.binding.relatedCard.getVisibility());

        // Two plus taps and one minus give 2, so the quantity starts at 1.
        activity.findViewById(R.id.plus_button).performClick();
        activity.findViewById(R.id.plus_button).performClick();
        activity.findViewById(R.id.minus_button).performClick();
        assertEquals("2", text(activity, R.id.quantity_text));
        activity.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals(2, CartManager.Companion.getInstance().getTotalQuantity());

        detail.binding.addFavouriteButton.performClick();
        await(() -> detail.binding.removeFavouriteButton.getVisibility() == View.VISIBLE);
        assertNotNull(AppBootstrap.favouritesManager.favourite("1").blockingFirst().getId());
        // The snackbar's action opens the favourites list.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        await(() -> screen(activity) instanceof FavouritesFragment);

        // Back on the detail, its controls still drive the view that shows.
        activity.onBackPressed();
        // Waiting for the plus button as well as the fragment type makes sure the detail's view is
        // attached again; the click then lifts the quantity from 2 to 3, so the count was kept.
        await(() -> screen(activity) instanceof ArticleDetailFragment && activity.findViewById(R.id.plus_button) != null);
        activity.findViewById(R.id.plus_button).performClick();
        assertEquals("3", text(activity, R.id.quantity_text));
        // A rotation builds the detail again from what it was opened with.
        recreate();
    }

    @Test
    public void answersArrivingAfterTheDetailIsLeftAreDropped() {
        MainActivity activity = start(true, null);
        Articolo articolo = AppBootstrap.articleManager.getArticleDetail("1").blockingFirst();
        // The calls wait on this scheduler until the detail is gone; a view callback's crash lands in errors.
        TestScheduler io = new TestScheduler();
        // Every io-scheduled call now waits on this scheduler until triggerActions, which runs
        // only after the back press.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            activity.getMenuManager().openArticle(articolo);
            ShadowLooper.idleMainLooper();
            assertTrue(screen(activity) instanceof ArticleDetailFragment);
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            io.triggerActions();
            ShadowLooper.idleMainLooper();
            assertTrue(screen(activity) instanceof HomeFragment);
            // An empty list means no answer that arrived late reached a view callback that then
            // failed.
            assertEquals(List.of(), errors);
        } finally {
            // Resetting in finally restores the real schedulers and error handler even when an
            // assertion fails, so later tests run normally.
            RxJavaPlugins.reset();
        }
    }
}
