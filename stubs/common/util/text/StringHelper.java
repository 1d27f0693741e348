// Stand-in for common.util.text.StringHelper, an outside string helper that no registry serves and whose source is
// not to be had: ContentUri.getUrl passes its url through transform. Nothing in the calling code says how the text
// is to change, so this keeps it as it is (null stays null).
package common.util.text;

public final class StringHelper {
    private StringHelper() {
    }

    public static String transform(String text) {
        return text;
    }
}
