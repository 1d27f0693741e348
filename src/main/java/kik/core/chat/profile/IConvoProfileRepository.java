package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.Change;

import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.datatypes.ConvoId;
import kik.core.xiphias.IConvoEntityService;

import rx.Completable;
import rx.Observable;

/**
 * Methods for retrieving convo profiles
 */
public interface IConvoProfileRepository {
    /**
     * Keyed by ConvoId, not BareJid as in the contact and bot repositories.
     */
    @Nonnull
    Observable<ConvoProfile> profileForConvoId(@Nonnull ConvoId convoId);

    void refreshConvoProfile(final ConvoId convoId);

    /**
     * Theme writes return Completables. Completion or error reports the outcome, and the updated
     * profile reaches listeners through changes().
     */
    @Nonnull
    Completable setTheme(@Nonnull ConvoId convoId, @Nonnull UUID themeUUID);

    @Nonnull
    Completable removeTheme(@Nonnull ConvoId convoId);

    @Nonnull
    Completable setThemePermissions(@Nonnull ConvoId convoId, @Nonnull IConvoEntityService.EditPermissions permissions);

    /**
     * The message is built from the BareJid passed in, not from a ConvoId.
     */
    class RequestFailedException extends Exception {
        public RequestFailedException(BareJid bareJid) {
            super("Request for convoId failed: " + bareJid);
        }
    }

    // emits a change when the convo profile repository profile for a specific convo id changes. The
    // change will be the convoId and profile that changed.
    Observable<Change<ConvoId, ConvoProfile>> changes();
}
