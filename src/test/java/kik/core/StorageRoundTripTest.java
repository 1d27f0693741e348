/*
 * Round-trips three kinds of core data through FakeStorage. CredentialData persists, updates and
 * clears credentials, and its status stream emits false, true, false without repeats.
 * UserProfileData updates only changed, non-null fields, returns whether anything changed, and
 * survives save and load. AbStorage writes assignments and fetch times that a second instance
 * reads back, treats unreadable JSON as an empty list, and resets to empty.
 */
package kik.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import java.util.Arrays;
import java.util.Random;

import kik.core.abtesting.AbAssignment;
import kik.core.abtesting.AbStorage;
import kik.core.datatypes.Jid;
import kik.core.datatypes.UserProfileData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The credentials, the user's profile and the A/B assignments as the core keeps them in its key-value
 * storage (under Robolectric for the platform's JSON).
 */
@RunWith(RobolectricTestRunner.class)
public class StorageRoundTripTest {

    @Test
    public void credentialsPersistAndTheirStatusFollowsSignInAndOut() {
        FakeStorage fake = new FakeStorage();
        List<Boolean> status = new ArrayList<>();
        // Every emitted status is collected for the final check.
        CredentialData.authStatus(fake.storage).subscribe(status::add);
        assertFalse(CredentialData.isAuthed(fake.storage));
        // With nothing stored, an object still comes back, only with a null jid.
        assertNull(CredentialData.getPersistedCredentials(fake.storage).getJid());

        new CredentialData(Jid.fromString("me@talk.chat.example"), "me", "a1b2", null, null).persist(fake.storage);
        CredentialData back = CredentialData.getPersistedCredentials(fake.storage);
        assertTrue(CredentialData.isAuthed(fake.storage));
        assertEquals("me@talk.chat.example", back.getJid().getIdentifier());
        assertEquals("a1b2", back.getPasswordSHA1());

        // The password and username keys are replaced in place, as the two reads below show.
        CredentialData.updateEmailAndPasswordKeys("e", "u", "c3d4", fake.storage);
        assertEquals("c3d4", CredentialData.getPersistedCredentials(fake.storage).getPasswordSHA1());
        assertEquals("u", CredentialData.getPersistedCredentials(fake.storage).getUsernamePasskey());

        CredentialData.clear(fake.storage);
        assertFalse(CredentialData.isAuthed(fake.storage));
        // Clearing emits false only once, and the initial false is not repeated.
        assertEquals("no repeats: out, in, out", java.util.Arrays.asList(false, true, false), status);
    }

    @Test
    public void profileUpdatesTakeOnlyKnownFieldsAndSurviveALoad() {
        FakeStorage fake = new FakeStorage();
        // Loading from empty storage gives a profile with missing information and an unset
        // notifyNewPeople.
        UserProfileData profile = UserProfileData.load(fake.storage);
        assertTrue(profile.isMissingInformation());
        assertNull(profile.notifyNewPeople);

        UserProfileData fromServer = new UserProfileData();
        fromServer.username = "me";
        fromServer.email = "me@mail.example";
        fromServer.firstName = "Me";
        fromServer.lastName = "Myself";
        fromServer.notifyNewPeople = false;
        assertTrue(profile.update(fromServer));
        assertFalse("the same values again change nothing", profile.update(fromServer.copy()));

        UserProfileData nameOnly = new UserProfileData();
        nameOnly.firstName = "New";
        // Only firstName is set, so the null fields leave the rest as they were, as the loaded
        // values show.
        assertTrue(profile.update(nameOnly));
        profile.save(fake.storage);

        UserProfileData loaded = UserProfileData.load(fake.storage);
        assertFalse(loaded.isMissingInformation());
        assertEquals("New", loaded.firstName);
        assertEquals("Myself", loaded.lastName);
        assertEquals("me@mail.example", loaded.email);
        assertEquals(Boolean.FALSE, loaded.notifyNewPeople);
        // emailConfirmed was never set, yet it loads as FALSE.
        assertEquals(Boolean.FALSE, loaded.emailConfirmed);
    }

    @Test
    public void assignmentsAndFetchTimesRoundTripThroughStorage() {
        FakeStorage fake = new FakeStorage();
        // Random(7) fixes the upgrade fetch time; the second instance is built without one.
        AbStorage storage = new AbStorage(fake.storage, new Random(7));
        AbAssignment withId = new AbAssignment("exp1", "b");
        withId.setExperimentId("id-1");
        assertTrue(storage.setAssignedExperiments(Arrays.asList(withId, new AbAssignment("exp2", "control"))));
        storage.setLastFetchedTimeMillis(1234L);

        AbStorage reread = new AbStorage(fake.storage);
        List<AbAssignment> back = reread.getAssignedExperiments();
        // Order is kept, and the assignment without an experiment id reads back with a null id.
        assertEquals(2, back.size());
        assertEquals("exp1", back.get(0).getName());
        assertEquals("b", back.get(0).getVariant());
        assertEquals("id-1", back.get(0).getExperimentId());
        assertNull(back.get(1).getExperimentId());
        assertEquals(1234L, reread.getLastFetchedTimeMillis());
        assertTrue(reread.getOverriddenExperiments().isEmpty());

        long next = storage.generateNextUpgradeFetchTimeMillis(1000L);
        // The generated time falls in [1000, 1000 + UPGRADE_FETCH_WINDOW_MILLIS).
        assertTrue(next >= 1000L && next < 1000L + AbStorage.UPGRADE_FETCH_WINDOW_MILLIS);

        // Non-JSON text planted under the raw key makes getOverriddenExperiments answer an empty
        // list instead of throwing.
        fake.values.put("AbStorage.overridden_experiments", "not json");
        assertTrue("an unreadable list reads as empty", reread.getOverriddenExperiments().isEmpty());
        // resetAll empties the assignments and sets the fetch time back to 0.
        reread.resetAll();
        assertEquals(new ArrayList<AbAssignment>().size(), reread.getAssignedExperiments().size());
        assertEquals(0L, reread.getLastFetchedTimeMillis());
    }
}
