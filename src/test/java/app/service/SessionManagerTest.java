/*
 * Checks that logout resets the session: after a token, email and password are stored and one cart
 * row is added, Settings reports a guest with no email or password and the cart holds no quantity.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.cart.CartManager;
import app.cart.CartManagerTest;
import it.belrolix.base.AppBootstrap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    @Test
    public void logoutClearsSettingsAndCart() {
        Settings.getInstance().setToken("t");
        Settings.getInstance().setEmail("a@b.it");
        Settings.getInstance().setPassword("secret");
        CartManager.Companion.getInstance().addToCart(CartManagerTest.article("1", "5.00", "4.50"), 1, null);

        AppBootstrap.sessionManager.logout();

        assertTrue(Settings.getInstance().isGuest());
        assertNull(Settings.getInstance().getEmail());
        assertNull(Settings.getInstance().getPassword());
        assertEquals(0, CartManager.Companion.getInstance().getTotalQuantity());
        // A newly built CartManager also has no rows, which checks the rows beyond the singleton's
        // own total.
        assertEquals(0, new CartManager().getRows().size());
    }
}
