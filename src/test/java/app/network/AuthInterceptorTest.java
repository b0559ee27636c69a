package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import events.SessionRefresher;
import io.reactivex.observers.TestObserver;
import it.belrolix.base.AppBootstrap;
import java.io.IOException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.ComponentRegistry;
import settings.Settings;
import stubs.shop.ShopServer;

// Against the shop server stand-in (stubs/) on localhost, whose tokens here go stale after a second.
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ShopServer(0, 1000L);
        System.setProperty("api.url", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.url");
    }

    @Test
    public void aForbiddenRequestIsRetriedWithAFreshToken() throws InterruptedException {
        AppBootstrap.sessionManager.login("demo@shop.example", "demo123").blockingFirst();
        String stale = AppBootstrap.sessionManager.getToken();
        Thread.sleep(1200);

        assertEquals("Anna", AppBootstrap.favouritesManager.getProfile().blockingFirst().getNome());
        assertNotEquals(stale, AppBootstrap.sessionManager.getToken());
    }

    @Test
    public void aForbiddenRequestGoesBackWhenTheRefreshConditionSaysNo() {
        TestObserver<Object> events = ComponentRegistry.getInstance().toObservable().test();
        Settings.getInstance().setToken("forgotten");

        AppBootstrap.favouritesManager.getProfile().test().assertError(e -> ((HttpException) e).code() == 403);
        assertTrue(events.values().get(0) instanceof SessionRefresher);
    }
}
