/*
 * Represents a user's mood as one constant of Name, read from a string key and shown as a Unicode
 * code point in "U+" notation. forKey turns a key into a constant. Null or empty input becomes
 * UNSET and any key it does not recognise becomes UNKNOWN. toUnicodeChar and hasEmojiSet check for
 * those two markers before treating the constant as a real emoji. equals and hashCode use only the
 * constant, so two statuses built from the same key are equal.
 */
package kik.core.chat.profile;

import javax.annotation.Nonnull;

import kik.core.util.StringUtils;

/**
 * Container for the emoji set to describe a user's mood
 */

public class EmojiStatus {

    public enum Name {
        UNSET("unset"),
        UNKNOWN("unknown"),

        HEARTEYES("hearteyes"),
        THINKING("thinking"),
        SMILE("smile"),
        SLEEPY("sleepy"),
        LAUGHING("laughing"),
        EYEROLL("eyeroll"),
        COLDSWEAT("coldsweat"),
        COOL("cool"),

        SMIRK("smirk"),
        ANGELFACE("angelface"),
        NERDY("nerdy"),
        SILLY("silly"),
        SHY("shy"),

        ANGRY("angry"),
        UNAMUSED("unamused"),
        NEUTRAL("neutral"),
        DISAPPOINTED("disappointed"),
        CRY("cry"),

        FIRE("fire"),
        POOP("poop"),
        SKULL("skull"),

        MONKEYSEE("monkeysee"),
        MONKEYSPEAK("monkeyspeak"),
        MONKEYHEAR("monkeyhear"),

        ALIEN("alien"),
        GHOST("ghost"),
        SPACECREATURE("spacecreature"),

        HEART("heart"),
        BROKENHEART("brokenheart"),

        FLEX("flex"),
        PEACE("peace"),
        OK("ok"),
        MIDDLEFINGER("middlefinger"),
        FINGERSCROSSED("fingerscrossed"),
        PUNCH("punch"),
        WAVE("wave"),
        CLAP("clap"),
        DANCER("dancer"),

        PIZZA("pizza"),
        HAMBURGER("hamburger"),
        CAKE("cake"),
        MARTINI("martini"),
        COFFEE("coffee"),
        BEER("beer"),

        HOUSE("house"),

        /**
         * The key here is "100", not the lowercase constant name, so forKey("100") returns
         * ONEHUNDRED while forKey("onehundred") returns UNKNOWN.
         */
        ONEHUNDRED("100"),
        PALMTREE("palmtree"),
        GRADCAP("gradcap"),
        CONFETTI("confetti"),
        FLOWERS("flowers"),

        MIC("mic"),
        GUITAR("guitar"),
        FILM("film"),

        CAT("cat"),
        DOG("dog"),
        PANDA("panda"),
        HAMSTER("hamster"),
        RABBIT("rabbit"),

        BOWLING("bowling"),
        BASKETBALL("basketball"),
        FOOTBALL("football"),
        BASEBALL("baseball"),
        SOCCER("soccer");

        /**
         * The exact string forKey matches against; the match is case-sensitive.
         */
        public final String key;

        Name(final String key) {
            this.key = key;
        }

