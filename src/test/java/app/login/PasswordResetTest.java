package app.login;

import app.base.ServerScreenTest;
import it.belrolix.base.feature.login.LoginActivity;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The login screen's help button opens the password-reset dialog.
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends ServerScreenTest {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    private void reset(String email, int message) {
        ((login.LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).binding.helpButton.performClick();
        ShadowLooper.idleMainLooper();
        LoginFragment dialog = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        dialog.binding.textUsername.setText(email);
        dialog.binding.inviaButton.performClick();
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
}
