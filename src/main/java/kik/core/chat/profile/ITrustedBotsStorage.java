/*
 * Contract for saving the trusted bot jids, plus flags saying whether the service is enabled and
 * whether the saved list should be refreshed.
 */
package kik.core.chat.profile;

import com.fenterex.ximodel.XiBareUserJid;

import java.util.List;
import java.util.Set;

public interface ITrustedBotsStorage {
    public Set<XiBareUserJid> getSavedTrustedBots();

    /**
     * Takes a List when saving, while getSavedTrustedBots returns a Set.
     */
    public void saveTrustedBotsSet(List<XiBareUserJid> trustedBots);

    public boolean isServiceEnabled();

    public boolean shouldRefreshTrustedBotsList();
}
