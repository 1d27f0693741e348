/*
 * Records how a contact came to be added or messaged: an attribution type plus referrer, group,
 * name, url, body and timestamp. The type arrives as a string, which setType maps to the
 * FriendAttributionType enum and getTypeString maps back, so the rest of the class switches on the
 * enum. getContext flattens the attachment into a string map holding the type string, the reply
 * flag and, for some types, name, url or group jid. The body decides both whether the attachment
 * notifies and whether shouldDisplay is true. getLocalFAMA builds a locally created instance
 * stamped with server time.
 */
package kik.core.datatypes.messageExtensions;

import java.util.HashMap;

import kik.core.datatypes.Jid;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

public class FriendAttributeMessageAttachment extends MessageAttachment {

    /**
     * Wire strings for the attribution types. setType compares input against them with
     * case-sensitive equals and getTypeString returns them, so changing one changes both parsing
     * and output.
     */
    public final static String
            CARD_OPEN_PROFILE_STRING = "card-open-profile",
            CARD_OPEN_CONVERSATION_STRING = "card-open-conversation",
            CARD_SEND_TO_KIK_USER_STRING = "card-sendKikToUser",
            WEB_KIK_ME_STRING = "web-kik-me",
            GROUP_ADD_ALL_STRING = "group-add-all",
            GROUP_INFO_ADD_STRING = "group-info-add",
            GROUP_MEMBER_ADD_STRING = "group-member-add",
            GROUP_INFO_MENU_ADD_STRING = "group-info-menu-add",
            GROUP_MENU_ADD_STRING = "group-menu-add",
            INLINE_PROMOTED_STRING = "inline-promoted",
            ADDRESS_BOOK_MATCHING_STRING = "address-book-matching",
            EXPLICIT_USERNAME_SEARCH_STRING = "explicit-username-search",
            INLINE_USERNAME_SEARCH_STRING = "inline-username-search",
            TALK_TO_AD_STRING = "talk-to-ad",
            FIND_PEOPLE_AD_STRING = "find-people-ad",
            PROMOTED_CHATS_LIST_STRING = "promoted-chats-list",
            VIRAL_INVITE_STRING = "viral-invite";

    public final static String
            BOT_MENTION_STRING = "bot-mention",
            BOT_SHOP_STRING = "bot-shop",
            USERNAME_MENTION_STRING = "username-mention",
            DEFAULT_ATTRIBUTION_STRING = "default",
            FUZZY_MATCHING_STRING = "fuzzy-matching";

    public final static String BOT_MENTION_REPLY_STRING = "bot-mention-reply";
    public final static String DEEP_LINK_STRING = "deep-link";

	public final static String
			PULL_USERNAME_SEARCH_STRING = "pull-username-search",
			SEND_TO_USERNAME_SEARCH_STRING = "send-to-username-search";

    /**
     * Never null after construction, because the constructor calls setType, which falls back to
     * UNKNOWN for any string it does not recognise, null included.
     */
    private FriendAttributionType type;
    private Jid referrer;
    private Jid groupJid;
    /**
     * Stays 0 unless the id-taking constructor or setId sets it.
     */
    private int id;
    private String body;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or write it
     * without going through getReply or setReply.
     */
    boolean reply;
    private long timestamp;
    private String name;
    private String url;
    private boolean isLocal;

    /**
     * Delegates every other field to the main constructor and only then assigns id, the one value
     * this overload adds.
     */
    public FriendAttributeMessageAttachment(int id, String type, String referrer, String name, String url,
            String groupJidString, boolean reply, String body, long timestamp, boolean isLocal) {
        this(type, referrer, name, url,
                groupJidString, reply, body, timestamp, isLocal);
        this.id = id;
    }

    public FriendAttributeMessageAttachment(String type, String referrer, String name, String url,
            String groupJidString, boolean reply, String body, long timestamp, boolean isLocal) {
        // Always kept in conversation history, but notifiable only when body has text, so a null
        // or empty body gives an attachment that does not notify. This flag is fixed here, while
        // shouldDisplay rereads whatever body is current.
        super(true, !StringUtils.isNullOrEmpty(body));
        // The type string becomes an enum, and the referrer and group strings become Jid objects
        // through their setters; name, url and body are stored as given.
        this.setType(type);
        this.setReferrer(referrer);
        this.name = name;
        this.url = url;
        this.setGroupJid(groupJidString);
        this.body = body;
        this.reply = reply;
        this.timestamp = timestamp;
        this.isLocal = isLocal;
    }

