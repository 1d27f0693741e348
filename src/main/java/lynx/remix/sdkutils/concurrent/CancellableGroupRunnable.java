/*
 * Gives the shared cancellable look-up one source, the group manager's getGroupByHashtag, which
 * turns the current hashtag into its display-only group; starting at once or after a delay, and
 * cancelling, all come from the base class.
 */
package lynx.remix.sdkutils.concurrent;

import com.fenterex.events.Promise;

import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.interfaces.IGroupManager;

/** Looks up the public group of a hashtag. */
public class CancellableGroupRunnable extends CancellableSearchRunnable<String, KikDisplayOnlyGroup> {

    private final IGroupManager groupManager;

    public CancellableGroupRunnable(String hashtag, IGroupManager groupManager) {
        super(hashtag);
        this.groupManager = groupManager;
    }

    @Override
    protected Promise<KikDisplayOnlyGroup> lookUp(String hashtag) {
        return groupManager.getGroupByHashtag(hashtag);
    }
}