        public static Name forKey(String k) {
            // Null and empty input both mean no status has been chosen, so they give UNSET rather
            // than UNKNOWN.
            if (StringUtils.isNullOrEmpty(k)) {
                return UNSET;
            }

            // A linear scan over every constant using String.equals, so "Smile" does not match
            // SMILE and ends up as UNKNOWN.
            for (Name name : values()) {
                if (name.key.equals(k)) {
                    return name;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Set once by the constructors, either from the caller's Name or from Name.forKey.
     */
    @Nonnull
    public final Name emojiName;


    public EmojiStatus(@Nonnull Name name) {
        this(name, 0);
    }

    public EmojiStatus(@Nonnull Name name, long lastUpdated) {
        this.emojiName = name;
    }

    /**
     * Parses the key with Name.forKey, so a null, empty or unrecognised key still yields a status
     * (UNSET or UNKNOWN) instead of failing.
     */
    public EmojiStatus(String keyStr, long updateTime) {
        this(Name.forKey(keyStr), 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means an instance of a subclass never equals a plain
        // EmojiStatus.
        if (o == null || getClass() != o.getClass()) return false;

        EmojiStatus that = (EmojiStatus) o;

        // Enum constants are singletons, so comparing by identity is the same as comparing by
        // value.
        return this.emojiName == that.emojiName;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both depend only on emojiName.
        return emojiName.hashCode();
    }

    @Override
    public String toString() {
        // Prints the constant's name, for example HEARTEYES, and not its key.
        return "EmojiStatus{" +
                "emojiName='" + emojiName.toString() + '\'' +
                '}';
    }

    /**
     * @return hex value of unicode character or null if it's unknown (not represented in this app version) or empty string if unset
     */
    public String toUnicodeChar() {
        // Callers need to tell the empty string returned for UNSET apart from the null returned
        // for UNKNOWN before using the result.
        switch (emojiName) {
            case UNSET:
                return "";
            case UNKNOWN:
                return null;

            case HEARTEYES:
                return "U+1F60D";
            case THINKING:
                return "U+1F914";
            case SMILE:
                return "U+1F60A";
            case SLEEPY:
                return "U+1F634";
            case LAUGHING:
                return "U+1F602";
            case EYEROLL:
                return "U+1F644";
            case COLDSWEAT:
                return "U+1F605";
            case COOL:
                return "U+1F60E";

            case SMIRK:
                return "U+1F60F";
            case ANGELFACE:
                return "U+1F607";
            case NERDY:
                return "U+1F913";
            case SILLY:
                return "U+1F61C";
            case SHY:
                return "U+1F633";

            case ANGRY:
                return "U+1F621";
            case UNAMUSED:
                return "U+1F612";
            case NEUTRAL:
                return "U+1F610";
            case DISAPPOINTED:
                return "U+1F61E";
            case CRY:
                return "U+1F622";

            case FIRE:
                return "U+1F525";
            case POOP:
                return "U+1F4A9";
            case SKULL:
                return "U+1F480";

            case MONKEYSEE:
                return "U+1F648";
            case MONKEYSPEAK:
                return "U+1F64A";
            case MONKEYHEAR:
                return "U+1F649";

            case ALIEN:
                return "U+1F47D";
            case GHOST:
                return "U+1F47B";
            case SPACECREATURE:
                return "U+1F47E";

            case HEART:
                return "U+2764";
            case BROKENHEART:
                return "U+1F494";

            case FLEX:
                return "U+1F4AA";
            case PEACE:
                return "U+270C";
            case OK:
                return "U+1F44C";
            case MIDDLEFINGER:
                return "U+1F595";
            case FINGERSCROSSED:
                return "U+1F91E";
            case PUNCH:
                return "U+1F44A";
            case WAVE:
                return "U+1F44B";
            case CLAP:
                return "U+1F44F";
            case DANCER:
                return "U+1F483";

            case PIZZA:
                return "U+1F355";
            case HAMBURGER:
                return "U+1F354";
            case CAKE:
                return "U+1F382";
            case MARTINI:
                return "U+1F378";
            case COFFEE:
                return "U+2615";
            case BEER:
                return "U+1F37A";

            case HOUSE:
                return "U+1F3E0";

            case ONEHUNDRED:
                return "U+1F4AF";
            case PALMTREE:
                return "U+1F3DD";
            case GRADCAP:
                return "U+1F393";
            case CONFETTI:
                return "U+1F389";
            case FLOWERS:
                return "U+1F490";

            case MIC:
                return "U+1F3A4";
            case GUITAR:
                return "U+1F3B8";
            case FILM:
                return "U+1F3A5";

            case CAT:
                return "U+1F431";
            case DOG:
                return "U+1F436";
            case PANDA:
                return "U+1F43C";
            case HAMSTER:
                return "U+1F439";
            case RABBIT:
                return "U+1F430";

            case BOWLING:
                return "U+1F3B3";
            case BASKETBALL:
                return "U+1F3C0";
            case FOOTBALL:
                return "U+1F3C8";
            case BASEBALL:
                return "U+26BE";
            case SOCCER:
                return "U+26BD";

            // Every current constant has a case above, so this is reached only if a constant is
            // added to Name without a matching case here.
            default:
                throw new IllegalStateException("No unicode character specified for EmojiStatus named: " + emojiName.name());
        }
    }

    /**
     * True for every constant except UNSET and UNKNOWN, which are the same two for which
     * toUnicodeChar returns no code point.
     */
    public boolean hasEmojiSet() {
        if (emojiName != Name.UNKNOWN && emojiName != Name.UNSET) {
            return true;
        }
        return false;
    }
}
