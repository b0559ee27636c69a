/*
 * Opens each information screen from its drawer button in one real main activity. It checks one
 * text view against its string resource, then taps that screen's back button. The helpers idle the
 * main looper before every lookup, so each check sees the fragment after its transaction has run.
 */
package app.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.base.ServerScreenTest;
import app.home.HomeFragment;
import app.terms.TermsFragments;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The information screens as the drawer opens them; each one's back button returns home.
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends ServerScreenTest {
    /**
     * Built when the test instance is created. JUnit makes a new instance for each test, so every
     * test starts from a fresh activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        // The screen on top is whatever sits in the container after pending work has run.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    /**
     * Checks the screen's class, then its text, then that back leaves home on top. The next call
     * starts from that home screen.
     */
    private void openAndClose(int menuButton, Class<?> screen, int textView, int text) {
        activity.findViewById(menuButton).performClick();
        assertTrue(screen.isInstance(shown()));
        assertEquals(activity.getString(text), text(textView));
        shown().getView().findViewById(R.id.back_button).performClick();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void eachInformationScreenShowsItsTextAndGoesBack() {
        openAndClose(R.id.menu_terms_button, TermsFragments.class, R.id.desc_text, R.string.testo_termini);
        openAndClose(R.id.menu_condition_button, ConditionsFragment.class, R.id.desc_text, R.string.testo_condizioni);
        openAndClose(R.id.menu_we_button, WhoFragment.class, R.id.desc_text, R.string.testo_chi_siamo);
        // The contacts screen is checked on its mail text rather than desc_text.
        openAndClose(R.id.menu_contact_button, ContactsFragment.class, R.id.sel_mail, R.string.contatti_sel_mail);
    }
}
