/*
 * Answers whether a bot jid is trusted, as one observable per jid kept in a SubjectMap. A jid is
 * answered from the locally saved trusted set when the map reports a fault for it.
 * isBotTrustedForJid() also asks the service for the full list when the storage says a refresh is
 * due. On success the list is saved and pushed to every jid it names. On a timeout the saved set
 * is used; on other errors the error goes to the requesting jid's subject.
 */
package kik.core.chat.profile;

import com.github.mproberts.rxtools.SubjectMap;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService.GetTrustedBotsResponse;
import com.fenterex.events.PromiseListener;
import com.fenterex.ximodel.XiBareUserJid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.xiphias.ITrustedBotStatusService;
import kik.core.xiphias.XiphiasUtils;

import rx.Observable;

public class TrustedBotStatusRepository implements ITrustedBotStatusRepository {

    private final ITrustedBotStatusService statusService;
    private final ITrustedBotsStorage trustedBotsStorage;
    private final SubjectMap<BareJid, Boolean> botTrustedSubjects = new SubjectMap<>();

    public TrustedBotStatusRepository(final ITrustedBotStatusService statusService,
            final ITrustedBotsStorage trustedBotsStorage) {
        this.statusService = statusService;
        this.trustedBotsStorage = trustedBotsStorage;
        // Whenever the subject map reports a fault for a jid, it is answered by checking that jid
        // against the saved trusted set.
        botTrustedSubjects.faults().subscribe(
                botJid -> {
                    final boolean isTrusted = containsBot(botJid,
                            this.trustedBotsStorage.getSavedTrustedBots());
                    botTrustedSubjects.onNext(botJid, isTrusted);
                });
    }

    /**
     * When no refresh is due, no network request is made here, and a value for this jid can come
     * only from the fault handler registered in the constructor.
     */
    @Override
    public Observable<Boolean> isBotTrustedForJid(@Nonnull final BareJid botJid) {

        final Observable<Boolean> output = botTrustedSubjects.get(botJid);
        refreshTrustedBots(botJid);
        return output;
    }

    /**
     * Converts each stored XiBareUserJid to a BareJid and compares them one by one, so an empty
     * collection always yields false.
     */
    private boolean containsBot(final BareJid bot, final Collection<XiBareUserJid> set) {
        for (XiBareUserJid trustedBots : set) {
            if (BareJid.fromXiphiasUserJid(trustedBots).equals(bot)) {
                return true;
            }
        }

        return false;
    }

    private void refreshTrustedBots(final BareJid singleBotJid) {
        if (!trustedBotsStorage.shouldRefreshTrustedBotsList()) {
            return;
        }

        statusService.getTrustedBots().add(new PromiseListener() {
            @Override
            public void succeeded(final Object value) {
                handleTrustedBotsResponse((GetTrustedBotsResponse) value);
            }

            public void handleTrustedBotsResponse(final GetTrustedBotsResponse response) {
                storeAndNotify(response.getTrustedBotsList(), singleBotJid);
            }

            @Override
            public void failedOrCancelled(final Throwable reason) {
                if (reason instanceof StanzaException
                        && ((StanzaException) reason).getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT) {
                    // Error 101: fall back to the stored set; no refresh timestamp is written,
                    // so the next request syncs again.
                    updateFromStorage(singleBotJid);
                } else {
                    // Errors other than a timeout reach only the jid that triggered the refresh;
                    // other jids' subjects are left untouched.
                    propagateError(singleBotJid, reason);
                }
            }
        });
    }

    /**
     * Wraps any Throwable that is not an Exception, so onError always receives an Exception.
     */
    private void propagateError(@Nonnull BareJid botJid, Throwable error) {
        botTrustedSubjects.onError(botJid, error instanceof Exception ? (Exception) error :
                (new Exception(error)));
    }

    /**
     * Saves the list before emitting, so fault lookups that run afterwards read the new set. The
     * requesting bot gets true or false; each other listed bot gets true.
     */
    private void storeAndNotify(@Nonnull final List<XiBareUserJid> trustedBotsList,
                                @Nonnull final BareJid singleBotJid) {
        trustedBotsStorage.saveTrustedBotsSet(trustedBotsList);
        final boolean isTrustedSingleBot = containsBot(singleBotJid, trustedBotsList);

        botTrustedSubjects.onNext(singleBotJid, isTrustedSingleBot);

        // Works on a copy so that removing the requesting bot leaves trustedBotsList unchanged.
        // The removal keeps that bot from being emitted a second time, as true, after its own
        // result.
        final List<XiBareUserJid> copyBotList = new ArrayList<>(trustedBotsList);
        final XiBareUserJid xiSingleBotJid = XiphiasUtils.getXiBareUserJidFromJid(
                singleBotJid.toString());
        copyBotList.remove(xiSingleBotJid);
        // Every remaining bot comes from the trusted list
        for (final XiBareUserJid botJid : copyBotList) {
            final BareJid jid = BareJid.fromXiphiasUserJid(botJid);
            botTrustedSubjects.onNext(jid, true);
        }
    }

    /**
     * Used on timeout, and emits the saved-set answer for just the requesting bot.
     */
    private void updateFromStorage(final @Nonnull BareJid singleBotJid) {
        final Set<XiBareUserJid> trustedBots = trustedBotsStorage.getSavedTrustedBots();
        botTrustedSubjects.onNext(singleBotJid, containsBot(singleBotJid, trustedBots));
    }

}
