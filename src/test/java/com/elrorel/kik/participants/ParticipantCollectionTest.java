/*
 * Checks ParticipantCollection's rules for who is listed in and out of a conference. Remote
 * participants are only added while in a conference. Leaving turns them into active members, and
 * the active-member list is replaced outside a conference but only pruned inside one. Each
 * operation returns a Delta of the added, changed and removed entries, which the tests compare by
 * sorted client id.
 */
package com.elrorel.kik.participants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The participant list rules: who is shown in and out of a conference, and the reported deltas. */
public class ParticipantCollectionTest {

    /**
     * Device ids are "dev-" plus the client id; only the client id is compared.
     */
    private static RemoteParticipant remote(String id) {
        return new RemoteParticipant(new ParticipantUri(id, "dev-" + id));
    }

    /**
     * Sorting the ids lets a test compare against a fixed list whatever order the collection
     * returns.
     */
    private static List<String> ids(Collection<? extends Participant> participants) {
        List<String> ids = new ArrayList<>();
        for (Participant p : participants) {
            ids.add(p.clientId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void remoteJoinsCountOnlyInAConferenceAndLeavingTurnsThemIntoActiveMembers() {
        ParticipantCollection collection = new ParticipantCollection();
        // Outside a conference a remote join is ignored and its delta is empty.
        assertTrue(collection.add(remote("bob")).empty());

        collection.setInConference(true);
        ParticipantCollection.Delta delta = collection.add(remote("bob"));
        assertEquals(Arrays.asList("bob"), ids(delta.added));
        // The same id again replaces the entry silently.
        assertTrue(collection.add(remote("bob")).empty());
        assertEquals(1, collection.inConferenceSize());

        // Leaving keeps bob as an active member, so size stays 1 while the in-conference count
        // drops to 0.
        collection.setInConference(false);
        assertEquals(1, collection.size());
        assertEquals(0, collection.inConferenceSize());
        assertTrue(collection.getParticipantList().iterator().next() instanceof ActiveParticipantInfo);

        assertEquals(Arrays.asList("bob"), ids(collection.remove(remote("bob")).removed));
        assertTrue(collection.remove(remote("bob")).empty());
    }

    @Test
    public void aSixthJoinPushesOutAnActiveMemberButNeverARemoteOne() {
        ParticipantCollection collection = new ParticipantCollection();
        collection.set(Arrays.asList(new ActiveParticipantInfo("a1"), new ActiveParticipantInfo("a2")));
        collection.setInConference(true);
        collection.add(remote("r1"));
        collection.add(remote("r2"));
        collection.add(remote("r3"));

        // Two active members plus r1 to r3 make five. Adding r4 pushes out one active member, so
        // size stays 5.
        ParticipantCollection.Delta delta = collection.add(remote("r4"));
        assertEquals(1, delta.removed.size());
        assertTrue(delta.removed.iterator().next() instanceof ActiveParticipantInfo);
        assertEquals(5, collection.size());

        collection.add(remote("r5"));
        // r5 pushes out the last active member. With only remote members left, r6 pushes out no
        // one and the size grows to 6.
        delta = collection.add(remote("r6"));
        assertTrue(delta.removed.isEmpty());
        assertEquals(6, collection.size());
        assertEquals(6, collection.inConferenceSize());
    }

    @Test
    public void settingActiveMembersReplacesOutsideAConferenceButOnlyPrunesInside() {
        ParticipantCollection collection = new ParticipantCollection();
        // Outside a conference, set on an empty collection reports every member as added.
        ParticipantCollection.Delta delta = collection.set(Arrays.asList(new ActiveParticipantInfo("a"), new ActiveParticipantInfo("b")));
        assertEquals(Arrays.asList("a", "b"), ids(delta.added));

        // Against a, b: c is added, b stays and is reported changed, a is removed, leaving b and
        // c.
        delta = collection.set(Arrays.asList(new ActiveParticipantInfo("b"), new ActiveParticipantInfo("c")));
        assertEquals(Arrays.asList("c"), ids(delta.added));
        assertEquals(Arrays.asList("b"), ids(delta.changed));
        assertEquals(Arrays.asList("a"), ids(delta.removed));
        assertEquals(Arrays.asList("b", "c"), ids(collection.getParticipantList()));

        collection.setInConference(true);
        // Inside the conference set adds no one ("new" is ignored). c stays and is reported
        // changed, b is removed, leaving only c.
        delta = collection.set(Arrays.asList(new ActiveParticipantInfo("c"), new ActiveParticipantInfo("new")));
        assertTrue(delta.added.isEmpty());
        assertEquals(Arrays.asList("c"), ids(delta.changed));
        assertEquals(Arrays.asList("b"), ids(delta.removed));
        assertEquals(Arrays.asList("c"), ids(collection.getParticipantList()));
        // True here because of b's removal, though nothing was added.
        assertTrue(delta.addedOrRemoved());
    }
}
