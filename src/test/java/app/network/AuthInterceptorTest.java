/*
 * Checks how the HTTP client handles a rejected token and checks its timeouts. With stored
 * credentials, a request carrying an unknown token still succeeds and a new token is kept. When
 * the second test sets only the unknown token, the 403 reaches the caller and a SessionRefresher
 * event is posted. The last test reads the timeouts from the OkHttpClient behind Retrofit.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.base.ServerScreenTest;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import events.SessionRefresher;
import io.reactivex.observers.TestObserver;
import it.belrolix.base.AppBootstrap;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.ComponentRegistry;
import settings.Settings;

// The shop server stand-in answers a token it never issued with a 403 and a token_ error body.
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest extends ServerScreenTest {

    @Test
    public void aForbiddenRequestIsRetriedWithAFreshTokenFromTheStoredCredentials() {
        Settings.getInstance().setEmail("demo@shop.example");
        Settings.getInstance().setPassword("demo123");
        // This token was never issued, so the first profile request is answered with 403.
        Settings.getInstance().setToken("forgotten");

        assertEquals("Anna", AppBootstrap.favouritesManager.getProfile().blockingFirst().getNome());
        // The session now holds a different token, obtained with the email and password set above.
        assertNotEquals("Bearer forgotten", AppBootstrap.sessionManager.getToken());
    }

    @Test
    public void aForbiddenRequestGoesBackWhenTheRefreshConditionSaysNo() {
        // Subscribed before the request so the event posted during it is caught.
        TestObserver<Object> events = ComponentRegistry.getInstance().toObservable().test();
        Settings.getInstance().setToken("forgotten");

        AppBootstrap.favouritesManager.getProfile().test().assertError(e -> ((HttpException) e).code() == 403);
        assertTrue(events.values().get(0) instanceof SessionRefresher);
    }

    @Test
    public void aStalledCallGivesUpAfterThirtySeconds() {
        // Retrofit's call factory here is the OkHttpClient itself, which the cast relies on.
        OkHttpClient client = (OkHttpClient) ApiClient.getInstance().getRetrofit().callFactory();
        assertEquals(30000, client.connectTimeoutMillis());
        assertEquals(30000, client.readTimeoutMillis());
    }
}
