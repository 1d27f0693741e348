/*
 * Adapts the UserController interface onto IProfile, RosterService and UserRepository, turning
 * their promise-based and Single-based calls into RxJava Observables and Completables. Adding a
 * group-alias member goes straight to profile.serverAddContact. Adding any other user goes through
 * requestAddContact, and the resolved contact is mapped back to its BareJid. Remove, block and
 * unblock wrap the profile promises and keep only completion or failure. setEmojiStatus is the
 * only path through RosterService, and on success it asks the user repository to refresh that
 * user.
 */
package kik.core.profile;

import com.google.common.collect.Lists;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.ContactAddContext;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.profile.ProfileService;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.IProfile;
import kik.core.observable.KikObservable;
import kik.core.xiphias.RosterService;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.SingleSubscriber;

public class UserControllerFacade implements UserController {

    private final IProfile profile;
    private final UserRepository userRepository;
    private final RosterService rosterService;

    public UserControllerFacade(IProfile profile, RosterService rosterService, UserRepository userRepository) {
        this.profile = profile;
        this.rosterService = rosterService;
        this.userRepository = userRepository;
    }

    @Override
    public Observable<BareJid> addUserToContacts(BareJid jid, @Nullable ContactAddContext context) {
        // Turns the context type's string form into the attribution map sent with the add. When
        // context is null, null is passed on as the map.
        HashMap<String, String> kikTagsContext =
                context != null ? FriendAttributeMessageAttachment.getContextForAttributionType(context.type().toString()) : null;

        // Don't request add (friend/request) if this is a group member
        if (jid.isAliasGroupMember()) {
            return profile.serverAddContact(jid, kikTagsContext);
        } else {
            // The promise resolves with a KikContact, which is reduced to its BareJid so both
            // branches emit the same type.
            return KikObservable.fromPromise(profile.requestAddContact(Jid.fromBareJid(jid), kikTagsContext))
                    .map(KikContact::getBareJid);
        }
    }

    @Override
    public Observable<BareJid> addUserToContacts(BareJid jid, FriendAttributeMessageAttachment friendAttr) {
        // Don't request add (friend/request) if this is a group member
        if (jid.isAliasGroupMember()) {
            // The attachment's own context map takes the place of the map that the other overload
            // builds from ContactAddContext.
            return profile.serverAddContact(jid, friendAttr.getContext());
        } else {
            // The whole attachment is handed to requestAddContact, not just its context map.
            return KikObservable.fromPromise(profile.requestAddContact(friendAttr, Jid.fromBareJid(jid)))
                    .map(KikContact::getBareJid);
        }
    }

    @Override
    public Completable removeUserFromContacts(Jid jid) {
        // toCompletable drops the resolved value, so callers learn only completion or error.
        return KikObservable.fromPromise(profile.requestRemoveContact(jid))
                .toCompletable();
    }

    @Override
    public Completable addUserToBlockList(Jid jid) {
        return KikObservable.fromPromise(profile.requestBlockContact(jid))
                .toCompletable();
    }

    @Override
    public Completable removeUserFromBlockList(BareJid jid) {
        // The BareJid is converted to a Jid because the profile's unblock call takes a Jid.
        return KikObservable.fromPromise(profile.requestUnblockContact(Jid.fromBareJid(jid), null))
                .toCompletable();
    }

    @Nonnull
    @Override
    public Completable setEmojiStatus(@Nonnull BareJid jid, @Nullable EmojiStatus emojiStatus) {
        // Observable.create with an Emitter bridges the single-result roster call. The emitter
        // never calls onNext, only onCompleted or onError, so BackpressureMode.NONE has nothing to
        // buffer, and toCompletable keeps just the terminal event.
        return Observable.create((final Emitter<Object> emitter) -> {
            rosterService.setEmojiStatus(jid, emojiStatus)
                    .subscribe(new SingleSubscriber<ProfileService.SetUserProfileResponse>() {
                        @Override
                        public void onSuccess(ProfileService.SetUserProfileResponse value) {
                            handleResponse(value);
                        }

                        public void handleResponse(ProfileService.SetUserProfileResponse response) {
                            // Completion is signalled first. The user's roster value is then
                            // invalidated through refreshUsers, so observers of that jid can pick
                            // up the new emoji status from the repository.
                            if (response.getResult() == ProfileService.SetUserProfileResponse.Result.OK) {
                                emitter.onCompleted();
                                userRepository.refreshUsers(Lists.newArrayList(jid));
                            } else {
                                // The rejection reasons are scanned in order. The first FORBIDDEN
                                // reason emits EmojiStatusForbiddenException and returns, so only
                                // one error is sent. For example, reasons [other, FORBIDDEN] end
                                // with the forbidden exception.
                                for (ProfileService.RejectionReason reason : response.getRejectionReasonsList()) {
                                    if (reason.getCode() == ProfileService.RejectionReason.Code.FORBIDDEN) {
                                        emitter.onError(new EmojiStatusForbiddenException());
                                        return;
                                    }
                                }

                                // This is reached for any non-OK result without a FORBIDDEN
                                // reason, including an empty reason list.
                                emitter.onError(new Exception("Setting emoji status failed for unknown reason"));
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Failures of the roster call itself are forwarded unchanged.
                            emitter.onError(error);
                        }

                    });

        }, Emitter.BackpressureMode.NONE).toCompletable();
    }

}
