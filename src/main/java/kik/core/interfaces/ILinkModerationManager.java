/*
 * Resolves URL moderation status asynchronously, prefetches statuses for URL batches, and releases
 * on teardown.
 */
package kik.core.interfaces;

import com.fenterex.events.Promise;

import java.util.List;

import kik.core.datatypes.LinkResult;

public interface ILinkModerationManager {
    Promise<LinkResult> fetchLinkStatus(String url);
    void prefetchLinkStatuses(List<String> urls);
    void teardown();
}
