/*
 * Exercises the session manager's account calls against a local HTTP server and checks what each
 * call leaves behind: token and credentials in Settings, the customer in GsonUtility, and the last
 * status code in Counter or ApiClient. Success paths use blockingFirst and error paths use test().
 * Settings is a singleton shared across calls, so steps needing a known starting point clear it or
 * overwrite the stored login time first.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.base.ServerScreenTest;
import app.network.ApiClient;
import app.register.Counter;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import it.belrolix.base.AppBootstrap;
import it.belrolix.base.network.services.account.model.LoginResponse;
import it.belrolix.base.network.services.account.model.RegisterResponse;
import it.belrolix.base.network.services.profile.model.Cliente;
import it.belrolix.base.utils.GsonUtility;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import session.LoginStatus;
import settings.Settings;

// The account jobs against the shop server stand-in (stubs/) on localhost.
@RunWith(RobolectricTestRunner.class)
public class SessionManagerServerTest extends ServerScreenTest {

    @Test
    public void loginStoresTokenAndCredentialsAndAWrongPasswordFails() {
        LoginResponse response = AppBootstrap.sessionManager.login("demo@shop.example", "demo123").blockingFirst();

        // The stored token is the response token with a Bearer prefix; a response token abc reads
        // back as Bearer abc.
        assertEquals("Bearer " + response.getToken(), AppBootstrap.sessionManager.getToken());
        assertEquals("demo@shop.example", Settings.getInstance().getEmail());
        assertEquals("demo123", Settings.getInstance().getPassword());

        // Clearing first means the null checks below show that the failed login stored nothing,
        // rather than picking up the earlier successful login's values.
        Settings.getInstance().clear();
        AppBootstrap.sessionManager.login("demo@shop.example", "wrong").test()
                .assertError(e -> ((HttpException) e).code() == 401);
        assertNull(Settings.getInstance().getToken());
        assertNull(Settings.getInstance().getPassword());
    }

    @Test
    public void registerStoresTheCustomerAndATakenEmailGivesTheStatusTheSignupScreenReads() {
        Cliente cliente = new Cliente();
        cliente.setEmail("nuovo@shop.example");
        cliente.setNome("Lia");
        cliente.setCognome("Neri");
        cliente.setIndirizzo("Via Po 3");
        cliente.setCitta("Torino");
        cliente.setProvincia("TO");
        cliente.setCap("10124");

        RegisterResponse response = AppBootstrap.sessionManager.register(cliente).blockingFirst();
        assertEquals("nuovo@shop.example", response.getCliente().getEmail());
        assertEquals("Neri", GsonUtility.getInstance().getCliente().getCognome());

        // Registering the same customer a second time errors, and status 463 is left in the
        // Counter singleton.
        AppBootstrap.sessionManager.register(cliente).test().assertError(HttpException.class);
        assertEquals(463, Counter.Companion.getInstance().getStatusCode());
    }

    @Test
    public void passwordResetSucceedsForAKnownEmailAndGives422ForAnUnknownOne() {
        assertTrue(AppBootstrap.sessionManager.sendPasswordReset("mario.rossi@shop.example").blockingFirst().isSuccessful());

        // Unlike login, an unknown email does not error: the Response arrives with code 422, and
        // ApiClient keeps 422 as its last status code.
        Response<Void> unknown = AppBootstrap.sessionManager.sendPasswordReset("nessuno@shop.example").blockingFirst();
        assertEquals(422, unknown.code());
        assertEquals(422, ApiClient.getInstance().getLastStatusCode());
    }

    @Test
    public void checkSessionLogsInAgainOnlyWhenTheLastLoginIsOverSevenDaysOld() {
        SessionManager session = AppBootstrap.sessionManager;
        session.login("demo@shop.example", "demo123").blockingFirst();
        String token = session.getToken();

        assertTrue(session.checkSession().blockingFirst());
        assertEquals(token, session.getToken());

        // Moving the last login eight days back, 8 × 24 × 3600 × 1000 = 691,200,000 ms, makes
        // checkSession log in again, so the token differs; right after the fresh login the same
        // call kept the token.
        Settings.getInstance().setLastLoginTime(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        assertTrue(session.checkSession().blockingFirst());
        assertNotEquals(token, session.getToken());
    }

    @Test
    public void loginStatusIsLoggedInWithStoredCredentialsAndLoggedOutWithout() {
        // With nothing stored the status is LOGGED_OUT; storing only email and password, with no
        // token, is enough for LOGGED_IN.
        assertEquals(LoginStatus.LOGGED_OUT, AppBootstrap.sessionManager.getLoginStatus(10).blockingFirst());

        Settings.getInstance().setEmail("demo@shop.example");
        Settings.getInstance().setPassword("demo123");
        assertEquals(LoginStatus.LOGGED_IN, AppBootstrap.sessionManager.getLoginStatus(10).blockingFirst());
    }
}
