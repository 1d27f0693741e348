package kik.core.util;

/**
 * The parser of the app's built-in text smileys: each text is a smiley category (the text its smiley replaces),
 * written in upper case as the categories are looked up.
 */
public class SmileyParser extends KikSmileyParser {

    private static final String[] SMILEY_TEXTS = {
            ":)", ":(", ";)", ":P", ":D", ":O", ":'(", ":|", ":/", ":*", "<3", "B)", ":$", ":@", "O:)", ">:)"
    };

    public SmileyParser() {
        super(SMILEY_TEXTS);
    }

    /** A copy of the built-in smiley texts, in their fixed order (a category's index is its place here). */
    public static String[] getSmileyTexts() {
        return SMILEY_TEXTS.clone();
    }
}
