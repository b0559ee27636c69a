package it.belrolix.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import app.base.ServerScreenTest;
import it.belrolix.base.feature.login.LoginActivity;
import it.belrolix.base.feature.startup.StartupActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (left out of the normal test run): the shop-server stand-in on a free localhost
 * port, the app's API base URL pointed at it, then the app launched as a launcher does (the manifest's
 * Application, then StartupActivity), printing each activity it reaches. With -Dstart.email and
 * -Dstart.password it logs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerScreenTest {

    @Test
    public void start() throws Exception {
        // A launcher intent, so StartupActivity gets the same action and category as on a device.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartupActivity.class);
        System.out.println("Started " + StartupActivity.class.getName());
        Activity activity = reach(Robolectric.buildActivity(StartupActivity.class, launcher).setup().get());
        String email = System.getProperty("start.email");
        // Login is tried only when an email is given and the first screen reached is the login
        // one. Otherwise the run ends after the first hop.
        if (email != null && activity instanceof LoginActivity) {
            ((EditText) activity.findViewById(R.id.text_username)).setText(email);
            ((EditText) activity.findViewById(R.id.text_password)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.login_button).performClick();
            // Waits until the login click starts the next activity, then builds that activity.
            reach(activity);
        }
    }

    // Waits until the activity starts the next one, then starts that one as the system would.
    private static Activity reach(Activity from) throws ClassNotFoundException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started intent names its target only by class name, so the class is loaded here.
        // asSubclass throws ClassCastException for a class that is not an activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume, as the system would for a started activity.
        Activity reached = Robolectric.buildActivity(type, next).setup().get();
        System.out.println("Reached " + type.getName());
        return reached;
    }
}
