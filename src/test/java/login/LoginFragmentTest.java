/*
 * Robolectric tests of LoginFragment inside LoginActivity: the field initialisers give each test a
 * fresh activity and fragment, and login fills the bound fields and clicks the button. They check
 * that a valid login opens MainActivity and that a wrong password shows the login error dialog.
 * They also check that invalid fields send nothing and that a recreated activity keeps a single
 * login screen.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.base.ServerScreenTest;
import it.belrolix.base.feature.login.LoginActivity;
import it.belrolix.base.feature.main.MainActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends ServerScreenTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity.
     */
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final LoginFragment screen = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

    private void login(String email, String password) {
        screen.binding.emailInput.setText(email);
        screen.binding.passwordInput.setText(password);
        screen.binding.loginButton.performClick();
    }

    @Test
    public void aValidLoginOpensTheMainScreen() {
        login("demo@shop.example", "demo123");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheLoginError() {
        login("demo@shop.example", "wrong1");
        await(() -> activity.getString(R.string.login_error_msg).equals(dialogMessage()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invalidFieldsShowTheirMessageAndSendNothing() {
        // Each row holds the email, the password, then the resource names of the expected email
        // error and password error, with null for none; "demo12" passes the length check and
        // "demo" fails it.
        String[][] cases = {
                {"", "demo12", "username_error_string", null},
                {"demo", "demo12", "email_format_error_string", null},
                {"demo@shop.example", "", null, "password_error_string"},
                {"demo@shop.example", "demo", null, "password_lenght_error_string"},
        };
        for (String[] c : cases) {
            // Errors left by the previous row are cleared so that each row is judged on its own.
            screen.binding.emailLayout.setError(null);
            screen.binding.passwordLayout.setError(null);
            login(c[0], c[1]);
            // The input is passed as the assertion message so a failure names its row.
            assertEquals(c[0], message(c[2]), screen.binding.emailLayout.getError());
            assertEquals(c[1], message(c[3]), screen.binding.passwordLayout.getError());
            // The progress view staying GONE shows that no request was sent.
            assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        }
    }

    @Test
    public void aRebuiltLoginActivityKeepsOneLoginScreenSoBackCloses() {
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        assertEquals(1, again.getSupportFragmentManager().getBackStackEntryCount());
    }

    private String message(String name) {
        // Looks up a string resource by its name at run time; null stays null, meaning no error is
        // expected.
        return name == null ? null : activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }
}
