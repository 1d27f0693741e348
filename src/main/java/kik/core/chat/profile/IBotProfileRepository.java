/*
 * Contract for fetching a bot's profile as an Observable, looked up either by jid or by
 * KikContact.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;

import kik.core.datatypes.KikContact;

import rx.Observable;

/**
 * Methods for retrieving bot profiles
 */
public interface IBotProfileRepository {
    @Nonnull
    Observable<BotProfile> profileForJid(@Nonnull BareJid jid);

    @Nonnull
    Observable<BotProfile> profileForContact(@Nonnull KikContact contact);

    class RequestFailedException extends Exception {
        public RequestFailedException(final BareJid jid) {
            // The message includes the jid through its string form.
            super("Request for jid failed: " + jid);
        }
    }
}
