/*
 * Tests SponsoredUsersManager over a storage built as a dynamic proxy of IStorage. The proxy
 * counts makeSponsoredUsersRequest calls and keeps the callback so the test can answer or fail in
 * the server's place. It returns an empty table for getAllKikContacts and null for every other
 * method. manager(show) builds the manager with this proxy, new KikConfigurations and TestPrefs.
 * The tests check that nothing is asked when hidden, that a pending or fresh request is not
 * repeated, how the answer is split by promotion, and that a failure allows a retry.
 */
package lynx.remix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikSponsoredUser;
import kik.core.interfaces.IStorage;
import lynx.remix.config.KikConfigurations;

/** The sponsored users in the contact pickers: asked once per interval, split into premium and standard promotions. */
@RunWith(RobolectricTestRunner.class)
public class SponsoredUsersManagerTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at zero in every test.
     */
    private int requests;
    /**
     * This holds the callback from the latest request, and the test calls it to answer or fail.
     */
    private SponsoredUsersManager.SponsoredUsersCallback pending;

    private IStorage storage() {
        return (IStorage) Proxy.newProxyInstance(IStorage.class.getClassLoader(), new Class[]{IStorage.class}, (proxy, method, args) -> {
            if (method.getName().equals("makeSponsoredUsersRequest")) {
                requests++;
                pending = (SponsoredUsersManager.SponsoredUsersCallback) args[0];
            } else if (method.getName().equals("getAllKikContacts")) {
                // Any caller asking for contacts gets an empty table rather than null.
                return new Hashtable<String, KikContact>();
            }
            return null;
        });
    }

    private SponsoredUsersManager manager(boolean show) {
        // Only the show flag differs between tests; the two null arguments are not used by these
        // tests.
        return new SponsoredUsersManager(storage(), null, null, new KikConfigurations(), show, new TestPrefs());
    }

    @Test
    public void nothingIsAskedWhenSponsoredUsersAreNotShown() {
        SponsoredUsersManager manager = manager(false);
        manager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM);
        assertEquals(0, requests);
        assertFalse(manager.isFetched(SponsoredUsersManager.PromotionType.PREMIUM));
    }

    @Test
    public void answerIsSplitByPromotionAndKeptForTheInterval() {
        SponsoredUsersManager manager = manager(true);
        manager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM);
        manager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM); // a request is already out
        assertEquals(1, requests);

        Map<String, String> bylines = Collections.singletonMap("gamebot@talk.example", "Play a game");
        // gamebot is flagged true and lands in premium, while newsbot is flagged false and lands
        // in standard. Only gamebot has a byline.
        pending.onSponsoredUsersReceived(Arrays.asList(
                new KikSponsoredUser("gamebot@talk.example", 1L, "c1", true),
                new KikSponsoredUser("newsbot@talk.example", 1L, "c2", false)), bylines);

        List<KikContact> premium = manager.getSponsoredUsers(SponsoredUsersManager.PromotionType.PREMIUM);
        assertEquals(1, premium.size());
        assertEquals("gamebot@talk.example", premium.get(0).getIdentifier());
        assertEquals(bylines, manager.getBylineMap(SponsoredUsersManager.PromotionType.PREMIUM));
        // newsbot has no byline, so the standard map is empty even though the standard list holds
        // one user.
        assertTrue(manager.getBylineMap(SponsoredUsersManager.PromotionType.STANDARD).isEmpty());
        assertEquals(1, manager.getSponsoredUsers(SponsoredUsersManager.PromotionType.STANDARD).size());

        manager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM); // fresh answer held
        assertEquals(1, requests);
    }

    @Test
    public void aFailedRequestMayBeRetried() {
        SponsoredUsersManager manager = manager(true);
        manager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM);
        // A failure leaves the promotion unfetched and clears the pending request, so the next
        // fetch sends a new one.
        pending.onSponsoredUsersFailed();
        assertFalse(manager.isFetched(SponsoredUsersManager.PromotionType.PREMIUM));
        manager.fetchBots(SponsoredUsersManager.PromotionType.PREMIUM);
        assertEquals(2, requests);
    }
}
