/*
 * Null-safe checks on a message's suggested-response keyboard: classifying a response item by its
 * type case, fetching the response list, and deciding whether a reply button is shown.
 * shouldShowReplyButton combines the list check with contact lookups through the profile and the
 * block check at the end.
 */
package com.fenterex.util;

import com.fenterex.messagepath.model.Keyboards;

import java.util.List;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.interfaces.IProfile;
import kik.core.util.ListUtils;

public final class SuggestedResponseUtil {

    private SuggestedResponseUtil() {
    }

    public static boolean isSupported(Keyboards.SuggestedResponseItem item) {
        // An item with no type set is unsupported; every other type case counts, including cases
        // that have no is method here.
        return item != null && !hasTypeCase(item, Keyboards.SuggestedResponseItem.TypeCase.TYPE_NOT_SET);
    }

    public static boolean isPicture(Keyboards.SuggestedResponseItem item) {
        return hasTypeCase(item, Keyboards.SuggestedResponseItem.TypeCase.PICTURE_RESPONSE);
    }

    public static boolean isPayment(Keyboards.SuggestedResponseItem item) {
        return hasTypeCase(item, Keyboards.SuggestedResponseItem.TypeCase.PAYMENT_RESPONSE);
    }

    public static boolean isFriendPicker(Keyboards.SuggestedResponseItem item) {
        return hasTypeCase(item, Keyboards.SuggestedResponseItem.TypeCase.FRIEND_PICKER_RESPONSE);
    }

    public static boolean isText(Keyboards.SuggestedResponseItem item) {
        return hasTypeCase(item, Keyboards.SuggestedResponseItem.TypeCase.TEXT_RESPONSE);
    }

    private static boolean hasTypeCase(Keyboards.SuggestedResponseItem item, Keyboards.SuggestedResponseItem.TypeCase typeCase) {
        // A null item never matches any case, so each is method returns false for null.
        return item != null && item.getTypeCase().equals(typeCase);
    }

    public static boolean areSuggestedResponsesHidden(Message message) {
        // True only when the keyboard is flagged hidden and still holds at least one response.
        return message != null
                && message.getKeyboard() != null
                && message.getKeyboard().getHidden()
                && hasSuggestedResponses(message);
    }

    public static boolean hasSuggestedResponses(Message message) {
        return !ListUtils.isNullOrEmpty(getSuggestedResponses(message));
    }

    public static List<Keyboards.SuggestedResponseItem> getSuggestedResponses(Message message) {
        // Returns null, not an empty list, when the message, its keyboard or the
        // suggested-response keyboard is missing.
        if (message != null
            && message.getKeyboard() != null
            && message.getKeyboard().getSuggestedResponseKeyboard() != null) {
            return message.getKeyboard().getSuggestedResponseKeyboard().getResponsesList();
        }

        return null;
    }

    public static boolean shouldShowReplyButton(Message message, IProfile profile) {
        if (message != null && profile != null) {
            KikContact messageAuthor = profile.getContact(message.getCorrespondentId(), true);
            KikContact binContact = profile.getContact(message.getBinId(), true);
            // All five conditions must hold: the author is a bot, the correspondent differs from
            // the bin, the bin contact is in the roster, responses are present, and the message is
            // the latest from its correspondent.
            boolean shouldShow = messageAuthor.isBot()
                    && !message.getCorrespondentId().equals(message.getBinId())
                    && binContact.isInRoster()
                    && hasSuggestedResponses(message)
                    && message.isLatestFromCorrespondentInBinSync();

            // The block lookup runs only after everything else has passed; a blocked author or
            // authorizer hides the button.
            if (shouldShow && isCorrespondantOrAuthorizerBlocked(message, profile)) {
                return false;
            }
            return shouldShow;
        }

        return false;
    }

    public static boolean isCorrespondantOrAuthorizerBlocked(Message message, IProfile profile) {
        if (message != null && profile != null) {
            KikContact messageAuthor = profile.getContact(message.getCorrespondentId(), true);
            KikContact authorizer = profile.getAuthorizingContact(message, true);

            // Either contact being blocked is enough to return true; a null message or profile
            // gives false.
            return (messageAuthor.isBlocked() || authorizer.isBlocked());
        }
        return false;
    }

}
