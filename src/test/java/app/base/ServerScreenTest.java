/*
 * Starts one ShopServer per test class and points the app at it through the "api.url" system
 * property, which Settings.getApiUrl reads. Subclasses poll for results with await, which pumps
 * the main looper, and read the text of the shown dialog with dialogMessage.
 */
package app.base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;
import stubs.shop.ShopServer;

// Screens against the shop server stand-in: the app reads "api.url" when its Application starts.
public abstract class ServerScreenTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ShopServer(0, 3600000L);
        System.setProperty("api.url", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property lets later test classes fall back to the app's default URL.
        System.clearProperty("api.url");
    }

    // Lets the background calls finish and runs what they post to the main thread.
    protected static void await(BooleanSupplier done) {
        // Polls about every 20 ms for up to 30 s. Each round idles the main looper first, so
        // results posted to the main thread land before the check.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The result is null when no dialog has been shown, when the dialog has no standard
        // message view, or when it is no longer showing.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }
}
