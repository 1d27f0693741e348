package lynx.remix.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The patterns that turn parts of a message into links: web addresses, e-mail addresses and phone
 * numbers as the platform finds them, and public group hashtags.
 */
public class Patterns {
    public static final Pattern WEB_URL = android.util.Patterns.WEB_URL;
    public static final Pattern EMAIL_ADDRESS = android.util.Patterns.EMAIL_ADDRESS;
    public static final Pattern PHONE = android.util.Patterns.PHONE;
    public static final Pattern HASHTAGS = Pattern.compile(RegexUtils.HASHTAG_VALIDATION_REGEX);

    /** The matched text with everything but digits and '+' left out, e.g. "+1 (555) 010-99" gives "+155501099". */
    public static String digitsAndPlusOnly(Matcher matcher) {
        StringBuilder buffer = new StringBuilder();
        String matching = matcher.group();
        for (int i = 0; i < matching.length(); i++) {
            char character = matching.charAt(i);
            if (character == '+' || Character.isDigit(character)) {
                buffer.append(character);
            }
        }
        return buffer.toString();
    }
}
