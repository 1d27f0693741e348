/*
 * Tests CancellableGroupSearchRunnable against an in-memory IPublicGroupManager that records every
 * searched term and returns a pending promise for each search, so each test settles the answers
 * itself. The runnable is built with a term, may have that term replaced through setBacking, and
 * runs either at once through call or after a delay through callDelayed. The promise it returns
 * must follow the manager's promise on success and on failure. cancel must reach both the
 * runnable's promise and the manager's pending one. A polling helper waits out the delayed path's
 * background timing.
 */
package lynx.remix.sdkutils.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kik.core.groups.IPublicGroupManager;
import kik.core.groups.PublicGroupSearchResult;

import org.junit.Test;

/** The public group search that PublicGroupListViewModel runs as the user types (delayed, cancelled per term). */
public class CancellableGroupSearchRunnableTest {

    /** Answers each search with the promise that the test gives it. */
    private static final class GroupManager implements IPublicGroupManager {
        /**
         * Copy-on-write lists, because findGroups may run on the delay's thread while the test
         * thread reads them.
         */
        final List<String> searched = new CopyOnWriteArrayList<>();
        final List<Promise<PublicGroupSearchResult>> answers = new CopyOnWriteArrayList<>();

        @Override
        public Promise<PublicGroupSearchResult> findGroups(String hashtag) {
            searched.add(hashtag);
            Promise<PublicGroupSearchResult> answer = new Promise<>();
            answers.add(answer);
            return answer;
        }

        @Override
        public Promise<List<SuggestedHashtag>> fetchSuggestedGroups() {
            // The tests never call the suggestion methods; these two just answer with empty lists.
            return Promises.resolvedPromise(Collections.<SuggestedHashtag>emptyList());
        }

        @Override
        public List<SuggestedHashtag> getSuggestedGroups() {
            return new ArrayList<>();
        }
    }

    @Test
    public void aDelayedSearchRunsWithTheLatestTermAndDeliversTheManagersResult() throws Exception {
        GroupManager manager = new GroupManager();
        CancellableGroupSearchRunnable runnable = new CancellableGroupSearchRunnable("cats", manager);
        // The term is replaced before the delay ends, so the search must use "dogs" rather than
        // "cats".
        runnable.setBacking("dogs");

        Promise<PublicGroupSearchResult> result = runnable.callDelayed(20);
        // The delayed search runs off the test thread, so the test waits until the manager has
        // seen it.
        waitFor(() -> manager.answers.size() == 1);
        assertEquals(Collections.singletonList("dogs"), manager.searched);

        PublicGroupSearchResult found = new PublicGroupSearchResult(true, null, Collections.emptyList());
        manager.answers.get(0).resolve(found);
        // The runnable's promise may settle on another thread after the manager's does, hence a
        // second wait.
        waitFor(result::isDone);
        assertTrue(result.isSuccess());
        assertSame(found, result.getResult());
    }

    @Test
    public void cancellingBeforeTheDelayEndsNeverSearches() throws Exception {
        GroupManager manager = new GroupManager();
        CancellableGroupSearchRunnable runnable = new CancellableGroupSearchRunnable("cats", manager);

        Promise<PublicGroupSearchResult> result = runnable.callDelayed(100);
        // Cancelled within the 100 ms delay; the 250 ms sleep lets the delay pass, so a search
        // that still ran would have been recorded.
        runnable.cancel();
        Thread.sleep(250);

        assertTrue(result.isCancelled());
        assertTrue(manager.searched.isEmpty());
    }

    @Test
    public void cancellingARunningSearchCancelsTheManagersRequestAndAFailedOneFails() {
        GroupManager manager = new GroupManager();
        CancellableGroupSearchRunnable runnable = new CancellableGroupSearchRunnable("cats", manager);

        // call runs at once, so the manager already holds the first request on the next line.
        Promise<PublicGroupSearchResult> first = runnable.call();
        runnable.cancel();
        assertTrue(first.isCancelled());
        assertTrue(manager.answers.get(0).isCancelled());

        // The same runnable can be called again after a cancel, and this second search gets the
        // manager's second answer.
        Promise<PublicGroupSearchResult> second = runnable.call();
        IllegalStateException failure = new IllegalStateException("server said no");
        manager.answers.get(1).fail(failure);
        assertTrue(second.isFailed());
        assertSame(failure, second.getFailureReason());
        // A failed promise carries no result.
        assertNull(second.getResult());
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Polls every 5 ms for up to ten seconds, then asserts once more, so a timeout fails with
     * "timed out".
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.holds());
    }
}
