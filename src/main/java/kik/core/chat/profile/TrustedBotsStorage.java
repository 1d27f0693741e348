/*
 * Keeps the trusted bot set in memory and in IStorage. The stored form is a set of BareJid
 * strings, alongside the time of the last save. The in-memory set is filled from storage lazily
 * and replaced on each save. shouldRefreshTrustedBotsList() decides from the saved time, a minimum
 * pull duration and a feature flag whether the list should be fetched again.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.ximodel.XiBareUserJid;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kik.core.interfaces.IStorage;
import kik.core.util.TimeUtils;
import kik.core.xiphias.XiphiasUtils;

public class TrustedBotsStorage implements ITrustedBotsStorage {

    private final IStorage storage;
    private final FeatureConfig featureConfig;

    /**
     * In-memory copy of the saved set; while it is empty, every read goes back to storage.
     */
    private Set<XiBareUserJid> trustedBots = new HashSet<>();
    private final Object lock = new Object();

    public TrustedBotsStorage(final IStorage storage, final FeatureConfig featureConfig) {
        this.storage = storage;
        this.featureConfig = featureConfig;
    }

    @Override
    public Set<XiBareUserJid> getSavedTrustedBots() {
        synchronized (lock) {
            // An empty in-memory set triggers a reload, so a saved empty list is read from storage
            // again on each call.
            if (trustedBots.size() == 0) {
                // Loaded lazily from storage on first access.
                Set<String> reconstitutedSet = storage.getStringSet("kik.core.xiphias.XiphiasTrustedBotStatusService.KEY_TRUSTED_BOTS_SET");
                trustedBots.addAll(XiphiasUtils.jidSetToXiBareUserJidSet(reconstitutedSet));
            }
            // Returns an unmodifiable snapshot, so callers can iterate it after the lock is
            // released and cannot alter the cache.
            return Collections.unmodifiableSet(new HashSet<>(trustedBots));
        }
    }

    @Override
    public void saveTrustedBotsSet(final List<XiBareUserJid> trustedBotsList) {
        // Strings are built outside the lock, since the conversion touches no shared state.
        Set<String> toStringTrustedBots = new HashSet<>();

        for (XiBareUserJid trustedBot : trustedBotsList) {
            BareJid jid = BareJid.fromXiphiasUserJid(trustedBot);
            toStringTrustedBots.add(jid.toString());
        }

        // The cache, the stored set and the refresh time are updated under one lock, so a read
        // inside the lock never sees a new cache with an old stored set.
        synchronized (lock) {
            trustedBots.clear();
            trustedBots.addAll(trustedBotsList);

            storage.putStringSet("kik.core.xiphias.XiphiasTrustedBotStatusService.KEY_TRUSTED_BOTS_SET", toStringTrustedBots);
            storage.putLong("kik.core.xiphias.XiphiasTrustedBotStatusService.KEY_LAST_REFRESH_TRUSTED_BOTS", TimeUtils.getServerTimeMillis());
        }
    }

    @Override
    public boolean shouldRefreshTrustedBotsList() {
        // A list that was never saved reads as 0, which makes it count as expired once server time
        // passes the minimum pull duration.
        long lastUpdateMs =
            storage.getLong("kik.core.xiphias.XiphiasTrustedBotStatusService.KEY_LAST_REFRESH_TRUSTED_BOTS", 0L);
        // Example: with a minimum pull duration of 3,600,000 ms and a server time of 10,000,000, a
        // last save at 7,000,000 is not expired because it is not below 6,400,000, while a last
        // save at 6,000,000 is expired.
        boolean hasExpired = (lastUpdateMs < TimeUtils.getServerTimeMillis() -
                featureConfig.getTrustedBotsMinPullDuration());
        return isServiceEnabled() && hasExpired;
    }

    @Override
    public boolean isServiceEnabled() {
        return featureConfig.getTrustedBotsEnabled();
    }
}
