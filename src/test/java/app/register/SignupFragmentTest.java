/*
 * Drives the sign-up screen through the login activity's UI under Robolectric. The login
 * fragment's sign-up button swaps in the sign-up fragment. register fills every form field and
 * taps register, and each test then checks the dialog message, a field error or which fragment
 * sits in the container. Outcomes that depend on the server answer are passed to await as
 * conditions, while the screen's own validation is asserted right after the click.
 */
package app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.base.ServerScreenTest;
import app.terms.TermsFragments;
import it.belrolix.base.feature.login.LoginActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Sign-up as the login screen opens it.
@RunWith(RobolectricTestRunner.class)
public class SignupFragmentTest extends ServerScreenTest {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    /**
     * Declared after activity because open reads the activity's fragment manager, and Java runs
     * field initializers in textual order; with the two lines swapped, activity would still be
     * null when open runs.
     */
    private final SignupFragment screen = open();

    private SignupFragment open() {
        ((login.LoginFragment) shown()).binding.signUpButton.performClick();
        // Idling the main looper lets the pending fragment transaction commit, so the container
        // holds the sign-up fragment before the cast below.
        ShadowLooper.idleMainLooper();
        return (SignupFragment) shown();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Name, surname, phone, address, city and province are always the same values; only email,
     * postal code and the terms switch vary between calls. The final idle lets the click's
     * main-thread work run before the caller asserts.
     */
    private void register(String email, String cap, boolean terms) {
        screen.binding.textEmail.setText(email);
        screen.binding.textNome.setText("Lia");
        screen.binding.textCognome.setText("Neri");
        screen.binding.textTelefono.setText("0612345678");
        screen.binding.textIndirizzo.setText("Via Po 3");
        screen.binding.textCitta.setText("Torino");
        screen.binding.textProv.setText("TO");
        screen.binding.textCap.setText(cap);
        screen.binding.termsSwitch.setChecked(terms);
        screen.binding.registerButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCompleteFormRegistersAndTheCompletionDialogGoesBack() {
        register("lia.neri@shop.example", "10124", true);
        // Awaited rather than asserted at once, unlike the checks in the empty-field test.
        await(() -> activity.getString(R.string.signup_success_msg).equals(dialogMessage()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button and idling returns the container to the login
        // fragment.
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof login.LoginFragment);
    }

    @Test
    public void theTermsLinkOpensTheTermsScreen() {
        Spanned text = (Spanned) screen.binding.termsSwitch.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(screen.binding.termsSwitch);
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof TermsFragments);
    }

    @Test
    public void theServerStatusesGiveTheirMessages() {
        // An already used email gives the email error; a three-digit postal code then gives the
        // combined message below.
        register("demo@shop.example", "10124", true);
        await(() -> activity.getString(R.string.signup_error_msg_email).equals(dialogMessage()));

        register("lia.bianchi@shop.example", "101", true);
        // The expected text is the generic error and the postal-code error joined by a colon and a
        // space.
        await(() -> (activity.getString(R.string.signup_error_msg) + ": " + activity.getString(R.string.reg_cap_error)).equals(dialogMessage()));
    }

    @Test
    public void anEmptyFieldOrUncheckedTermsStopTheRegistration() {
        // An empty postal code is caught on the screen: its layout gets the empty-field error and
        // the validation dialog shows, both checked with no await.
        register("lia.verdi@shop.example", "", true);
        assertEquals(activity.getString(R.string.empty_error_string), screen.binding.textCapLayout.getError());
        assertEquals(activity.getString(R.string.signup_error_val_msg), dialogMessage());

        register("lia.verdi@shop.example", "10124", false);
        assertEquals(activity.getString(R.string.accept_term_error), dialogMessage());
    }
}
