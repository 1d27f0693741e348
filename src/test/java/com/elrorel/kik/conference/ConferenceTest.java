/*
 * Checks how Conference counts participants and measures duration, that its Info snapshot keeps
 * the values from when it was taken, and that ConferenceUri parses "host:port/id" text.
 */
package com.elrorel.kik.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A conference's counts and duration, and the snapshot taken of it. */
public class ConferenceTest {

    @Test
    public void countsKeepThePeakAndTheSnapshotIsFrozen() throws Exception {
        Conference conference = new Conference(new ConferenceUri("media.localhost", 5000, "c9"), "tok");
        assertEquals(0, conference.duration());
        conference.participantAdded();
        conference.participantAdded();
        conference.participantAdded();
        conference.participantRemoved();
        // Three adds and one removal still give 3: the count kept is the peak, not the current
        // number.
        assertEquals(3, conference.maxParticipantCount());

        conference.connected();
        // The sleep makes at least 20 ms pass between connect and snapshot, so the snapshot's
        // duration must be 20 or more.
        Thread.sleep(20);
        Conference.Info info = conference.info();
        conference.disconnected();
        assertTrue(info.duration >= 20);
        // Duration keeps counting after the snapshot, so the live value cannot fall below the
        // frozen one.
        assertTrue(conference.duration() >= info.duration);
        assertEquals("c9", info.id());
        assertEquals(3, new EndOfCallStatus(info).participantCount);
        // A conference made without a URI gives a null id rather than throwing.
        assertNull(new Conference(null, null).info().id());
    }

    @Test
    public void uriParsesOnlyHostPortAndId() {
        ConferenceUri uri = ConferenceUri.fromString("media.localhost:5000/room-1");
        assertEquals("media.localhost", uri.fqdn);
        assertEquals(5000, uri.port);
        assertEquals("room-1", uri.id);
        assertEquals("media.localhost:5000/room-1", uri.toString());
        // Text without a port does not parse and gives null.
        assertNull(ConferenceUri.fromString("media.localhost/room-1"));
    }
}
