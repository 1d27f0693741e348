/*
 * Checks the analytics path from reporting an event to posting it. A local HTTP server on a free
 * port receives gzip-compressed POSTs under /events and keeps each decoded JSON body in batches,
 * replying with whatever status the test has set. Each test calls Reporter, which queues
 * EventReportService intents; drain runs them by hand to store or send events. The tests then read
 * the collected batches. Before each test the shared statics (batches, the reply status, the
 * ReportDb singleton) are reset, so nothing stored or received carries over between tests.
 */
package com.elrorel.kik.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.VideoFacade;
import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.analytics.group.conference.LeftConferenceReasonEvents;
import com.elrorel.kik.analytics.group.conference.MediaWithParticipant;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.analytics.properties.common.RequestId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/** Analytics events: how they are built, stored and sent in batches to the events collector. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReportTest {

    /**
     * Static because the server is started once for the whole class and stopped after the last
     * test.
     */
    private static HttpServer server;
    /**
     * Every request body received, in arrival order; the handler adds to it under a lock because
     * it runs on the server's thread, not the test thread.
     */
    private static final List<JsonObject> batches = new ArrayList<>();
    /**
     * A one-element array so the handler lambda can capture a fixed reference while tests change
     * the status it replies with; setUp puts it back to 200.
     */
    private static final int[] status = {200};
    private Application app;

    @BeforeClass
    public static void startCollector() throws Exception {
        // Port 0 lets the system pick any free port; the actual port is read back when the URL
        // property is set.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/events", exchange -> {
            // Bodies arrive gzip-compressed, so they are inflated and read fully in 4 KB chunks
            // before parsing.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                synchronized (batches) {
                    // Each body must be a JSON object; a body of any other shape would make the
                    // parse throw inside the handler.
                    batches.add(new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject());
                }
            }
            byte[] reply = "{}".getBytes("UTF-8");
            // The status comes from the shared array, so one test can make the server answer 503
            // or 400 without restarting it.
            exchange.sendResponseHeaders(status[0], reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The reporter reads its collector URL from this property, so it must be set before any
        // event is sent.
        System.setProperty("video.events.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopCollector() {
        server.stop(0);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance field through reflection makes the next use build a fresh
        // ReportDb, so events stored by an earlier test are not sent with this test's batches.
        Field db = Class.forName("com.elrorel.kik.analytics.dispatcher.ReportDb").getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        batches.clear();
        status[0] = 200;
        // Setting up the module with user "me" and device "device-1" lets reports be stored;
        // "device-1" later shows up in each payload's device id.
        new VideoFacade(app);
        VideoAppModule.getInstance().setup(new VideoAppModule.EmptyAbManagerProxy(), "me", "device-1", false);
        // Runs any report services the setup started, so later counts include only the test's own
        // events.
        drain();
    }

    /**
     * Takes each started-service intent off the Robolectric queue until it is empty and runs only
     * those for EventReportService, synchronously through handleIntent. Other intents are dropped.
     * Returns how many report services ran, so a test can check one run per report.
     */
    private int drain() {
        int handled = 0;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (EventReportService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(EventReportService.class, intent).create().handleIntent();
                handled++;
            }
        }
        return handled;
    }

    @Test
    public void reportedEventsAreStoredAndSentAsOneBatch() {
        // The request id is set globally and appears as request_id in every payload that follows.
        RequestId.setRequestId("session-7");
        Reporter.report(app, MediaWithParticipant.CONNECTIVITY_REMOTE_PARTICIPANT_JOINED_CONFERENCE.builder()
                .participantUserId("bob"));
        Reporter.report(app, LeftConferenceReasonEvents.CONNECTIVITY_LEFT_CONFERENCE.builder().reason("hang up"));
        // Each report starts one service run that stores the event; nothing reaches the server
        // until a send is asked for.
        assertEquals(2, drain());
        assertTrue(batches.isEmpty());

        // The send runs as one more service, which posts both stored events in a single batch.
        Reporter.sendPendingReportsToEventCollector(app);
        drain();

        assertEquals(1, batches.size());
        // A batch holds an events array; each event has a type with event_name and group_name, and
        // a payload with its properties plus request_id and device.
        JsonArray events = batches.get(0).getAsJsonArray("events");
        assertEquals(2, events.size());
        JsonObject first = events.get(0).getAsJsonObject();
        assertEquals("connectivity_remote_participant_joined_conference",
                first.getAsJsonObject("type").get("event_name").getAsString());
        assertEquals("rkik", first.getAsJsonObject("type").get("group_name").getAsString());
        JsonObject payload = first.getAsJsonObject("payload");
        assertEquals("bob", payload.get("participant_user_id").getAsString());
        assertEquals("session-7", payload.get("request_id").getAsString());
        assertEquals("device-1", payload.getAsJsonObject("device").get("id").getAsString());
        assertEquals("hang up", events.get(1).getAsJsonObject().getAsJsonObject("payload").get("reason").getAsString());

        // Sent events are deleted.
        Reporter.sendPendingReportsToEventCollector(app);
        drain();
        assertEquals(1, batches.size());
    }

    @Test
    public void aServerErrorKeepsTheEventsAsFailedAndAClientErrorDropsThem() {
        // A 503 makes the first send fail as a server error.
        status[0] = 503;
        Reporter.report(app, BasicEvents.APP_LAUNCH.builder());
        drain();
        Reporter.sendPendingReportsToEventCollector(app);
        // The first send fails with 503, so batches 1 and 2 are the first try and its one retry.
        drain();
        // Tried, then retried once.
        assertEquals(2, batches.size());

        // The failed event goes with the retry after the next successful send.
        status[0] = 200;
        Reporter.report(app, BasicEvents.CONNECTIVITY_NATIVE_CLIENT_INIT_ATTEMPT.builder());
        drain();
        Reporter.sendPendingReportsToEventCollector(app);
        drain();
        // With 200, batch 3 carries the new init-attempt event and batch 4 carries the app_launch
        // kept from the failed send, so index 3 is app_launch.
        assertEquals(4, batches.size());
        assertEquals("app_launch", batches.get(3).getAsJsonArray("events").get(0).getAsJsonObject()
                .getAsJsonObject("type").get("event_name").getAsString());

        // A 400 is tried once (batch 5) and the event is dropped. The following send with 200
        // finds nothing stored and posts no batch, so the count stays 5.
        status[0] = 400;
        Reporter.report(app, BasicEvents.APP_LAUNCH.builder());
        drain();
        Reporter.sendPendingReportsToEventCollector(app);
        drain();
        status[0] = 200;
        Reporter.sendPendingReportsToEventCollector(app);
        drain();
        assertEquals(5, batches.size());
    }

    @Test
    public void aRequiredValueMissingStopsTheEventAndTheReporterWaitsForSetup() {
        try {
            // The generated builder checks required properties in create; the exception message
            // names the missing one.
            BuilderGenerator.generate("x", RequiredReason.class).create();
            fail("a required property without value must stop the event");
        } catch (PropertyValueMissingException expected) {
            assertTrue(expected.getMessage().contains("reason"));
        }
        // The name passed to generate becomes the event name, and the setter's value lands in the
        // payload under reason.
        AnalyticsEvent event = BuilderGenerator.generate("x", RequiredReason.class).reason("r").create();
        assertEquals("r", event.json.getAsJsonObject("payload").get("reason").getAsString());
        assertEquals("x", event.name);

        // A module without its local participant is not set up: nothing is stored.
        new VideoFacade(app);
        Reporter.report(app, BasicEvents.APP_LAUNCH.builder());
        assertEquals(0, drain());
    }

    /**
     * Declares Reason as a property of the event and binds reason() to it; BuilderGenerator builds
     * the implementation at run time from these annotations.
     */
    @com.elrorel.kik.analytics.annotations.Properties({com.elrorel.kik.analytics.properties.common.Reason.class})
    public interface RequiredReason extends AnalyticsEvent.Builder {
        @com.elrorel.kik.analytics.annotations.PropertySetter(com.elrorel.kik.analytics.properties.common.Reason.class)
        RequiredReason reason(String value);
    }
}
