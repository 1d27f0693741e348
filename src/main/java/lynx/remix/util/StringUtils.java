/*
 * Static text helpers for the chat UI. They turn timestamps into relative or absolute labels,
 * build conversation and group titles from contact names, and do small conversions such as MD5 and
 * hex strings, HTML escaping, smiley id lookup and price formatting. All timestamp methods share
 * the static SimpleDateFormat fields. Those fields carry the default locale and time zone captured
 * by initDateFormats at class load, or again by overrideLocaleForTesting. convertTimeToString also
 * depends on resource texts that loadStrings caches once. The name helpers build on each other:
 * getFirstName feeds groupNameFromContacts, getDisplayableFirstNameList, getGroupName and
 * getNewChatsDescription, and empty member lists fall back to the empty-group title.
 */
package lynx.remix.util;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.zenlafen.remix.smileys.SmileyManager;

import jalbetro.util.time.RelativeTimeFormatter;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.util.KikSmileyParser;
import kik.core.util.SmileyParser;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class StringUtils {

    /**
     * Date formatters shared by every timestamp method; each keeps the default locale and time
     * zone in effect when initDateFormats built it, so a later change to the defaults only shows
     * up after a rebuild.
     */
    private static SimpleDateFormat shortDateFormat;
    private static SimpleDateFormat weekdayDateFormat;
    private static SimpleDateFormat monthDayYearFormat;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat weekdayFormat;
    /**
     * Set by loadStrings before the cached texts below are filled, so those resource lookups run
     * at most once while this class stays loaded.
     */
    private static boolean stringsLoaded;
    private static String justNowText;
    private static String oneMinuteAgoText;
    private static String minutesAgoShortText;
    private static String minutesAgoLongText;
    private static String todayAtText;
    private static String dayAtTimeText;
    /**
     * Refilled on every randomErrorTitle call rather than kept between calls.
     */
    private static String errorTitles[];
    /**
     * Shared generator used only to pick an error title index.
     */
    private static Random random;

    static {
        // Runs at class load so the format fields are already set when any public method first
        // runs.
        initDateFormats();
        random = new Random();
    }

    /**
     * Useful for testing: sets the default time zone and locale and rebuilds the date formats
     * to match them.
     */
    @VisibleForTesting
    public static void overrideLocaleForTesting(@Nullable TimeZone tz, @Nullable Locale locale) {
        // Set defaults
        if (tz != null) {
            TimeZone.setDefault(tz);
        }
        if (locale != null) {
            Locale.setDefault(locale);
        }
        // Re-init formatters to match change
        initDateFormats();
    }

    /**
     * SimpleDateFormat takes the default locale and time zone when it is constructed, which is why
     * overrideLocaleForTesting calls this after changing the defaults; without it the old zone and
     * language would still be used.
     */
    private static void initDateFormats() {
        shortDateFormat = new SimpleDateFormat("M/d/yyyy");
        weekdayDateFormat = new SimpleDateFormat("EEE, MMM d");
        monthDayYearFormat = new SimpleDateFormat("MMM d, y");
        timeFormat = new SimpleDateFormat("h:mm a");
        weekdayFormat = new SimpleDateFormat("E");
    }

    /**
     * Called at the start of convertTimeToString; because it never reloads, a locale change after
     * the first call keeps the texts read the first time.
     */
    private static void loadStrings() {
        if (!stringsLoaded) {
            stringsLoaded = true;

            justNowText = KikApplication.getStringFromResource(R.string.just_now);
            oneMinuteAgoText = KikApplication.getStringFromResource(R.string.one_minute_ago_long);
            minutesAgoShortText = KikApplication.getStringFromResource(R.string.x_minutes_ago_short);
            minutesAgoLongText = KikApplication.getStringFromResource(R.string.x_minutes_ago_long);
            todayAtText = KikApplication.getStringFromResource(R.string.today_at_x);
            dayAtTimeText = KikApplication.getStringFromResource(R.string.day_at_time);
        }
    }

    /**
     * @param s - the string to hash with "MD5"
     * @return the "MD5" digest as hex digits, or an empty string if MD5 is unavailable
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII input depends
            // on that charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            // Masking with 0xFF turns the signed byte into 0..255 before hex conversion, e.g. byte
            // -1 becomes ff rather than ffffffff.
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // The failure is only printed and the method falls through to return an empty string.
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Result of convertTimeToString: text to display, and splitIndex, the character offset in text
     * where the time part starts, left at 0 when there is no separate time part.
     */
    public static class KikSpannableDescriptor {
        public String text;
        public int splitIndex;
    }

    /**
     * Chooses wording by age against server time: up to 2 minutes, under an hour in whole minutes,
     * under six days by weekday, otherwise by M/d/yyyy date; abbreviated picks the short form and
     * never sets splitIndex.
     */
    public static KikSpannableDescriptor convertTimeToString(long time, boolean abbreviated) {
        loadStrings();

        KikSpannableDescriptor descriptor = new KikSpannableDescriptor();

        // defaults to no split
        descriptor.splitIndex = 0;

        // A time in the future gives a negative interval, which satisfies the first test and is
        // shown like a just-sent message.
        long interval = TimeUtils.getServerTimeMillis() - time;

        if (interval <= 1000 * 60 * 2) {
            if (abbreviated) {
                descriptor.text = justNowText;
            } else {
                descriptor.text = oneMinuteAgoText;
            }
        } else if (interval < 1000 * 60 * 60) {
            if (abbreviated) {
                // Integer division floors the minutes, e.g. an interval of 179,999 ms formats with
                // 2.
                descriptor.text = String.format(minutesAgoShortText, interval / (1000 * 60));
            } else {
                descriptor.text = String.format(minutesAgoLongText, interval / (1000 * 60));
            }
        } else if (interval < 1000 * 60 * 60 * 24 * 6) { // last six days, by weekday
            // The time and weekday strings come from the default-zone formatters, while the age
            // above was measured against server time.
            String timeStr = timeFormat.format(time);
            String weekdayString = weekdayFormat.format(time);
            // Matching weekday names of the message and of now means the same day here, because
            // the interval is under six days and so cannot span a full week.
            String theirWeekdayString  = weekdayFormat.format(TimeUtils.getServerTimeMillis());

            if (weekdayString.equals(theirWeekdayString)) {
                if (abbreviated) {
                    descriptor.text = timeStr;
                } else {
                    descriptor.text = String.format(todayAtText, timeStr);
                    // Marks where the time begins within the formatted text, found by searching
                    // for timeStr.
                    descriptor.splitIndex = descriptor.text.indexOf(timeStr);
                }
            } else {
                if (abbreviated) {
                    descriptor.text = weekdayString;
                } else {
                    descriptor.text = String.format(dayAtTimeText, weekdayString, timeStr);
                    descriptor.splitIndex = descriptor.text.indexOf(timeStr);
                }
            }
        } else { // six days or more, show date
            // Six days or more uses the numeric date, so a message exactly 6 days old shows a date
            // rather than a weekday.
            String dateStr = shortDateFormat.format(time);

            if (abbreviated) {
                descriptor.text = dateStr;
            } else {
                String timeStr = timeFormat.format(time);
                descriptor.text = String.format(dayAtTimeText, dateStr, timeStr);
                descriptor.splitIndex = descriptor.text.indexOf(timeStr);
            }
        }

        return descriptor;
    }

    /**
     * Builds a comma-separated list of names for the missed conversations, puts it into
     * twoUsersFormat, then fills a single shared slot for groups that have no display name.
     */
    public static String getNewChatsDescription(IConversation conversation, IProfile profile, String
            twoUsersFormat, String moreThanTwoText, String groupCountFormat){
        List<ConversationInfoHolder> chats = conversation.getMissedConversationList();

        StringBuilder chatDescription = new StringBuilder();

        // With two or more missed chats, people are shortened to first names, while a single chat
        // keeps the full display name; groups keep their full name in every case.
        boolean shouldUseFirstName = chats.size() > 1;
        String identifier = null;
        KikContact contact = null;
        boolean shouldUseMoreThanFormat = false;
        int numMissedGroupConvos = 0;

        for (int i = 0; i < chats.size(); i++) {
            identifier = chats.get(i).getIdentifier();
            if (identifier != null) {
                contact = profile.getContact(identifier, true);
            }
            if(contact != null){
                if (contact.getDisplayName() != null) {
                    if( contact.isGroup() || !shouldUseFirstName) {
                        chatDescription.append(contact.getDisplayName());
                    }
                    else {
                        chatDescription.append(getFirstName(contact.getDisplayName()));
                    }
                    if (i != chats.size() - 1) {
                        chatDescription.append(", ");
                    }
                } else if (contact.isGroup()) {
                    // Group without a name: a single placeholder is filled in below.
                    if(!shouldUseMoreThanFormat){
                        // Only the first unnamed group writes a literal %s and its separator;
                        // later ones are only counted, so all unnamed groups share one slot.
                        chatDescription.append("%s");
                        if( i != chats.size() - 1){
                            chatDescription.append(", ");
                        }
                        shouldUseMoreThanFormat = true;
                    }
                    numMissedGroupConvos++;
                }
            }
        }


        // The list, %s included, is passed as an argument, so this first format leaves the slot
        // intact for the second format below.
        String result = String.format(twoUsersFormat, chatDescription.toString());
        if(shouldUseMoreThanFormat){ // missed chats in unnamed groups
            // e.g. three unnamed groups fill the slot with groupCountFormat applied to 3, while
            // exactly one fills it with moreThanTwoText.
            if(numMissedGroupConvos > 1){ // more than one unnamed group
                result = String.format(result, String.format(groupCountFormat, numMissedGroupConvos));
            }
            else{
                result = String.format(result, moreThanTwoText);
            }

            // Delete the extra , and whitespace from format
            int length = result.length();
            // Drops the last two characters only when the second-to-last is a comma, e.g. "Ann,
            // Bo, " becomes "Ann, Bo"; a result shorter than 2 characters is left alone.
            if(result.length() >=2){
                if(result.charAt(length-2) == ','){
                    result = result.substring(0,length-2);
                }
            }
        }

        return result;
    }

    /**
     * quick & dirty method to find the first "word" in a contact name
     *
     * @return the first name
     */
    public static String getFirstName(String s) {
        if (s == null) {
            return "";
        }

        // Trims first, then cuts at the first space character (tabs do not split), e.g. "  Ann Lee
        // " gives "Ann"; blank input gives "".
        String displayName = s.trim();
        int index = displayName.indexOf(" ");

        if (index != -1) {
            return displayName.substring(0, index);
        } else {
            return displayName;
        }
    }

    /**
     * quick & dirty method to find the first "word" in a contact name
     *
     * @return the first name
     */
    public static String getFirstName (KikContact contact) {
        if (contact == null) {
            return "";
        }

        // bots keep their full display name
        if (contact.isBot() && !isNullOrEmpty(contact.getDisplayName())) {
            return contact.getDisplayName().trim();
        }

        // A contact with no display name yet is shown by the first word of the retrieving_
        // resource text.
        String displayName = contact.getDisplayName() == null ? KikApplication.getStringFromResource(R.string.retrieving_) : contact.getDisplayName();
        return getFirstName(displayName);
    }

    /**
     * quick & dirty method to find the last "word" in a contact name
     */
    public static String getLastName(String s) {
        if (s == null) {
            return "";
        }

        // Everything after the first space counts as the last name, e.g. "Ann Marie Lee" gives
        // "Marie Lee"; a single word gives "".
        String displayName = s.trim();
        int index = displayName.indexOf(" ");

        if (index != -1) {
            return displayName.substring(index + 1);
        } else {
            return "";
        }
    }

    /**
     * quick & dirty method to find the last "word" in a contact name
     */
    public static String getLastName (KikContact contact) {
        // Needs a non-null contact; unlike getFirstName, this overload has no null check.
        return (contact.getDisplayName() == null ? "" : getLastName(contact.getDisplayName()));
    }

    /**
     * Title precedence: the group's own display name, then the display name on the profile's
     * contact for the group id, then the hashtag for public groups or member first names for
     * private ones.
     */
    public static String getGroupName(KikGroup group, IProfile profile) {
        // our name first
        String groupName = group.getDisplayName();

        if(isNullOrEmpty(groupName)) {
            groupName = profile.getContact(group.getIdentifier(), false).getDisplayName();
        } else {
            return groupName;
        }

        if(isNullOrEmpty(groupName)) {
            // if its public but there's no name, return hashtag
            if(group.isPublic()) {
                groupName = group.getHashtag();

            } else {
                groupName = groupNameFromContacts(group.getMembers(), profile);
            }
        }

        return groupName;
    }

    /**
     * Same order as the KikGroup overload but without a profile lookup; a private group with no
     * members gets the empty-group title.
     */
    public static String getGroupName(KikDisplayOnlyGroup group) {
        // our name first
        String groupName = group.getName();

        if(isNullOrEmpty(groupName)) {
            if (group.isPublicGroup()) {
                groupName = group.getHashtag();
            }
            else
            {
                // return a comma seperated list of user names
                List<KikDisplayOnlyContact> members = group.getMembers();
                if (members == null || members.size() == 0) {
                    groupName = getEmptyGroupName();
                }
                else
                {
                    StringBuilder sb = new StringBuilder();
                    for (KikDisplayOnlyContact member : members) {
                       sb.append(member.getFirstName() + ", ");
                    }
                    // True whenever a member was appended, since each adds ", "; the replace
                    // removes that trailing separator.
                    if (sb.length() > 1) {
                        sb.replace(sb.length() - 2, sb.length(), "");
                    }
                    groupName = sb.toString();
                }

            }
        } else {
            return groupName;
        }

        return groupName;
    }

    public static String groupNameFromContacts(List<String> jids, IProfile profile) {
        return groupNameFromContacts(jids, profile, -1);
    }

    /**
     * maxNames of zero or less means no limit; otherwise at most maxNames first names are joined
     * and "..." follows when jids has more, e.g. five members with maxNames 3 give "A, B, C...".
     */
    public static String groupNameFromContacts(List<String> jids, IProfile profile, int maxNames) {
        if (jids == null || jids.size() == 0) {
            return getEmptyGroupName();
        }

        StringBuilder sb = new StringBuilder();
        int cnt = 0;
        for (String jid : jids) {
            // If the profile returns null for a jid, getFirstName gives "" and only the separator
            // is added for it.
            sb.append(getFirstName(profile.getContact(jid, true)) + ", ");
            if (maxNames > 0) {
                cnt++;
                if (cnt >= maxNames) {
                    break;
                }
            }
        }

        if (sb.length() > 1) {
            sb.replace(sb.length() - 2, sb.length(), "");
        }

        if (maxNames > 0 && jids.size() > maxNames) {
            sb.append("...");
        }

        return sb.toString();
    }

    /**
     * Resolves each jid to a first name in list order, then joins them with the rules of the list
     * overload.
     */
    public static String getDisplayableFirstNameList(List<String> jids, IProfile profile) {
        if (jids == null || jids.size() == 0) {
            return getEmptyGroupName();
        }

        List<String> firstNames = new ArrayList<>();
        for (String jid : jids) {
            String displayName = getFirstName(profile.getContact(jid, true));
            firstNames.add(displayName);
        }

        return getDisplayableFirstNameList(firstNames);
    }

    public static String getDisplayableFirstNameList(List<String> names) {
        if (names == null || names.size() == 0) {
            return getEmptyGroupName();
        }

        // More than three names use ", " before every name, including the one before "and"; e.g.
        // three names give "Al, Bo and Cy", four give "Al, Bo, Cy, and Di" and two give "Al and
        // Bo".
        final boolean willWrapLines = names.size() > 3;
        // Seven characters per name is only a starting capacity and does not limit the output.
        StringBuilder sb = new StringBuilder(names.size() * 7);
        final int numNames = names.size();
        for (int i = 0; i < numNames; i++) {
            final String name = names.get(i);
            if (sb.length() > 0) {
                if (willWrapLines || i < numNames - 1) {
                    sb.append(", ");
                } else {
                    sb.append(' ');
                }
                if (i == numNames - 1) {
                    sb.append("and ");
                }
            }
            sb.append(name);
        }

        return sb.toString();
    }

    private static String getEmptyGroupName() {
        return KikApplication.getStringFromResource(R.string.title_empty_group);
    }

    /**
     * 86,400,000 ms, used to turn local epoch time into whole day numbers.
     */
    private static final long MILLISECS_PER_DAY = 1000L * 60L * 60L * 24L;

    private static String getRelativeDay(long messageTimestamp, long currentTimestamp, Resources res) {
        // Adding the zone offset before dividing counts local calendar days, e.g. 23:30 and 00:30
        // the next local day get numbers one apart though only an hour passed.
        long messageDays = (messageTimestamp + TimeZone.getDefault().getOffset(messageTimestamp)) / MILLISECS_PER_DAY;
        long currentDays = (currentTimestamp + TimeZone.getDefault().getOffset(currentTimestamp)) / MILLISECS_PER_DAY;

        long deltaDays = currentDays - messageDays;
        Date messageDate = new Date(messageTimestamp);
        Date currentDate = new Date(currentTimestamp);

        // check if today or yesterday
        if (deltaDays == 0) {
            // null tells joinTimestamp to show the time alone for today.
            return null;
        }

        // Exactly one local day back gives the yesterday string; two or more days back, or a
        // future day, fall through to a formatted date.
        if (deltaDays == 1) {
            return res.getString(R.string.yesterday);
        }

        // different year then show month, day and year
        if(messageDate.getYear() != currentDate.getYear()) {
            // The year is shown only when the message year differs from the current one; otherwise
            // the weekday form is used.
            return monthDayYearFormat.format(messageDate);
        } else {
            return weekdayDateFormat.format(messageDate);
        }
    }

    /**
     * Gives a relative phrase only up to 30 minutes, otherwise null so the caller uses the clock
     * time; e.g. 600,000 ms gives the minutes string with "10", and 120,000 ms or less, negatives
     * included, gives just_now.
     */
    private static String getRelativeTimeAgo(long messageTimestamp, long currentTimestamp, Resources res) {
        long deltaTime = currentTimestamp - messageTimestamp;

        // within last two minutes
        if (deltaTime <= 2 * 60L * 1000L) {
            return res.getString(R.string.just_now);
        }

        // within last half hour
        if (deltaTime <= 30L * 60L * 1000L) {
            return res.getString(R.string.x_minutes_ago_long, String.valueOf(deltaTime / 60000));
        }

        return null;
    }

    /**
     * A present day label is followed by one space; a null label leaves the time alone.
     */
    private static String joinTimestamp(@Nullable String relativeDay, @NonNull String formattedTime) {
        StringBuilder stringBuilder = new StringBuilder();
        if (relativeDay != null) {
            stringBuilder.append(relativeDay).append(" ");
        }

        stringBuilder.append(formattedTime);

        return stringBuilder.toString();
    }

    public static String convertToTimestampString(long messageTimestamp, long currentTimestamp, Resources res) {
        Date messageDate = new Date(messageTimestamp);
        return joinTimestamp(getRelativeDay(messageTimestamp, currentTimestamp, res), timeFormat.format(messageDate));
    }

    /**
     * Convert a timestamp to a user friendly string with the day name and relative time.
     */
    public static String convertToTimestampStringWithRelativeTimeOfDay(long messageTimestamp, long currentTimestamp, Resources res) {
        // When that formatter is enabled, it replaces all the logic below and currentTimestamp and
        // res go unused.
        if (RelativeTimeFormatter.isEnabled()) {
            return RelativeTimeFormatter.format(messageTimestamp);
        }

        String relativeDay = getRelativeDay(messageTimestamp, currentTimestamp, res);
        String timeString = getRelativeTimeAgo(messageTimestamp, currentTimestamp, res);

        // Past 30 minutes the h:mm a clock time stands in for a relative phrase, still prefixed by
        // the day label when not today.
        if (timeString == null) {
            Date date = new Date(messageTimestamp);
            timeString = timeFormat.format(date);
        }

        return joinTimestamp(relativeDay, timeString);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static boolean containsLinks(CharSequence message) {
        // find() succeeds on any matching substring, so one URL inside a longer message is enough;
        // null or empty returns false without matching.
        return message != null && message.length() != 0 && Patterns.WEB_URL.matcher(message).find();
    }

    public static String escapeHtml(String str) {
        // Null and empty input come back as given, so null stays null.
        if (isNullOrEmpty(str)) {
            return str;
        }

        // After HTML-encoding, spaces become &nbsp; so runs of spaces are not collapsed when
        // rendered.
        return TextUtils.htmlEncode(str).replaceAll(" ", "&nbsp;");
    }

    /*
     * @returns - a String resource randomly chosen from an array
     */
    public static String randomErrorTitle() {
        // Texts are re-read from resources on each call, then one of the six is picked uniformly.
        errorTitles = new String[] {
                KikApplication.getStringFromResource(R.string.cutesy_exclamation_1),
                KikApplication.getStringFromResource(R.string.cutesy_exclamation_2),
                KikApplication.getStringFromResource(R.string.cutesy_exclamation_3),
                KikApplication.getStringFromResource(R.string.cutesy_exclamation_4),
                KikApplication.getStringFromResource(R.string.cutesy_exclamation_5),
                KikApplication.getStringFromResource(R.string.cutesy_exclamation_6),
        };

        return errorTitles[random.nextInt(errorTitles.length)];
    }

    /**
     *
     * @param cs CharSequence to extract smiley ids from.
     * @param parser multi-category smiley parser to extract smiley matches.
     * @param smileyManager that manages downloadable smileys
     * @return List of Strings, one per smiley match in cs, in order: the active id of the
     * match's category, or the category's index in SmileyParser.getSmileyTexts() if it has none.
     */
    public static List<String> getSmileyIds(CharSequence cs, SmileyParser parser,
                                      SmileyManager smileyManager) {
        List<String> smileyIds = new ArrayList<>();

        // Null or empty input yields an empty list, not null.
        if (cs == null || isNullOrEmpty(cs.toString())) {
            return smileyIds;
        }

        List<String> allSmileyIds = Arrays.asList(SmileyParser.getSmileyTexts());
        KikSmileyParser.Match[] matches = parser.getAllMatches(cs);

        for (KikSmileyParser.Match match : matches) {
            // Upper-casing the match gives the category name used for both the active-id lookup
            // and the index lookup.
            String categoryName = match.getSmiley().toUpperCase();
            String activeId = smileyManager.getActiveIdForCategory(categoryName);

            // Without an active id, fall back to the index into SmileyParser.getSmileyTexts().
            if (isNullOrEmpty(activeId)) {
                // A category missing from getSmileyTexts yields "-1", since indexOf returns -1.
                activeId = Integer.toString(allSmileyIds.indexOf(categoryName));
            }
            smileyIds.add(activeId);
        }

        return smileyIds;
    }


    public static boolean caseInsensitivePrefixMatch(String source, String target) {
        if (source == null || target == null) {
            return false;
        }
        // Tests whether source starts with target, ignoring case; a null on either side gives
        // false.
        return org.apache.commons.lang3.StringUtils.startsWithIgnoreCase(source, target);
    }

    public static boolean caseInsensitivePrefixMatchOnAny(String[] targets, String input) {
        if (targets == null || input == null) {
            return false;
        }

        for (String target : targets) {
            // Each target is the string tested and input is the prefix, so the result is true if
            // any target starts with input, e.g. targets {"Hello"} and input "he".
            if (StringUtils.caseInsensitivePrefixMatch(target, input)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts bytes to lowercase hex digits, two per byte; null gives an empty string.
     */
    public static String byteArrayToHexString(byte[] in) {
        if (in == null) {
            return "";
        }

        final String HexDigits = "0123456789abcdef";

        final StringBuilder out = new StringBuilder(2 * in.length);

        for (int i = 0; i < in.length; i++) {
            // The mask keeps only bits 4 to 7 of the sign-extended byte, e.g. byte -85 (0xAB)
            // gives 0xA0 >> 4 = 10, so 'a', and the low nibble 0x0B gives 'b'.
            out.append(HexDigits.charAt((in[i] & 0xF0) >> 4));
            out.append(HexDigits.charAt(in[i] & 0x0F));
        }

        return out.toString();
    }

    /**
     * Format a price as "{VALUE} Kin".
     * Uses fixed "," grouping and "." decimal separators regardless of locale.
     */
    public static String kinCurrencyFormattedString(BigDecimal price) {
        // The symbols start from the default locale, but both separators are then fixed.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');

        // The pattern has no fraction digits, so values round to whole numbers with
        // DecimalFormat's default HALF_EVEN mode, e.g. 1234567.5 gives "1,234,568 Kin" and 1234.5
        // gives "1,234 Kin".
        DecimalFormat formatter = new DecimalFormat("#,### Kin", symbols);
        return formatter.format(price);
    }

    /**
     * Converts null to an empty string.
     */
    @Nonnull
    public static String nullToEmpty(@Nullable String candidate) {
        return candidate == null ? "" : candidate;
    }

}
