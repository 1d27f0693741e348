/*
 * Declares asynchronous user actions: blocking and unblocking, adding a contact with either a
 * friend-attribution attachment or a context describing how the add came about, removing a
 * contact, and setting an emoji status. Adding a contact streams back a bare JID, while the other
 * actions only signal completion or failure.
 */
package com.fenterex.core.domain.users;

import com.fenterex.core.domain.users.model.ContactAddContext;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Jid;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;

import rx.Completable;
import rx.Observable;

public interface UserController {

    /**
     * Checked exception with a fixed message, so callers can tell this case apart only by its
     * type.
     */
    class EmojiStatusForbiddenException extends Exception {
        public EmojiStatusForbiddenException() {
            super("User is forbidden from setting an emoji status");
        }
    }

    Completable addUserToBlockList(Jid jid);
    Completable removeUserFromBlockList(BareJid bareJid);
    Observable<BareJid> addUserToContacts(BareJid jid, final FriendAttributeMessageAttachment friendAttribution);
    Observable<BareJid> addUserToContacts(BareJid jid, ContactAddContext contactAddContext);
    Completable removeUserFromContacts(Jid jid);
    /**
     * The annotations allow a null emojiStatus but require a non-null bareJid.
     */
    @Nonnull Completable setEmojiStatus(@Nonnull BareJid bareJid, @Nullable EmojiStatus emojiStatus);
}
