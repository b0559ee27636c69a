/*
 * Checks CartManager's arithmetic and persistence without any screen. Rows for the same article
 * merge, totals use the displayed price, each add posts an event on the component registry, and a
 * fresh CartManager built after saveRows reads back the same rows and totals.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import events.CartUpdatedEvent;
import io.reactivex.observers.TestObserver;
import it.belrolix.base.network.services.articoli.model.Articolo;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.ComponentRegistry;

@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {
    public static Articolo article(String id, String price, String discounted) {
        Articolo a = new Articolo();
        a.setId(id);
        a.setPrezzo_vendita(price);
        a.setPrezzo_da_visualizzare(discounted);
        a.setSconto("10");
        return a;
    }

    @Test
    public void addsTotalsAtDiscountedPriceAndSurvivesSaveRestore() {
        CartManager cart = CartManager.Companion.getInstance();
        cart.clearCart();
        // Subscribed before the first add, so each of the three adds is counted.
        TestObserver<Object> events = ComponentRegistry.getInstance().toObservable().test();

        Articolo comic = article("1", "5.00", "4.50");
        cart.addToCart(comic, 2, null);
        // This is the same article as the row above, so it merges into that row (2 + 1 = 3) rather
        // than making a second row.
        cart.addToCart(comic, 1, null);
        cart.addToCart(article("2", "12.00", "10.00"), 1, null);

        assertEquals(2, cart.getRows().size());
        assertEquals(3, cart.getRows().get(0).getQuantita());
        assertEquals(4, cart.getTotalQuantity());
        // 3 × 4.50 + 1 × 10.00 = 23.50; the selling prices would give 25.00.
        assertEquals(new BigDecimal("23.50"), cart.getTotal());
        assertEquals(3, events.valueCount());
        assertTrue(events.values().get(0) instanceof CartUpdatedEvent);

        cart.saveRows();
        // A new instance rather than getInstance, so its rows must come from what saveRows stored.
        CartManager restored = new CartManager();
        assertEquals(cart.getRows(), restored.getRows());
        assertEquals(4, restored.getTotalQuantity());
        assertEquals(new BigDecimal("23.50"), restored.getTotal());
        events.dispose();
    }
}
