/*
 * Contract for fetching roster entries for a batch of jids and for setting a user's emoji status,
 * which its annotation allows to be null.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;

import rx.Single;

public interface RosterService {
    /**
     * Batch limit declared for callers; getRosterEntries itself accepts any number of jids.
     */
    int MAX_JIDS_PER_REQUEST = 10;

    @Nonnull
    Single<EntityService.GetUserRosterEntriesResponse> getRosterEntries(@Nonnull BareJid... bareJids);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setEmojiStatus(@Nonnull BareJid jid, @Nullable EmojiStatus emojiStatus);
}
