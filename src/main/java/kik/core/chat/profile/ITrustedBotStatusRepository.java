/*
 * Contract that reports, as an Observable of Boolean, whether the bot with a given jid is trusted.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;

import rx.Observable;

public interface ITrustedBotStatusRepository {
    Observable<Boolean> isBotTrustedForJid(@Nonnull BareJid jid);
}
