/*
 * Holds regex constants and checks built on String.matches, which requires the entire string to
 * match. Each check dereferences its argument, so null throws NullPointerException.
 */
package lynx.remix.util;

public class RegexUtils {

    public static final String EMAIL_REGEX = "^[a-zA-Z_0-9\\-+]+(\\.[a-zA-Z_0-9\\-+]+)*@[A-Za-z0-9][A-Za-z0-9\\-]*(\\.[A-Za-z0-9][A-Za-z0-9\\-]*)*(\\.[A-Za-z]{2,})$";
    public static final String HASHTAG_VALIDATION_REGEX = "#[A-Za-z0-9_.]{2,32}\\b";
    public static final String NAME_RESTRICTION_REGEX = "^.*((\\b|[^A-Za-z0-9]+)[Kk][Iil](K(\\b|[^A-Z0-9])|k(\\b|[^a-z0-9]))|(\\b|[^A-Za-z]+)[Pp]+[Ee3]+[Dd]+[Oo0]+(\\b|([Pp]+[Hh]+|[Ff]+)[Ii1]+[Ll1]+[Ee3]+|[^A-Za-z]+)).*$";
    public static final String USERNAME_CHARACTER_REGEX = "^[a-zA-Z_0-9\\.]+$";


    // Check if the email address matches the regular expression
    public static boolean matchesEmailRegex(String email) {
        return email.matches(EMAIL_REGEX);
    }

    public static boolean matchesUsernameFullRegex(String username) {
        // Allows 2 to 20 letters, digits, underscores or dots: "ab" passes, "a" and 21 characters
        // fail.
        return username.matches("^[a-zA-Z_0-9\\.]{2,20}$");
    }

    public static boolean matchesUsernameCharacterRegex(String username) {
        return username.matches("^[a-zA-Z_0-9\\.]+$");
    }

    public static boolean matchesOldPasswordRegex(String password) {
        // At least four characters of any kind except line terminators.
        return password.matches("^.{4,}$");
    }

    public static boolean matchesPasswordRegex(String password) {
        // At least six characters: "12345" fails, "123456" passes.
        return password.matches("^.{6,}$");
    }

    // Check if a name contains a restricted word.
    public static boolean matchesRestrictedNameRegex(String name) {
        return name.matches(NAME_RESTRICTION_REGEX);
    }

    public static boolean matchesHashtagValidationRegex(String name) {
        // Whole-string match, unlike hasTag in PublicGroupsUtil, which finds a tag anywhere.
        return name.matches(HASHTAG_VALIDATION_REGEX);
    }
}
