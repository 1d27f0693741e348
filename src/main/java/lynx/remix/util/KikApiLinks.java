package lynx.remix.util;

import java.util.regex.Pattern;

/**
 * Links into this app's platform API inside message text: "native://..." links, which are opened by the app that
 * registered the scheme (see KikNavigator), not in the browser.
 */
public class KikApiLinks {

    private static final String[] LINK_SCHEMES = new String[]{"native://"};

    private static final Pattern API_LINK_PATTERN = Pattern.compile("native://[^\\s]+", Pattern.CASE_INSENSITIVE);

    private KikApiLinks() {
    }

    public static Pattern getApiLinkPattern() {
        return API_LINK_PATTERN;
    }

    public static String[] getLinkSchemes() {
        return LINK_SCHEMES.clone();
    }
}