    /**
     * Builds a locally created attribution: reply false, no name, url or group, timestamp from
     * server time and isLocal true. The referrer Jid is turned into its string only to be parsed
     * again by setReferrer; a null referrer stays null.
     */
    public static FriendAttributeMessageAttachment getLocalFAMA(String type, Jid referrer, String body) {
        return new FriendAttributeMessageAttachment(type, referrer == null ? null : referrer.getJid(),
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        body,
                                                        TimeUtils.getServerTimeMillis(),
                                                        true);
    }
    
    /**
     * Always holds type and reply, with reply written as "true" or "false". For example, a
     * GROUP_INFO_ADD attachment with no group jid yields type group-info-add, reply false and jid
     * as an empty string. Types not listed below, GROUP_MEMBER_ADD among them, get only the two
     * base keys.
     */
    public HashMap<String, String> getContext() {
    	HashMap<String, String> context = new HashMap<String, String>();
    	context.put("type", this.getTypeString());
    	context.put("reply", Boolean.toString(this.getReply()));
    	
    	switch (this.type) {
		case CARD_OPEN_PROFILE:
		case CARD_OPEN_CONVERSATION:
		case CARD_SEND_TO_KIK_USER:
			// Name and url are put even when null, since HashMap accepts null values.
			context.put("name", this.name);
			context.put("url", this.url);
			break;
			
		case WEB_KIK_ME:
		case DEEP_LINK:
			context.put("url", this.url);
			break;
			
		case GROUP_ADD_ALL:
		case GROUP_INFO_ADD:
		case GROUP_INFO_MENU_ADD:
		case GROUP_MENU_ADD:
			// getGroupJidString turns a missing group jid into an empty string instead of null.
			context.put("jid", this.getGroupJidString());
			break;

		default:
			break;
		}
    	
    	return context;
    	
    }

    /**
     * Builds the same two base keys as getContext from a raw type string, with reply fixed to
     * false; the string is not checked against the known types.
     */
    public static HashMap<String, String> getContextForAttributionType(String type) {
    	HashMap<String, String> context = new HashMap<String, String>();
    	context.put("type", type);
    	context.put("reply", Boolean.toString(false));

    	return context;
    }

    /**
     * Every value except UNKNOWN has a string constant handled in both setType and getTypeString.
     * UNKNOWN maps to the empty string, which setType maps back to UNKNOWN, so
     * string-to-enum-to-string round trips hold. A new value needs a constant and a branch in both
     * methods, or it will parse as UNKNOWN and print as an empty string.
     */
    public enum FriendAttributionType {
        ADDRESS_BOOK_MATCHING,
        EXPLICIT_USERNAME_SEARCH,
        INLINE_USERNAME_SEARCH,
        INLINE_PROMOTED,

        // Card attr
        CARD_OPEN_PROFILE,
        CARD_OPEN_CONVERSATION,
        CARD_SEND_TO_KIK_USER,

        // Web
        WEB_KIK_ME,

        // Groups
        GROUP_ADD_ALL,
        GROUP_INFO_ADD,
        GROUP_INFO_MENU_ADD,
        GROUP_MENU_ADD,
        GROUP_MEMBER_ADD,

        // Ads
        TALK_TO_AD,
        FIND_PEOPLE_AD,
        PROMOTED_CHATS_LIST,

        // Share
        VIRAL_INVITE,

        // Bots
        BOT_MENTION,
        BOT_SHOP,

        USERNAME_MENTION,

        DEFAULT,
        UNKNOWN,
        BOT_MENTION_REPLY,
        FUZZY_MATCHING,
        DEEP_LINK,
		PULL_USERNAME_SEARCH,
		SEND_TO_USERNAME_SEARCH
    }

    public FriendAttributionType getType() {
        return type;
    }

