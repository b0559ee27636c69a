/*
 * Logs in on the server, opens the profile from a main activity's menu and drives the profile
 * form. An edit is saved and read back both on screen and from the server, and an empty required
 * field blocks the save with an error on its layout. Deleting the account finishes the activity,
 * starts StartupActivity, clears the stored email and makes the same login fail.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.base.ServerScreenTest;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.feature.startup.StartupActivity;
import it.belrolix.base.utils.GsonUtility;
import it.papayaweb.lapulce.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import settings.Settings;

// The profile of a logged-in customer, opened from the drawer.
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends ServerScreenTest {
    /**
     * Built on the first open and reused, so a second open within a test shows a new profile
     * screen in the same activity.
     */
    private MainActivity activity;

    private ProfileFragment open() {
        return open("demo@shop.example", "demo123");
    }

    /**
     * Logs in before opening, so the profile shown belongs to these credentials.
     */
    private ProfileFragment open(String email, String password) {
        AppBootstrap.sessionManager.login(email, password).blockingFirst();
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getMenuManager().openProfile();
        // Runs the menu's transaction so the profile fragment is in the container when it is read.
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
        // The save has finished once the stored customer holds the new city and the progress view
        // is hidden again.
        await(() -> "Parma".equals(GsonUtility.getInstance().getCliente().getCitta())
                && activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);

        screen.binding.backButton.performClick();
        // Reopening builds the form from stored data, and the server's profile confirms that the
        // change was sent.
        assertEquals("Parma", open().binding.textCitta.getText().toString());
        assertEquals("Parma", AppBootstrap.favouritesManager.getProfile().blockingFirst().getCitta());
    }

    @Test
    public void aMissingRequiredFieldIsMarkedAndNothingIsSentUntilItIsFilledIn() {
        ProfileFragment screen = open();
        String cognome = screen.binding.textCognome.getText().toString();
        screen.binding.textCognome.setText("");
        activity.hideLoading(); // the home screen's load may have left it on
        screen.binding.saveButton.performClick();
        // Only the emptied field's layout gets the error.
        assertEquals(activity.getString(R.string.empty_error_string), screen.binding.textCognomeLayout.getError().toString());
        // A save shows the loading view before it is sent.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertNull(screen.binding.textNomeLayout.getError());

        screen.binding.textCognome.setText(cognome);
        screen.binding.saveButton.performClick();
        // With the field filled in, the save goes through; the progress view hiding again means
        // the send has finished.
        await(() -> activity.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        assertNull(screen.binding.textCognomeLayout.getError());
    }

    @Test
    public void deletingTheProfileRemovesTheAccountAndLogsOut() {
        ProfileFragment screen = open("mario.rossi@shop.example", "mario123");
        // The delete button opens a dialog, and its positive button confirms the deletion.
        screen.binding.delButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        assertEquals(StartupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(Settings.getInstance().getEmail());
        // The deleted account's credentials are now refused with 401.
        AppBootstrap.sessionManager.login("mario.rossi@shop.example", "mario123").test()
                .assertError(e -> ((HttpException) e).code() == 401);
    }
}
