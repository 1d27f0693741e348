/*
 * Checks the call-log path. Logger lines are handed to LogsWritingService, which stores them in
 * the log database. sendLogMessage then leads to a gzip-compressed upload to a local server under
 * /logs, tagged with the conference id, after which the sent time range is deleted. Robolectric
 * only queues started services, so runStartedServices runs them one by one. Each test gets a new
 * server and a reset LogsHandler singleton, so the handler picks up this test's URL.
 */
package com.elrorel.kik.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.VideoFacade;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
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

import okio.Buffer;

/** Call logs: written to the database through the writing service, then zipped, sent and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CallLogsTest {

    private HttpServer server;
    /**
     * Decompressed upload bodies, and the query strings of their requests, in arrival order.
     */
    private final List<String> uploads = new ArrayList<>();
    private final List<String> queries = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server per test, because the failed-upload test replaces the /logs handler.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/logs", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                uploads.add(out.toString("UTF-8"));
            }
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("video.logs.url", "http://localhost:" + server.getAddress().getPort() + "/");
        // Clearing the static instance makes LogsHandler build again and read the URL property set
        // just above, whose port changes with each test.
        Field handler = LogsHandler.class.getDeclaredField("sInstance");
        handler.setAccessible(true);
        handler.set(null, null);
        new VideoFacade(app);
        VideoAppModule.getInstance().setup(new VideoAppModule.EmptyAbManagerProxy(), "me", "device-1", false);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the started services the way the system would, one intent at a time. */
    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Only the two log services are run; other intents are taken off the queue and
            // dropped. A service started while an earlier intent is handled is picked up by the
            // same loop.
            if (LogsSendingService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(LogsSendingService.class, intent).create().handleIntent();
            } else if (LogsWritingService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(LogsWritingService.class, intent).create().handleIntent();
            }
        }
    }

    @Test
    public void loggedLinesAreSentZippedForTheConferenceAndThenDeleted() throws Exception {
        VideoLogger logger = Logging.getLogger("CallTest");
        // The {} placeholder is filled with the argument, so the stored line reads "joining
        // conf-1".
        logger.videoInfo("joining {}", "conf-1");
        logger.error("camera failed");
        runStartedServices();

        // Passes the conference id and its URI; the id comes back in the upload's query string.
        LogsWritingService.sendLogMessage(app, "conf-1", "media.localhost:5000/conf-1", null);
        runStartedServices();

        assertEquals(1, uploads.size());
        String upload = uploads.get(0);
        assertTrue(upload, upload.contains("CallTest") && upload.contains("joining conf-1"));
        assertTrue(upload.contains("camera failed"));
        // Lines are uploaded in the order they were logged.
        assertTrue(upload.indexOf("joining conf-1") < upload.indexOf("camera failed"));
        assertTrue(queries.get(0), queries.get(0).contains("conference_id=conf-1"));

        // The uploaded lines are gone: the next send finds nothing to send.
        Buffer rest = new Buffer();
        // Reads everything stored up to just before now. Nothing left contains the uploaded line,
        // so the upload deleted it.
        new LogsDBWrapper(app).writeLogToSink(0, System.currentTimeMillis() - 1, rest);
        assertFalse(rest.readUtf8().contains("camera failed"));

        // without the setting the logs go to this machine, never to an outside host
        System.clearProperty("video.logs.url");
        assertTrue(LogsHandler.instance(app).getCallLogsEndPoint().startsWith("http://localhost:"));
    }

    @Test
    public void aFailedUploadStillDeletesTheSentRange() throws Exception {
        // The new handler answers 500 and reads no body, so every upload fails.
        server.removeContext("/logs");
        server.createContext("/logs", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        Logging.getLogger("CallTest").warn("lost line");
        runStartedServices();
        LogsWritingService.sendLogMessage(app, "conf-2", "media.localhost:5000/conf-2", null);
        runStartedServices();

        Buffer rest = new Buffer();
        new LogsDBWrapper(app).writeLogToSink(0, Long.MAX_VALUE, rest);
        // The range is deleted even though the server refused the upload, so the line is gone.
        assertFalse(rest.readUtf8().contains("lost line"));
    }

    @Test
    public void theDatabaseWritesLinesOldestFirstWithinTheRange() throws Exception {
        LogsDBWrapper db = new LogsDBWrapper(app);
        // Rows are added out of time order; the second argument is the time in milliseconds.
        db.addLog("second", 2000);
        db.addLog("first", 1000);
        db.addLog("later", 9000);
        Buffer sink = new Buffer();
        db.writeLogToSink(0, 5000, sink);
        // Output is sorted by time, one line per row: a UTC timestamp, a tab, the text, a newline.
        // The row at 9000 is past the 5000 end of the range and is left out.
        assertEquals("1970-01-01T00:00:01.000+0000\tfirst\n1970-01-01T00:00:02.000+0000\tsecond\n", sink.readUtf8());

        // Deleting the same range removes "first" and "second", so "later" is the last line left.
        db.deleteLogs(0, 5000);
        sink = new Buffer();
        db.writeLogToSink(0, Long.MAX_VALUE, sink);
        assertTrue(sink.readUtf8().endsWith("\tlater\n"));
    }
}
