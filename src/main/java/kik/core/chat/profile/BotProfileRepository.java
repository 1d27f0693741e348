/*
 * Serves each bot's profile as an Observable backed by a per-jid subject in profileSubjects, which
 * is fed any cached profile and then the outcome of a request to the bot profile service. A
 * successful bot response is emitted and written to the cache. Timeouts and missing or retriable
 * ids publish an empty profile unless a cached one exists. Other failures are sent as errors on
 * that jid's subject.
 */
package kik.core.chat.profile;

import com.github.mproberts.rxtools.SubjectMap;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.events.PromiseListener;

import java.util.Date;

import javax.annotation.Nonnull;

import kik.core.datatypes.KikContact;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.TimeUtils;
import kik.core.xiphias.IBotProfileService;

import rx.Observable;

public class BotProfileRepository implements IBotProfileRepository {
    private final SubjectMap<BareJid, BotProfile> profileSubjects = new SubjectMap<>();
    private final IBotProfileCache profileCache;
    private final IBotProfileService botProfileService;

    public BotProfileRepository(final IBotProfileService botProfileService, final IBotProfileCache profileCache) {
        this.profileCache = profileCache;
        this.botProfileService = botProfileService;

        // When profileSubjects reports a fault for a jid, a cached profile is pushed at once, so
        // subscribers can see it without waiting for the service.
        profileSubjects.faults().subscribe(jid -> {
            final BotProfile cachedProfile = this.profileCache.profileForJid(jid);

            if (cachedProfile != null) {
                profileSubjects.onNext(jid, cachedProfile);
            }
        });
    }

    @Nonnull
    @Override
    public Observable<BotProfile> profileForContact(@Nonnull final KikContact contact) {
        return profileForJid(contact.getBareJid());
    }

    @Nonnull
    @Override
    public Observable<BotProfile> profileForJid(@Nonnull final BareJid jid) {
        final Observable<BotProfile> botProfileObservable = profileSubjects.get(jid);

        // Every call calls getBotProfile, even when a cached profile exists.
        botProfileService.getBotProfile(jid).add(new PromiseListener<EntityService.GetBotsResponse>() {

            @Override
            public void succeeded(final EntityService.GetBotsResponse value) {
                handleResponse(value);
            }

            @Override
            public void failedOrCancelled(final Throwable error) {
                // Only a stanza timeout is turned into an empty profile; any other error,
                // including other stanza error codes, reaches subscribers as an error.
                if (error instanceof StanzaException && ((StanzaException) error).getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT) {
                    publishEmptyProfile(jid);
                } else {
                    emitError(jid, error);
                }
            }

            @SuppressWarnings("checkstyle:com.fenterex.LastElseMustBeComment")
            public void handleResponse(final EntityService.GetBotsResponse botResponse) {
                // Checks run in order, so a failed id wins over not-found or retriable ids, and
                // only a response with none of these and at least one bot publishes a profile,
                // taking just the first bot.
                if (botResponse.getFailedIdsCount() > 0) {
                    emitError(jid, new RequestFailedException(jid));
                } else if (botResponse.getNotFoundIdsCount() > 0) {
                    publishEmptyProfile(jid);
                } else if (botResponse.getRetriableIdsCount() > 0) {
                    publishEmptyProfile(jid);
                } else if (botResponse.getBotsCount() > 0) {
                    publishBot(jid, botResponse.getBots(0));
                } else {
                    // A response with no failed, missing or retriable ids and no bots is treated
                    // as a failure.
                    emitError(jid, new RequestFailedException(jid));
                }
            }
        });

        return botProfileObservable;
    }

    private void emitError(final BareJid jid, final Throwable error) {
        // Throwables that are not Exceptions, such as Errors, are wrapped so onError always
        // receives an Exception.
        profileSubjects.onError(jid, error instanceof Exception
                ? (Exception) error
                : new Exception(error));
    }

    private void publishBot(@Nonnull final BareJid jid, @Nonnull final EntityCommon.EntityBot bot) {
        final Date date = bot.hasRegistrationElement() && bot.getRegistrationElement().hasCreationDate()
                ? TimeUtils.timestampToDate(bot.getRegistrationElement().getCreationDate())
                : null;
        final Rating rating;

        if (bot.hasRatingSummary()) {
            final ElementCommon.RatingSummary eRatingSummary = bot.getRatingSummary();

            // The average rating is converted to float; an absent summary leaves rating null
            // rather than a zero Rating.
            rating = new Rating((float) eRatingSummary.getAverageRating(), eRatingSummary.getTotalRatingsCount());
        } else {
            rating = null;
        }

        final Bio bio = bot.hasBioElement()
                ? new Bio(bot.getBioElement().getBio())
                : new Bio("");

        final boolean isTrusted;

        {
            final ElementCommon.TrustedElement trustedBot = bot.getTrusted();

            // A null trusted element counts as untrusted.
            isTrusted = trustedBot != null && trustedBot.getIsTrusted();
        }

        final BotProfile profile = new BotProfile.Builder(jid)
                .setBio(bio)
                .setRegDate(date)
                .setRating(rating)
                .setIsTrusted(isTrusted)
                .build();

        publishProfile(jid, profile);
    }

    private void publishEmptyProfile(@Nonnull final BareJid jid) {
        // we can already have cached, canonical profile
        if (profileCache.profileForJid(jid) == null) {
            // The empty profile is emitted but not cached, so a later successful response still
            // replaces it.
            final BotProfile emptyProfile = BotProfile.emptyProfile(jid);
            profileSubjects.onNext(jid, emptyProfile);
        }
    }

    private void publishProfile(@Nonnull final BareJid jid, @Nonnull final BotProfile profile) {
        // Emits first and then caches, so the cache also seeds later subscribers through the fault
        // handler.
        profileSubjects.onNext(jid, profile);
        profileCache.storeProfile(jid, profile);
    }
}
