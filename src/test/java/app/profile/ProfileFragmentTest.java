package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import app.base.ServerScreenTest;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.utils.GsonUtility;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The profile of a logged-in customer, opened from the drawer.
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends ServerScreenTest {
    private MainActivity activity;

    private ProfileFragment open() {
        AppBootstrap.sessionManager.login("demo@shop.example", "demo123").blockingFirst();
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getMenuManager().openProfile();
        ShadowLooper.idleMainLooper();
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void anEditIsSavedAndShownAgain() {
        ProfileFragment screen = open();
        assertEquals("Anna", screen.binding.textNome.getText().toString());
        screen.binding.textCitta.setText("Parma");
        screen.binding.textCap.setText("43121");
        screen.binding.textProv.setText("PR");
        screen.binding.saveButton.performClick();
        await(() -> "Parma".equals(GsonUtility.getInstance().getCliente().getCitta())
                && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);

        screen.binding.backButton.performClick();
        assertEquals("Parma", open().binding.textCitta.getText().toString());
        assertEquals("Parma", AppBootstrap.favouritesManager.getProfile().blockingFirst().getCitta());
    }

    @Test
    public void aMissingRequiredFieldIsMarkedAndNothingIsSent() {
        ProfileFragment screen = open();
        screen.binding.textCognome.setText("");
        activity.hideLoading(); // the home screen's load may have left it on
        screen.binding.saveButton.performClick();
        assertEquals(activity.getString(R.string.empty_error_string), screen.binding.textCognomeLayout.getError().toString());
        // A save shows the loading view before it is sent.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertNull(screen.binding.textNomeLayout.getError());
    }
}
