/*
 * Contract for reading contact profiles as Observable streams and for changing a jid's bio,
 * interests or background photo as Completable operations. It also lets callers ask for a profile
 * to be refreshed, either always or only when needed. Each nested exception type carries a fixed
 * message, and RequestFailedException also includes the jid.
 */
package kik.core.chat.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.KikContact;

import rx.Completable;
import rx.Observable;

/**
 * Methods for retrieving contact profiles
 */
public interface IContactProfileRepository {
    @Nonnull
    Observable<ContactProfile> profileForJid(@Nonnull BareJid jid);
    @Nonnull
    Observable<ContactProfile> profileForContact(@Nonnull KikContact contact);
    @Nonnull
    Completable setBio(@Nonnull BareJid jid, @Nullable Bio aBio);
    @Nonnull
    Completable setInterests(@Nonnull BareJid jid, @Nullable Interests anInterests);
    @Nonnull
    Completable removeBackgroundPhoto(@Nonnull BareJid jid);


    /**
     * These methods return void, so they give the caller no result or error directly.
     */
    void refreshContactProfile(final BareJid jid);
    /**
     * This method and the next are overloads that accept either a jid or a KikContact.
     */
    void refreshContactProfileIfNecessary(@Nonnull final BareJid jid);
    void refreshContactProfileIfNecessary(@Nonnull final KikContact contact);


    class RequestFailedException extends Exception {
        public RequestFailedException(final BareJid jid) {
            super("Request for jid failed: " + jid);
        }
    }

    /**
     * The exception types that follow take no arguments, so they carry no detail beyond their
     * fixed message.
     */
    class BioForbiddenException extends Exception {
        public BioForbiddenException() {
            super("User is forbidden from setting a bio");
        }
    }

    class BioModerationException extends Exception {
        public BioModerationException() {
            super("Bio was rejected for moderation reasons");
        }
    }

    class InterestsForbiddenException extends Exception {
        public InterestsForbiddenException() {
            super("User is forbidden from setting a interest");
        }
    }

    class BackgroundPhotoForbiddenException extends Exception {
        public BackgroundPhotoForbiddenException() {
            super("User is forbidden from removing a background photo");
        }
    }

}
