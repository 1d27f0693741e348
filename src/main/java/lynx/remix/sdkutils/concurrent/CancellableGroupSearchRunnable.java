/*
 * Gives the shared cancellable look-up one source, the public group manager's findGroups, run on
 * the current hashtag; its search result reaches the caller through the base class's promise,
 * either at once or after a delay.
 */
package lynx.remix.sdkutils.concurrent;

import com.fenterex.events.Promise;

import kik.core.groups.IPublicGroupManager;
import kik.core.groups.PublicGroupSearchResult;

/** Searches the public groups of a hashtag. */
public class CancellableGroupSearchRunnable extends CancellableSearchRunnable<String, PublicGroupSearchResult> {

    private final IPublicGroupManager publicGroupManager;

    public CancellableGroupSearchRunnable(String hashtag, IPublicGroupManager publicGroupManager) {
        super(hashtag);
        this.publicGroupManager = publicGroupManager;
    }

    @Override
    protected Promise<PublicGroupSearchResult> lookUp(String hashtag) {
        return publicGroupManager.findGroups(hashtag);
    }
}
