/*
 * Drives the favourites screen end to end against the local shop server. Two favourites are posted
 * through the favourites manager, the cart is emptied, and the screen is opened from the menu. The
 * single test then turns notifications on for one row, turns them off again with the bar button,
 * adds a row to the cart, ticks and deletes one row, and clears the rest. Each step is confirmed
 * in its dialog, and the test waits for the server round trip before it checks the next state.
 */
package app.article.listener;

import static it.belrolix.base.feature.main.MainActivityTest.screen;
import static it.belrolix.base.feature.main.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.base.ServerScreenTest;
import app.cart.CartManager;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.network.services.profile.model.FavouriteReq;
import it.papayaweb.lapulce.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest extends ServerScreenTest {

    /**
     * Presses the positive button of the newest dialog, which is the confirmation that each action
     * here opens.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads the server's notification flag for one favourite, blocking until it arrives; 1 means
     * notifications are on.
     */
    private static int notifica(String id) {
        return AppBootstrap.favouritesManager.favourite(id).blockingFirst().getPivot().getNotifica();
    }

    @Test
    public void favouritesToggleNotificationsGoToTheCartAndAreDeletedWithTheListReloaded() {
        MainActivity activity = start(true, null);
        FavouriteReq inStock = new FavouriteReq(), soldOut = new FavouriteReq();
        inStock.setId("1");
        soldOut.setId("2");
        // Both entries carry notifica false by default. blockingFirst waits for the server to
        // store them before the screen opens.
        AppBootstrap.favouritesManager.postFavourites(List.of(inStock, soldOut)).blockingFirst();
        CartManager.Companion.getInstance().clearCart();
        activity.getMenuManager().openFavourites();
        // Waits until the favourites screen is on top and its list holds both rows, so the view
        // holders fetched below exist.
        await(() -> screen(activity) instanceof FavouritesFragment && ((FavouritesFragment) screen(activity)).binding.productsList.getAdapter().getItemCount() == 2);
        FavouritesFragment favourites = (FavouritesFragment) screen(activity);
        View first = favourites.binding.productsList.findViewHolderForAdapterPosition(0).itemView;
        View second = favourites.binding.productsList.findViewHolderForAdapterPosition(1).itemView;

        // The change counts as done once the server flag reads 1 and that row's button is drawn at
        // full alpha.
        second.findViewById(R.id.not_button).performClick();
        yes();
        await(() -> notifica("2") == 1 && favourites.binding.productsList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.not_button).getAlpha() == 1f);
        // Turns notifications off from the bar button. Waiting for the progress view to go away
        // keeps the next clicks off a list that is still being replaced.
        favourites.binding.favDisableNot.performClick();
        yes();
        // The list that the change reloads is shown before a new selection.
        await(() -> notifica("2") == 0 && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);

        // The cart was cleared at the start, so one click brings its total quantity to 1.
        first.findViewById(R.id.cart_button).performClick();
        assertEquals(1, CartManager.Companion.getInstance().getTotalQuantity());

        RecyclerView.ViewHolder ticked = favourites.binding.productsList.findViewHolderForAdapterPosition(0);
        ticked.itemView.findViewById(R.id.checkBox).performClick();
        assertEquals(View.VISIBLE, favourites.binding.favDelButton.getVisibility());
        // The ticked row, recycled for the other favourite and back, leaves the selection as it was.
        RecyclerView.Adapter adapter = favourites.binding.productsList.getAdapter();
        // Rebinding the holder to position 1 and then back to 0 acts like recycling it; the
        // checkbox must come back ticked.
        adapter.bindViewHolder(ticked, 1);
        adapter.bindViewHolder(ticked, 0);
        assertTrue(((CheckBox) ticked.itemView.findViewById(R.id.checkBox)).isChecked());
        // Deleting the ticked row leaves one favourite, and with nothing selected the delete
        // button hides again.
        favourites.binding.favDelButton.performClick();
        yes();
        await(() -> favourites.binding.productsList.getAdapter().getItemCount() == 1);
        assertEquals(View.INVISIBLE, favourites.binding.favDelButton.getVisibility());

        // Clearing empties the list, after which the clear button is disabled.
        favourites.binding.favClearButton.performClick();
        yes();
        await(() -> favourites.binding.productsList.getAdapter().getItemCount() == 0);
        assertFalse(favourites.binding.favClearButton.isEnabled());
    }
}