    /**
     * Inverse of setType; for example DEEP_LINK returns deep-link, which setType turns back into
     * DEEP_LINK.
     */
    public String getTypeString() {
        switch (this.type) {
            case CARD_OPEN_PROFILE:
                return CARD_OPEN_PROFILE_STRING;
            case CARD_OPEN_CONVERSATION:
                return CARD_OPEN_CONVERSATION_STRING;
            case CARD_SEND_TO_KIK_USER:
                return CARD_SEND_TO_KIK_USER_STRING;
            case GROUP_ADD_ALL:
                return GROUP_ADD_ALL_STRING;
            case GROUP_INFO_ADD:
                return GROUP_INFO_ADD_STRING;
            case GROUP_INFO_MENU_ADD:
                return GROUP_INFO_MENU_ADD_STRING;
            case GROUP_MENU_ADD:
                return GROUP_MENU_ADD_STRING;
            case WEB_KIK_ME:
                return WEB_KIK_ME_STRING;
            case DEEP_LINK:
                return DEEP_LINK_STRING;
            case ADDRESS_BOOK_MATCHING:
                return ADDRESS_BOOK_MATCHING_STRING;
            case EXPLICIT_USERNAME_SEARCH:
                return EXPLICIT_USERNAME_SEARCH_STRING;
            case INLINE_USERNAME_SEARCH:
                return INLINE_USERNAME_SEARCH_STRING;
            case INLINE_PROMOTED:
                return INLINE_PROMOTED_STRING;
	        case GROUP_MEMBER_ADD:
                return GROUP_MEMBER_ADD_STRING;
            case TALK_TO_AD:
                return TALK_TO_AD_STRING;
            case FIND_PEOPLE_AD:
                return FIND_PEOPLE_AD_STRING;
            case PROMOTED_CHATS_LIST:
                return PROMOTED_CHATS_LIST_STRING;
            case VIRAL_INVITE:
                return VIRAL_INVITE_STRING;
            case BOT_MENTION:
                return BOT_MENTION_STRING;
            case BOT_SHOP:
                return BOT_SHOP_STRING;
            case USERNAME_MENTION:
                return USERNAME_MENTION_STRING;
            case BOT_MENTION_REPLY:
                return BOT_MENTION_REPLY_STRING;
            case FUZZY_MATCHING:
                return FUZZY_MATCHING_STRING;
	        case PULL_USERNAME_SEARCH:
                return PULL_USERNAME_SEARCH_STRING;
	        case SEND_TO_USERNAME_SEARCH:
		        return SEND_TO_USERNAME_SEARCH_STRING;
            case DEFAULT:
                return DEFAULT_ATTRIBUTION_STRING;
            // UNKNOWN lands here as "".
            default:
                return "";
        }

    }
    /**
     * Branch order does not matter because all the constants differ. A string that matches none,
     * including null or a differently cased one, sets UNKNOWN instead of keeping the previous
     * type.
     */
    public void setType(String typeString) {
        if (ADDRESS_BOOK_MATCHING_STRING.equals(typeString)) {
            this.type = FriendAttributionType.ADDRESS_BOOK_MATCHING;
        } else if (EXPLICIT_USERNAME_SEARCH_STRING.equals(typeString)) {
            this.type = FriendAttributionType.EXPLICIT_USERNAME_SEARCH;
        } else if (INLINE_USERNAME_SEARCH_STRING.equals(typeString)) {
            this.type = FriendAttributionType.INLINE_USERNAME_SEARCH;
        } else if (INLINE_PROMOTED_STRING.equals(typeString)) {
            this.type = FriendAttributionType.INLINE_PROMOTED;
        } else if (CARD_OPEN_PROFILE_STRING.equals(typeString)) {
            this.type = FriendAttributionType.CARD_OPEN_PROFILE;
        } else if (CARD_OPEN_CONVERSATION_STRING.equals(typeString)) {
            this.type = FriendAttributionType.CARD_OPEN_CONVERSATION;
        } else if (CARD_SEND_TO_KIK_USER_STRING.equals(typeString)) {
            this.type = FriendAttributionType.CARD_SEND_TO_KIK_USER;
        }  else if (WEB_KIK_ME_STRING.equals(typeString)) {
            this.type = FriendAttributionType.WEB_KIK_ME;
        } else if (GROUP_ADD_ALL_STRING.equals(typeString)) {
            this.type = FriendAttributionType.GROUP_ADD_ALL;
        } else if (GROUP_INFO_ADD_STRING.equals(typeString)) {
            this.type = FriendAttributionType.GROUP_INFO_ADD;
        } else if (GROUP_MEMBER_ADD_STRING.equals(typeString)) {
            this.type = FriendAttributionType.GROUP_MEMBER_ADD;
        } else if (GROUP_INFO_MENU_ADD_STRING.equals(typeString)) {
            this.type = FriendAttributionType.GROUP_INFO_MENU_ADD;
        } else if (GROUP_MENU_ADD_STRING.equals(typeString)) {
            this.type = FriendAttributionType.GROUP_MENU_ADD;
        } else if (TALK_TO_AD_STRING.equals(typeString)) {
            this.type = FriendAttributionType.TALK_TO_AD;
        } else if (FIND_PEOPLE_AD_STRING.equals(typeString)) {
            this.type = FriendAttributionType.FIND_PEOPLE_AD;
        } else if (PROMOTED_CHATS_LIST_STRING.equals(typeString)) {
            this.type = FriendAttributionType.PROMOTED_CHATS_LIST;
        } else if (VIRAL_INVITE_STRING.equals(typeString)) {
            this.type = FriendAttributionType.VIRAL_INVITE;
        } else if (BOT_MENTION_STRING.equals(typeString)) {
            this.type = FriendAttributionType.BOT_MENTION;
        } else if (BOT_SHOP_STRING.equals(typeString)) {
            this.type = FriendAttributionType.BOT_SHOP;
        } else if (USERNAME_MENTION_STRING.equals(typeString)) {
            this.type = FriendAttributionType.USERNAME_MENTION;
        } else if (DEFAULT_ATTRIBUTION_STRING.equals(typeString)) {
            this.type = FriendAttributionType.DEFAULT;
        } else if (FUZZY_MATCHING_STRING.equals(typeString)) {
            this.type = FriendAttributionType.FUZZY_MATCHING;
        } else if (BOT_MENTION_REPLY_STRING.equals(typeString)) {
            this.type = FriendAttributionType.BOT_MENTION_REPLY;
        } else if (DEEP_LINK_STRING.equals(typeString)) {
            this.type = FriendAttributionType.DEEP_LINK;
        } else if (PULL_USERNAME_SEARCH_STRING.equals(typeString)) {
			this.type = FriendAttributionType.PULL_USERNAME_SEARCH;
        } else if (SEND_TO_USERNAME_SEARCH_STRING.equals(typeString)) {
			this.type = FriendAttributionType.SEND_TO_USERNAME_SEARCH;
        } else {
            this.type = FriendAttributionType.UNKNOWN;
        }

    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A null referrer clears the field; any other string is parsed with Jid.fromString.
     */
    public void setReferrer(String referrer) {
        if (referrer != null) {
            this.referrer = Jid.fromString(referrer);
        } else {
            this.referrer = null;
        }
    }

    /**
     * Same null handling as setReferrer: null clears the group, anything else is parsed.
     */
    public void setGroupJid(String groupJid) {
        if (groupJid != null) {
            this.groupJid = Jid.fromString(groupJid);
        } else {
            this.groupJid = null;
        }
    }

    /**
     * Changes what shouldDisplay reports, but not the notifiable flag fixed by the constructor.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsLocal(boolean isLocal) { this.isLocal = isLocal; }

    public Jid getReferrer() {
        return this.referrer;
    }

    public String getBody() {
        return this.body;
    }

    public boolean getReply() {
        return this.reply;
    }

    /**
     * Same test as the constructor's notifiable flag, but applied to the current body.
     */
    public boolean shouldDisplay() {
        return !StringUtils.isNullOrEmpty(this.body);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Jid getGroupJid() {
        return groupJid;
    }

    public boolean isLocal() { return isLocal; }

    /**
     * Gives an empty string for a missing group or a null jid string, so getContext never puts
     * null under the jid key.
     */
    private String getGroupJidString() {
        return groupJid != null ? StringUtils.nullToEmpty(groupJid.getJid()) : "";
    }
}
