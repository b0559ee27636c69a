/*
 * Drives the cart screen end to end inside a started main activity. The shared cart is filled with
 * two articles and the cart is opened from the menu, and each assertion reads either the screen's
 * bindings or the same CartManager instance the screen edits. Quantities move through the row's
 * plus and minus buttons. A ticked row is saved as a favourite and then deleted, and the cart that
 * is left goes on to checkout.
 */
package app.cart;

import static it.belrolix.base.feature.main.MainActivityTest.screen;
import static it.belrolix.base.feature.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import app.base.ServerScreenTest;
import app.checkout.CheckoutFragment;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest extends ServerScreenTest {

    @Test
    public void theCartChangesQuantitiesWithinStockRemovesKeepsAsFavouritesAndLeadsToCheckout() {
        MainActivity activity = start(true, null);
        CartManager cart = CartManager.Companion.getInstance();
        // The cart is a shared singleton, so rows left by another test would change every total
        // below.
        cart.clearCart();
        cart.addToCart(AppBootstrap.articleManager.getArticleDetail("5").blockingFirst(), 2, activity);
        cart.addToCart(AppBootstrap.articleManager.getArticleDetail("3").blockingFirst(), 1, activity);
        activity.getMenuManager().openCart();
        await(() -> screen(activity) instanceof CartFragment);
        CartFragment screen = (CartFragment) screen(activity);
        // Two of article "5" and one of "3". The later total of 18.90 for one of each gives 12.00
        // and 6.90 a unit, and 2 × 12.00 + 6.90 = 30.90.
        assertEquals("€ 30.90", screen.binding.priceText.getText().toString());

        View row = screen.binding.productsList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Il faro d'inverno", ((TextView) row.findViewById(R.id.prod_desc)).getText().toString());
        for (int i = 0; i < 2; i++) row.findViewById(R.id.plus_button).performClick();
        assertEquals(3, cart.getRows().get(0).getQuantita());
        // Three minus taps from 3 end at 1, not 0, so the minus button does not empty the row.
        for (int i = 0; i < 3; i++) row.findViewById(R.id.minus_button).performClick();
        assertEquals(1, cart.getRows().get(0).getQuantita());
        assertEquals("€ 18.90", screen.binding.priceText.getText().toString());

        // Ticks row 0, article "5". The favourite and delete buttons then act on the ticked row,
        // which is why only article "3" with quantity 1 is left afterwards.
        row.findViewById(R.id.checkBox).performClick();
        screen.binding.addToFavButton.performClick();
        await(() -> AppBootstrap.favouritesManager.favourite("5").blockingFirst().getId() != null);
        screen.binding.delFavButton.performClick();
        assertEquals(1, cart.getRows().size());
        assertEquals(1, cart.getTotalQuantity());

        screen.binding.addToCartButton.performClick();
        await(() -> screen(activity) instanceof CheckoutFragment);
    }
}
