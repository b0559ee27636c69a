/*
 * Runs the password-reset dialog from the login activity against the server. A helper taps the
 * help button, fills in the email and sends it, and two tests wait for the resulting dialog
 * message. The third holds the request on a test scheduler, closes the dialog, then releases the
 * request and checks that no error reached RxJava's error handler.
 */
package app.login;

import static org.junit.Assert.assertEquals;

import app.base.ServerScreenTest;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import it.belrolix.base.feature.login.LoginActivity;
import it.papayaweb.lapulce.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The login screen's help button opens the password-reset dialog.
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends ServerScreenTest {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    /**
     * The help button belongs to the login.LoginFragment in the container. The dialog it opens is
     * this package's LoginFragment, found by its class name used as a tag.
     */
    private LoginFragment send(String email) {
        ((login.LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).binding.helpButton.performClick();
        // Runs the queued transaction so the dialog exists before it is looked up.
        ShadowLooper.idleMainLooper();
        LoginFragment dialog = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        dialog.binding.textUsername.setText(email);
        dialog.binding.inviaButton.performClick();
        return dialog;
    }

    private void reset(String email, int message) {
        send(email);
        // The answer arrives asynchronously, so the dialog message shown is polled until it
        // matches.
        await(() -> activity.getString(message).equals(dialogMessage()));
    }

    @Test
    public void aKnownEmailGetsTheResetMessage() {
        reset("mario.rossi@shop.example", R.string.password_reset_message_msg);
    }

    @Test
    public void anUnknownEmailGetsTheUserNotFoundDialog() {
        reset("nessuno@shop.example", R.string.password_reset_error_msg);
    }

    @Test
    public void anAnswerArrivingAfterTheDialogIsClosedIsDropped() {
        // The call waits on this scheduler until the dialog is gone; a view callback's crash lands in errors.
        TestScheduler io = new TestScheduler();
        // Every io scheduler lookup now returns the test scheduler, so the reset call does not run
        // until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            send("mario.rossi@shop.example").dismiss();
            ShadowLooper.idleMainLooper();
            // Releases the held call after the dismiss. The main looper is then idled so the
            // result is delivered to a dialog that is already gone.
            io.triggerActions();
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(), errors);
        } finally {
            // Puts the default hooks back so later tests use real schedulers and error handling.
            RxJavaPlugins.reset();
        }
    }
}
