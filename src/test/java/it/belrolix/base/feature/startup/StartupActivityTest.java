/*
 * Robolectric tests of StartupActivity's routing: routed builds it with a launch intent, waits
 * until it has started the next activity, checks that it is finishing and returns that intent. The
 * stored credentials decide the target. None lead to LoginActivity, valid ones to MainActivity
 * with the push extras carried over, and wrong ones to LoginActivity with an error flag. A pause
 * during the check stops all routing.
 */
package it.belrolix.base.feature.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.base.ServerScreenTest;
import it.belrolix.base.feature.login.LoginActivity;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest extends ServerScreenTest {

    private static Intent routed(Intent launch) {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aFreshInstallOpensTheLoginScreen() {
        Intent next = routed(new Intent());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default given is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("diplayError", true));
    }

    @Test
    public void aStoredLoginOpensTheMainScreenWithThePushExtras() {
        Settings.getInstance().setEmail("demo@shop.example");
        Settings.getInstance().setPassword("demo123");

        // The launch extras "tipo" and "riferimento_id" must reach MainActivity renamed to
        // PUSH_PARAM_TIPO and PUSH_PARAM_RIFERIMENTO_ID.
        Intent next = routed(new Intent().putExtra("tipo", "1").putExtra("riferimento_id", "7"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("PUSH_PARAM_TIPO"));
        assertEquals("7", next.getStringExtra("PUSH_PARAM_RIFERIMENTO_ID"));
    }

    @Test
    public void aFailedCheckWithoutALoginFallsBackToTheLoginScreenWithAnError() {
        Settings.getInstance().setEmail("demo@shop.example");
        Settings.getInstance().setPassword("wrong");

        Intent next = routed(new Intent());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Here the default is false, so the extra must be present and true.
        assertTrue(next.getBooleanExtra("diplayError", false));

        // The routed intent itself is handed to LoginActivity, which must turn the flag into the
        // generic error dialog.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.generic_error), dialogMessage());
    }

    @Test
    public void aCheckStoppedByPauseNeverRoutes() throws InterruptedException {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup().pause();
        // Real time passes so that background work can end, then idling the main looper runs
        // whatever it posted; still no activity may be started.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
