/*
 * Robolectric tests that start MainActivity as a logged-in customer or as a guest, with or without
 * a launch intent, and check what the user then sees or sets off. Every test goes through start,
 * which optionally logs in, builds and resumes the activity and stores its controller in the
 * static field that recreate reuses, so recreate only works after start. Conditions that depend on
 * asynchronous work are passed to await, and dialog texts are read through dialogMessage, both
 * inherited from ServerScreenTest.
 */
package it.belrolix.base.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import app.base.ServerScreenTest;
import com.google.android.material.textfield.TextInputLayout;
import app.cart.CartManager;
import app.home.HomeFragment;
import app.search.SearchFragment;
import articledetail.ArticleDetailFragment;
import events.SessionRefresher;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.startup.StartupActivity;
import it.belrolix.base.network.services.articoli.model.Articolo;
import it.papayaweb.lapulce.R;
import login.LoginFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import ru.nikartm.support.ImageBadgeView;
import settings.Settings;

// The main shell as a user meets it: drawer, home message, bus events, push extras.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerScreenTest {

    /**
     * Static so that the static recreate can reach the controller of the activity that start built
     * last; each call to start replaces it.
     */
    private static ActivityController<MainActivity> controller;

    public static MainActivity start(boolean loggedIn, Intent intent) {
        // blockingFirst holds the test until the login stream emits, so the session is in place
        // before the activity is built.
        if (loggedIn) AppBootstrap.sessionManager.login("demo@shop.example", "demo123").blockingFirst();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // start returns only once some fragment fills R.id.container; screen gives null until
        // then.
        await(() -> screen(activity) != null);
        return activity;
    }

    // The started activity built again, as after a rotation: its fragment manager restores the screens.
    public static MainActivity recreate() {
        MainActivity activity = controller.recreate().get();
        await(() -> screen(activity) != null);
        return activity;
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDrawerGreetsTheCustomerShowsTheHomeMessageAndOpensItsScreens() {
        MainActivity activity = start(true, null);
        // The greeting name and the home message arrive after start has returned, so both are
        // waited for before the exact message is checked.
        await(() -> text(activity, R.id.menu_title).contains("Anna") && !text(activity, R.id.msg_text).isEmpty());
        assertEquals("Spedizione gratuita per ordini sopra i 30 €", text(activity, R.id.msg_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_favourite_button).getVisibility());

        ((TextView) activity.findViewById(R.id.text_news_email)).setText("anna@");
        // The error is asserted right after "anna@" is typed, with no wait, so the format check
        // runs as the text changes.
        assertEquals(activity.getString(R.string.email_format_error_string), ((TextInputLayout) activity.findViewById(R.id.text_news_email_layout)).getError());

        activity.findViewById(R.id.menu_facebook_button).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after logout sees
        // only the intent that logout started.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.logout_button).performClick();
        assertEquals(StartupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(Settings.getInstance().getToken());
    }

    @Test
    public void oneTapOnTheDrawersSearchFieldClosesTheDrawerAndOpensOneSearchScreen() {
        MainActivity activity = start(true, null);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Idling the main looper lets the queued drawer work run before the touch arrives.
        activity.toggleDrawer();
        ShadowLooper.idleMainLooper();
        View search = activity.findViewById(R.id.text_menu_search);
        // A down at time 0 and an up at time 50 on the same point make one tap; the back stack
        // count of 1 then shows that the search screen is pushed once, not once per event.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        search.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> screen(activity) instanceof SearchFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aGuestSeesNoProfileAndTheCartButtonAsksForLogin() {
        // start(false) skips the login, so the drawer shows the guest title and hides the profile
        // button.
        MainActivity activity = start(false, null);
        assertEquals(View.GONE, activity.findViewById(R.id.menu_profilo_button).getVisibility());
        assertTrue(text(activity, R.id.menu_title).contains(activity.getString(R.string.visitatore)));

        // For a guest, the cart button leads to the login screen in the same container instead of
        // the cart.
        activity.findViewById(R.id.menu_cart_button).performClick();
        await(() -> screen(activity) instanceof LoginFragment);

        // Logged in there, the guest gets the user's home and greeting.
        LoginFragment login = (LoginFragment) screen(activity);
        login.binding.emailInput.setText("demo@shop.example");
        login.binding.passwordInput.setText("demo123");
        login.binding.loginButton.performClick();
        await(() -> screen(activity) instanceof HomeFragment && text(activity, R.id.menu_title).contains("Anna"));
        assertEquals(View.VISIBLE, ((HomeFragment) screen(activity)).favButton.getVisibility());
    }

    @Test
    public void busEventsUpdateTheBadgeAndShowTheExpiredSession() {
        MainActivity activity = start(true, null);
        Articolo articolo = new Articolo();
        articolo.setId("3");
        articolo.setPrezzo_da_visualizzare("6.90");
        articolo.setPrezzo_vendita("6.90");
        articolo.setSconto("0");
        // Emptying the cart first makes the badge reflect this one add alone.
        CartManager.Companion.getInstance().clearCart();
        CartManager.Companion.getInstance().addToCart(articolo, 2, activity);
        // One row of quantity 2 must show 2, so the badge counts pieces, not rows.
        await(() -> ((ImageBadgeView) activity.findViewById(R.id.menu_cart_button)).getBadgeValue() == 2);

        // Posting SessionRefresher on the app's component registry must be answered with the
        // expired-session dialog.
        activity.getApp().getComponentRegistry().post(new SessionRefresher());
        await(() -> activity.getString(R.string.sessione_scaduta).equals(dialogMessage()));
    }

    @Test
    public void aPushOfTypeOneOpensTheArticleAndItsBodyShowsTheInfoDialog() {
        Intent push = new Intent().putExtra("PUSH_PARAM_TIPO", "1").putExtra("PUSH_PARAM_RIFERIMENTO_ID", "3")
                .putExtra("PUSH_PARAM_TITLE", "Novità").putExtra("PUSH_PARAM_BODY", "Arrivato Ronin");
        MainActivity activity = start(true, push);
        await(() -> screen(activity) instanceof ArticleDetailFragment && "Arrivato Ronin".equals(dialogMessage()));
        // The push type is removed from the activity's intent once it is handled, so a later read
        // of the same intent finds no push.
        assertNull(activity.getIntent().getStringExtra("PUSH_PARAM_TIPO"));
    }

    @Test
    public void theSignupExtraShowsTheSuccessDialogOnce() {
        MainActivity activity = start(false, new Intent().putExtra("SHOW_SIGNU_UP", true));
        await(() -> activity.getString(R.string.signup_success_msg).equals(dialogMessage()));
        // The extra is gone after the dialog, which keeps it to a single showing.
        assertTrue(!activity.getIntent().hasExtra("SHOW_SIGNU_UP"));
    }
}
