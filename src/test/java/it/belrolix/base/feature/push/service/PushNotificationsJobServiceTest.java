/*
 * Robolectric tests of PushNotificationsJobService. runJob creates the service, starts it with
 * extras that may hold a request body, waits until the job reports itself finished and returns its
 * reschedule flag. A logged-in run against the usual server must finish without a rerun and leave
 * status 200. A server answering 503, and a job with no body, must both ask for a rerun.
 */
package it.belrolix.base.feature.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.ContextWrapper;
import android.os.PersistableBundle;
import app.base.ServerScreenTest;
import app.network.ApiClient;
import com.sun.net.httpserver.HttpServer;
import it.belrolix.base.AppBootstrap;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

// The push request job against the shop server stand-in (stubs/) on localhost.
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsJobServiceTest extends ServerScreenTest {

    // Runs the job with the given body and returns whether it asked to be rescheduled.
    private static boolean runJob(String body) {
        PushNotificationsJobService service = Robolectric.buildService(PushNotificationsJobService.class).create().get();
        PersistableBundle extras = new PersistableBundle();
        // A null body leaves the key out, which is the missing-body case.
        if (body != null) extras.putString("key_request_body", body);
        // onStartJob must return true, meaning the work goes on after the call returns; job id 1
        // and the extras are the only arguments given values.
        assertTrue(service.onStartJob(new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null)));
        ShadowJobService job = shadowOf(service);
        await(job::getIsJobFinished);
        return job.getIsRescheduleNeeded();
    }

    @Test
    public void theStoredBodyReachesTheServerAndFinishesTheJob() {
        AppBootstrap.sessionManager.login("demo@shop.example", "demo123").blockingFirst();
        assertFalse(runJob("{\"device_token\":\"abc\",\"piattaforma\":\"android\"}"));
        assertEquals(200, ApiClient.getInstance().getLastStatusCode());
    }

    @Test
    public void aServerErrorAndAMissingBodyAskForARerun() throws Exception {
        // Port 0 takes a free loopback port; every path answers 503 with length -1, which means no
        // response body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> { ex.sendResponseHeaders(503, -1); ex.close(); });
        failing.start();
        String shopUrl = System.getProperty("api.url");
        try {
            System.setProperty("api.url", "http://127.0.0.1:" + failing.getAddress().getPort());
            // Initialising AppBootstrap again after api.url changes points the app at this failing
            // server.
            AppBootstrap.initialize(new ContextWrapper(RuntimeEnvironment.getApplication()));
            assertTrue(runJob("{}"));
            assertTrue(runJob(null));
        } finally {
            failing.stop(0);
            // The saved api.url is put back even when an assertion fails.
            System.setProperty("api.url", shopUrl);
        }
    }
}
