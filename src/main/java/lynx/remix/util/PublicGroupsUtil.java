/*
 * Gathers helper checks for public groups. Hashtag tests run HASHTAG_VALIDATION_REGEX either
 * anywhere in a message or against the whole string. A boolean in storage records that the
 * public-group search path was completed. isInAPublicGroup derives an async answer from a
 * tutorial-shown promise and the group list. isPublicGroup answers synchronously for one
 * conversation by looking up its contact.
 */
package lynx.remix.util;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

public class PublicGroupsUtil {
    private PublicGroupsUtil() {}

    public static final String KEY_PUBLIC_GROUP_SEARCH_COMPLETED = "kik.publicgroup.searchcompleted";
    
    /**
     * Verifies if given message has tag(s)
     * @param message Message that needs to be verified for #hashtag(s)
     */
    public static boolean hasTag(String message) {
        // Succeeds if any part of the message matches. For example, "see #abc now" is true, while
        // "hi #a" is false because a tag needs at least two characters after '#'.
        return matchTag(message, HashtagMatchMode.CONTAINS_VALID_HASHTAG);
    }

    /**
     * Verifies if given string is a valid #hashtag
     * @param tag String that needs to be verified for a #hashtag
     */
    public static boolean isValidTag(String tag) {
        // The whole string must be one tag: "#abc" passes, "#abc def" does not.
        return matchTag(tag, HashtagMatchMode.IS__VALID_HASHTAG);
    }

    private static boolean matchTag(String message, HashtagMatchMode mode) {
        // Null or empty input is reported as having no tag before any regex work.
        if (StringUtils.isNullOrEmpty(message)) {
            return false;
        }

        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(RegexUtils.HASHTAG_VALIDATION_REGEX);
        Matcher matcher = pattern.matcher(message);

        switch(mode) {
            case CONTAINS_VALID_HASHTAG:
                return matcher.find();
            // Any mode other than CONTAINS_VALID_HASHTAG falls through to a whole-string match.
            case IS__VALID_HASHTAG:
            default:
                return matcher.matches();
        }
    }


    public static boolean shouldShowFlowerImageForDisplayGroup(KikDisplayOnlyGroup group, IAbManager abManager) {
        return shouldShowFlowerImageForGroup(group.getProfPicUrl(), group.isPublicGroup(), abManager);
    }

    public static boolean shouldShowFlowerImageForGroup(KikGroup group, IAbManager abManager) {
        return shouldShowFlowerImageForGroup(group.photoUrl(), group.isPublic(), abManager);
    }

    /**
     * abManager is not read. The result is true only when there is no picture URL and the group is
     * not public, e.g. empty URL and private group gives true.
     */
    public static boolean shouldShowFlowerImageForGroup(String profPicUrl, boolean isPublicGroup, IAbManager abManager) {
        return StringUtils.isNullOrEmpty(profPicUrl) && !isPublicGroup;
    }

    public static void markPublicGroupSearchCompleted(IStorage appStorage) {
        // A null storage makes this a no-op, and the matching read below then reports false.
        if (appStorage != null) {
            appStorage.putBoolean(KEY_PUBLIC_GROUP_SEARCH_COMPLETED, true);
        }
    }

    public static boolean hasPublicGroupSearchPathCompleted(IStorage appStorage) {
        if (appStorage == null) {
            return false;
        }

        return appStorage.getBoolean(KEY_PUBLIC_GROUP_SEARCH_COMPLETED, false);
    }

    public static Promise<Boolean> isInAPublicGroup(
            IOneTimeUseRecordManager oneTimeUseRecordManager,
            IGroupManager groupManager) {
        
        // The answer is tied to the tutorial-shown value, so no group is examined until the
        // tutorial has been shown.
        return Promises.apply(
                oneTimeUseRecordManager.getPublicGroupsTutorialShown(),
                shown -> {
                    if (!shown) {
                        return false;
                    }

                    // Stops at the first group that is public, not blocked and still has the
                    // current user; otherwise the answer is false.
                    for (KikGroup group : groupManager.getGroups()) {
                        if (group.isPublic() && !group.isBlocked() && !group.isCurrentUserRemoved()) {
                            return true;
                        }
                    }
                    
                    return false;
                });
    }

    public static boolean isPublicGroup(final ConversationInfoHolder conversationInfo, IProfile profile) {
        if (conversationInfo == null || profile == null) {
            return false;
        }

        KikContact convoJid = profile.getContact(conversationInfo.getIdentifier(), true);
        // The cast happens only after isGroup confirms the contact is a group; a missing contact
        // yields false.
        return convoJid != null && convoJid.isGroup() && ((KikGroup) convoJid).isPublic();
    }
}
