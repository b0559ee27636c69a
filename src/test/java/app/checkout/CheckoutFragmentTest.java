/*
 * Exercises the checkout screen against the server behind ServerScreenTest. The helper refills the
 * shared cart and opens checkout. The tests then place an order to the stored address, try
 * delivery to an empty address, switch to shop pickup, leave through the back and edit buttons,
 * and rebuild the activity over the confirmation. Checks read the fragment's bindings, the shared
 * cart and the dialog shown.
 */
package app.checkout;

import static it.belrolix.base.feature.main.MainActivityTest.recreate;
import static it.belrolix.base.feature.main.MainActivityTest.screen;
import static it.belrolix.base.feature.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.base.ServerScreenTest;
import app.cart.CartManager;
import app.home.HomeFragment;
import app.profile.ProfileFragment;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.profile.model.Cliente;
import it.belrolix.base.utils.GsonUtility;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CheckoutFragmentTest extends ServerScreenTest {

    /**
     * Waits for a stored customer first, since the address the checkout shows comes from it. The
     * cart is cleared and given two of article "1" on every call, so a call in mid-test opens a
     * fresh checkout with quantity 2.
     */
    private static CheckoutFragment checkout(MainActivity activity) {
        await(() -> GsonUtility.getInstance().getCliente() != null);
        CartManager.Companion.getInstance().clearCart();
        CartManager.Companion.getInstance().addToCart(AppBootstrap.articleManager.getArticleDetail("1").blockingFirst(), 2, activity);
        activity.getMenuManager().openCheckout();
        await(() -> screen(activity) instanceof CheckoutFragment);
        return (CheckoutFragment) screen(activity);
    }

    @Test
    public void anOrderToTheStoredAddressClearsTheCartAndShowsItsNumberUntilDone() {
        MainActivity activity = start(true, null);
        CheckoutFragment checkout = checkout(activity);
        assertEquals("Via Roma 1", checkout.binding.myAddressText.getText().toString());
        // The total shown for the two units of article "1" in the cart.
        assertEquals("€ 9.00", checkout.binding.totalValue.getText().toString());

        checkout.binding.noteInput.setText("Citofono rotto");
        // The note is typed before confirming. A successful order replaces the screen with the
        // confirmation and empties the cart.
        checkout.binding.confirmButton.performClick();
        await(() -> screen(activity) instanceof OrderConfirmationFragment);
        assertEquals(0, CartManager.Companion.getInstance().getTotalQuantity());
        String number = ((TextView) activity.findViewById(R.id.ordine_numero_text)).getText().toString();
        // The expected text is the message string, a space, then a number that starts with 20.
        assertTrue(number, number.startsWith(activity.getString(R.string.ordine_msg_msg_1) + " 20"));

        // Back is taken away until Done, which leads home.
        activity.onBackPressed();
        // Runs whatever the back press queued on the main looper, so the check below sees the
        // screen after it.
        ShadowLooper.idleMainLooper();
        assertTrue(screen(activity) instanceof OrderConfirmationFragment);
        activity.findViewById(R.id.send_order_button).performClick();
        await(() -> screen(activity) instanceof HomeFragment && !activity.isNavigationActive());
    }

    @Test
    public void anIncompleteAddressStopsDeliveryButNotShopPickupContinueShoppingReturnsHomeAndModificaOpensTheProfile() {
        MainActivity activity = start(true, null);
        CheckoutFragment checkout = checkout(activity);
        // An empty customer replaces the stored one. Reopening checkout builds a new fragment that
        // reads this empty address, and the wait below is for that new instance.
        GsonUtility.getInstance().saveClient(new Cliente());
        activity.getMenuManager().openCheckout();
        await(() -> screen(activity) != checkout);
        CheckoutFragment incomplete = (CheckoutFragment) screen(activity);

        incomplete.binding.confirmButton.performClick();
        assertEquals(activity.getString(R.string.incomplete_address_error), dialogMessage());
        // The refused confirm leaves the cart as it was, with two units.
        assertEquals(2, CartManager.Companion.getInstance().getTotalQuantity());

        incomplete.binding.pickupOption.performClick();
        // Picking one option clears the other, in both directions.
        incomplete.binding.deliveryOption.performClick();
        assertTrue(incomplete.binding.deliveryOption.isChecked() && !incomplete.binding.pickupOption.isChecked());
        incomplete.binding.pickupOption.performClick();
        assertTrue(incomplete.binding.pickupOption.isChecked() && !incomplete.binding.deliveryOption.isChecked());
        // With pickup chosen, the same empty address no longer blocks the order.
        incomplete.binding.confirmButton.performClick();
        await(() -> screen(activity) instanceof OrderConfirmationFragment);

        // Each checkout call refills the cart and opens a new checkout, so both buttons are tried
        // from a fresh screen.
        checkout(activity).binding.cartBackButton.performClick();
        await(() -> screen(activity) instanceof HomeFragment);
        checkout(activity).binding.modButton.performClick();
        await(() -> screen(activity) instanceof ProfileFragment);
    }

    @Test
    public void theConfirmationIsBuiltAgainWithTheActivity() {
        MainActivity activity = start(true, null);
        checkout(activity).binding.confirmButton.performClick();
        await(() -> screen(activity) instanceof OrderConfirmationFragment);
        // Passes if the activity can be rebuilt while the confirmation is on top without throwing.
        recreate();
    }
}
