/*
 * Regex helpers that split a base64 data URI into its payload or its MIME part.
 */
package kik.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtil {

    /**
     * Returns everything after "base64,", or null if the input is not a data URI. Example:
     * "data:image/png;base64,AAAA" gives "AAAA".
     */
    public static String parseDataUri(String dataUri) {
        if (dataUri == null) {
            return null;
        }

        final String base64Regex = "^data:.*base64,(.*)";
        Pattern p = Pattern.compile(base64Regex);
        Matcher m = p.matcher(dataUri);
        return (m.matches() ? m.group(1) : null);
    }

    public static String parseMimeTypeFromDataUri(String dataUri) {
        if (dataUri == null) {
            return null;
        }


        // The reluctant group keeps everything up to "base64,", including any separator. Example:
        // "data:image/png;base64,AAAA" gives "image/png;".
        final String mimeTypeRegex = "^data:(.*?)base64,(.*)";
        Pattern p = Pattern.compile(mimeTypeRegex);
        Matcher m = p.matcher(dataUri);
        return (m.matches() ? m.group(1) : null);
    }
}
