package lynx.remix.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlafen.remix.smileys.ClickableSmileySpan;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.util.UsernameMentionUtil;

// Cleaned up Linkify implementation.
public class CleanLinkify {
    /**
     * Bit field indicating that web URLs should be matched in {@link #addLinks}.
     * @see android.text.util.Linkify#WEB_URLS
     */
    public static final int WEB_URLS = 1;
    /**
     * Bit field indicating that email addresses should be matched in {@link #addLinks}.
     * @see android.text.util.Linkify#EMAIL_ADDRESSES
     */
    public static final int EMAIL_ADDRESSES = 1 << 1;
    /**
     * Bit field indicating that phone numbers should be matched in {@link #addLinks}.
     * @see android.text.util.Linkify#PHONE_NUMBERS
     */
    public static final int PHONE_NUMBERS = 1 << 2;
    /**
     * Bit field indicating that map addresses should be matched in {@link #addLinks}.
     * @see android.text.util.Linkify#MAP_ADDRESSES
     */
    public static final int MAP_ADDRESSES = 1 << 3;
    /**
     * Bit field indicating that usernames should be matched in {@link #addLinks}.
     */
    public static final int MAP_USERNAMES = 1 << 4;
    /**
     * Bit mask indicating that all available link matching algorithms should be used in
     * {@link #addLinks}.
     * @see android.text.util.Linkify#ALL
     */
    public static final int ALL = 31;


    public interface MatchFilter {
        /**
         * Examines the character span matched by the pattern and determines if the match
         * should be turned into an actionable link.
         *
         * @param s     The body of text against which the pattern
         *              matched.
         * @param start The index of the first character in s that was
         *              matched by the pattern - inclusive.
         * @param end   The index of the last character in s that was
         *              matched - exclusive.
         * @return Whether this match should be turned into a link.
         */
        public boolean acceptMatch(CharSequence s, int start, int end);
    }

    /**
     * Transforms matched text before it is turned into a URL.
     */
    public static interface TransformFilter {
        /**
         * Returns the text to use in place of the match. makeUrl then adds a scheme prefix if the
         * result has none.
         */
        public String transformUrl(final Matcher match, String url);
    }

    /**
     * Matches any run of 200 or more non-whitespace characters.
     */
    private static final Pattern longTokenPattern = Pattern.compile("[^\\s]{200,}");
    /**
     * Rejects a match that directly follows '@', so the host part of user@host text does not
     * become a separate web link. A match at offset 0 is always accepted.
     */
    public static final MatchFilter sUrlMatchFilter = new MatchFilter() {
        @Override
        public final boolean acceptMatch(CharSequence s, int start, int end) {
            if (start == 0) {
                return true;
            }
            char c = s.charAt(start - 1);
            return c != '@';
        }
    };
    public static final MatchFilter sPhoneNumberMatchFilter = new MatchFilter() {
        @Override
        public final boolean acceptMatch(CharSequence s, int start, int end) {
            // This checks the length of the whole text, not the match: any text of 30 or more
            // characters gets no phone links at all.
            if(s.length() >= 30) {
                return false;
            }
            // Accepts as soon as five digits are seen inside the match. "555-12" passes; "12-34"
            // has only four digits and does not.
            int digits = 0;
            int i = start;
            while (i < end) {
                if (Character.isDigit(s.charAt(i))) {
                    if (++digits >= 5) {
                        return true;
                    }
                }
                i++;
            }
            return false;
        }
    };
    /**
     * The link target comes from digitsAndPlusOnly rather than the raw matched text, before "tel:"
     * is added.
     */
    public static final TransformFilter sPhoneNumberTransformFilter = new TransformFilter() {
        @Override
        public final String transformUrl(final Matcher matcher, String url) {
            return Patterns.digitsAndPlusOnly(matcher);
        }
    };

    /**
     * Scans the text of the provided Spannable and turns all occurrences
     * of the link types indicated in the mask into clickable links.
     * Existing URLSpans are removed first. If a pattern is provided, links
     * are also added for each chunk of text that matches the pattern.
     *
     * @param text      Spannable whose text is to be marked-up with
     *                  links.
     * @param usePattern Optional extra pattern to match.
     * @param useProtocols Prefixes used for matches of usePattern.
     * @param mask      Mask to define which kinds of links will
     *                  be generated.
     * @param linkClickListener The linkClickListener for the listenable spans
     * @return True if at least one link is found and applied.
     */
    public static final boolean addLinks(Spannable text, Pattern usePattern, String[] useProtocols, int mask, ListenableSpan.LinkClickListener linkClickListener) {
        // A zero mask returns before old URLSpans are removed, so existing links are left
        // untouched.
        if (mask == 0) {
            return false;
        }

        URLSpan[] old = text.getSpans(0, text.length(), URLSpan.class);

        // Only URLSpan instances are removed; other clickable spans already on the text remain.
        for (int i = old.length - 1; i >= 0; i--) {
            text.removeSpan(old[i]);
        }

        ArrayList<LinkMatch> links = new ArrayList<LinkMatch>();

        if ((mask & WEB_URLS) != 0) {
            collectFilteredMatches(links, text, Patterns.WEB_URL, new String[]{"http://", "https://", "card://", "cards://", "kik://", "rtsp://"},
                    CleanLinkify.sUrlMatchFilter, null);
        }

        if ((mask & EMAIL_ADDRESSES) != 0) {
            collectMatches(links, text, Patterns.EMAIL_ADDRESS, new String[]{"mailto:"},
                    null, null);
        }

        if ((mask & PHONE_NUMBERS) != 0) {
            collectMatches(links, text, Patterns.PHONE, new String[]{"tel:"}, CleanLinkify.sPhoneNumberMatchFilter, CleanLinkify.sPhoneNumberTransformFilter);
        }

        if ((mask & MAP_USERNAMES) != 0) {
            collectMatches(links, text, UsernameMentionUtil.USERNAME_LINKIFY_REGEX, new String[]{"@"}, null, null);
        }

        if ((mask & MAP_ADDRESSES) != 0) {
            collectGeoAddresses(links, text);
        }

        if (usePattern != null) {
            collectPatternMatches(links, text, usePattern, useProtocols);
        }

        // Matches from every pass are collected before any span is set, so overlaps between
        // different link kinds are resolved once, here.
        removeOverlaps(links);

        if (links.size() == 0) {
            return false;
        }

        for (LinkMatch link : links) {
            // Every link gets a ListenableSpan wired to the same listener, using the prefixed URL
            // as its target.
            applySpan(link.url, link.start, link.end, text, new ListenableSpan(link.url, linkClickListener));
        }

        return true;
    }
    /**
     * Scans the text of the provided TextView and turns all occurrences
     * of the link types indicated in the mask into clickable links.
     * If links are found, this method installs an appropriate movement method
     * for following links if one has not already been installed.
     *
     * @param text      TextView whose text is to be marked-up with links.
     * @param mask      Mask to define which kinds of links will be generated.
     * @return True if at least one link is found and applied.
     */
    public static final boolean addLinks(TextView text, Pattern pattern, String[] protocolsToAdd, int mask, ListenableSpan.LinkClickListener linkClickListener) {
        if (mask == 0) {
            return false;
        }

        CharSequence t = text.getText();

        // Spannable text is marked up in place, so no setText is needed. Any other text is copied
        // and set back only when a link was added.
        if (t instanceof Spannable) {
            if (addLinks((Spannable) t, pattern, protocolsToAdd, mask, linkClickListener)) {
                attachWebLinkMovement(text);
                return true;
            }
            return false;
        } else {
            SpannableString s = SpannableString.valueOf(t);

            if (addLinks(s, pattern, protocolsToAdd, mask, linkClickListener)) {
                attachWebLinkMovement(text);
                text.setText(s);

                return true;
            }

            return false;
        }
    }

    /**
     * If the string contains smileys, then set it to be linkified.
     * @return true if the smiley movement is set.
     */
    public static boolean linkifySmileys(TextView text) {
        if (text == null) {
            return false;
        }
        CharSequence t = text.getText();
        if (t instanceof Spannable) {
            Spannable s = (Spannable) t;
            if (s.getSpans(0, s.length(), ClickableSmileySpan.class).length > 0) {
                attachSmileyMovement(text);
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any other movement method, a smiley one included, but only when the view has links
     * clickable.
     */
    private static void attachWebLinkMovement(TextView text) {
        MovementMethod m = text.getMovementMethod();
        if ((m == null || !(m instanceof WebLinkMovementMethod)) && text.getLinksClickable()) {
            text.setMovementMethod(WebLinkMovementMethod.getInstance());
        }
    }

    /**
     * Installs the smiley movement method unless one is already set; this replaces a web link
     * movement method.
     */
    private static void attachSmileyMovement(TextView text) {
        MovementMethod m = text.getMovementMethod();
        if ((m == null || !(m instanceof SmileyLinkMovementMethod))) {
            text.setMovementMethod(SmileyLinkMovementMethod.getInstance());
        }
    }

    /**
     * Applies a regex to the text of a TextView turning the matches into
     * links.  If links are found, this method installs an appropriate movement method
     * for following links if one has not already been installed.
     *
     * @param text        TextView whose text is to be marked-up with links.
     * @param pattern     Regex pattern to be used for finding links.
     * @param protocolsToAdd Prefix added to matches that do not already start with it.
     */
    public static void addLinks(TextView text, Pattern pattern, String protocolsToAdd) {
        addLinks(text, pattern, protocolsToAdd, null, null);
    }

    /**
     * Applies a regex to the text of a TextView turning the matches into
     * links.  If links are found, this method installs an appropriate movement method
     * for following links if one has not already been installed.
     *
     * @param text        TextView whose text is to be marked-up with links.
     * @param pattern     Regex pattern to be used for finding links.
     * @param protocolsToAdd Prefix added to matches that do not already start with it.
     * @param matchFilter The filter that is used to allow the client code
     *                    additional control over which pattern matches are
     *                    to be converted into links.
     * @param transformer Filter to apply to the matched text before urls are merged into the link.
     */
    public static void addLinks(TextView text, Pattern pattern, String protocolsToAdd, MatchFilter matchFilter, TransformFilter transformer) {
        // Always works on a copy, and calls setText only if at least one match was linked.
        SpannableString spannable = SpannableString.valueOf(text.getText());

        if (addLinks(spannable, pattern, protocolsToAdd, matchFilter, transformer)) {
            text.setText(spannable);
            attachWebLinkMovement(text);
        }
    }

    /**
     * Applies a regex to a Spannable turning the matches into
     * links.
     *
     * @param spannable   Spannable whose text is to be marked-up with
     *                    links.
     * @param pattern     Regex pattern to be used for finding links.
     * @param protocolsToAdd Prefix added to matches that do not already start with it.
     * @return True if at least one link is found and applied.
     */
    public static boolean addLinks(Spannable spannable, Pattern pattern, String protocolsToAdd) {
        return CleanLinkify.addLinks(spannable, pattern, protocolsToAdd, null, null);
    }

    /**
     * Applies a regex to a Spannable turning the matches into
     * links.
     *
     * @param spannable   Spannable whose text is to be marked-up with
     *                    links.
     * @param pattern     Regex pattern to be used for finding links.
     * @param protocolToAdd Prefix added to matches that do not already start with it;
     *                    it is lower-cased first.
     * @param matchFilter The filter that is used to allow the client code
     *                    additional control over which pattern matches are
     *                    to be converted into links.
     * @param transformer Filter to apply to the matched text before urls are merged into the link.
     * @return True if at least one link is found and applied.
     */
    public static boolean addLinks(Spannable spannable, Pattern pattern, String protocolToAdd, MatchFilter matchFilter, TransformFilter transformer) {
        // A null protocol becomes an empty prefix, which every match already starts with, so the
        // URL stays as matched. Unlike the mask-based version, old URLSpans are not removed first.
        String prefix = (protocolToAdd == null) ? "" : protocolToAdd.toLowerCase();
        Matcher m = pattern.matcher(spannable);
        boolean hasMatches = false;

        while (m.find()) {
            int start = m.start();
            int end = m.end();
            boolean allowed = true;

            if (matchFilter != null) {
                allowed = matchFilter.acceptMatch(spannable, start, end);
            }

            if (allowed) {
                String url = makeUrl(m.group(0), new String[]{prefix}, m, transformer);
                // A plain URLSpan here rather than a ListenableSpan, so no link listener is
                // involved.
                applySpan(url, start, end, spannable, new URLSpan(url));
                hasMatches = true;
            }
        }

        return hasMatches;
    }

    private static void applySpan(String url, int start, int end, Spannable text, ClickableSpan span) {
        // The span is exclusive at both ends, so text typed directly before or after a link does
        // not become part of it.
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String makeUrl(String url, String[] prefixes, Matcher m, TransformFilter filter) {
        if (filter != null) {
            url = filter.transformUrl(m, url);
        }

        boolean hasPrefix = false;

        for (int i = 0; i < prefixes.length; i++) {
            if (url.regionMatches(true, 0, prefixes[i], 0, prefixes[i].length())) {
                hasPrefix = true;

                // Fix capitalization if necessary
                if (!url.regionMatches(false, 0, prefixes[i], 0, prefixes[i].length())) {
                    url = prefixes[i] + url.substring(prefixes[i].length());
                }

                break;
            }
        }

        if (!hasPrefix && prefixes.length > 0) {
            url = prefixes[0] + url;
        }

        return url;
    }

    /**
     * Same as collectMatches, except that one run of 200 or more non-whitespace characters
     * anywhere in s cancels the whole pass, not only that run.
     */
    private static void collectFilteredMatches(final List<LinkMatch> links, Spannable s, Pattern pattern, String[] schemes, MatchFilter matchFilter, TransformFilter transformFilter) {
        // Skip text that contains abnormally long non-whitespace tokens.
        if (CleanLinkify.longTokenPattern.matcher(s).find()) {
            return;
        }
        collectMatches(links, s, pattern, schemes, matchFilter, transformFilter);
    }

    /**
     * Adds one LinkMatch per accepted match. start and end are positions in s, while url may
     * differ from the matched text after the transform and prefix.
     */
    private static void collectMatches(final List<LinkMatch> links, Spannable s, Pattern pattern, String[] schemes, MatchFilter matchFilter, TransformFilter transformFilter) {
        Matcher m = pattern.matcher(s);

        while (m.find()) {
            int start = m.start();
            int end = m.end();

            if (matchFilter != null && !matchFilter.acceptMatch(s, start, end)) {
                continue;
            }

            LinkMatch link = new LinkMatch();
            link.url = makeUrl(m.group(0), schemes, m, transformFilter);
            link.start = start;
            link.end = end;

            links.add(link);
        }
    }

    public static List<String> findAllUrls(String data) {
        return findAllUrls(data, new String[]{"http://", "https://", "rtsp://"});
    }

    public static List<String> findAllUrls(String data, String[] protocolsToAdd) {
        ArrayList<LinkMatch> urls = new ArrayList<LinkMatch>();
        SpannableString input = SpannableString.valueOf(data);
        collectFilteredMatches(urls, input, Patterns.WEB_URL, protocolsToAdd, sUrlMatchFilter, null);
        final List<String> urlStrings = new ArrayList<String>(urls.size());
        for (LinkMatch urlMatch : urls) {
            urlStrings.add(urlMatch.url);
        }
        return (urlStrings);
    }

    /**
     * WebView.findAddress returns only the first address, so the text is cut after each hit and
     * base tracks how far it has moved. Example: an address of length 20 found at 10 gives 10..30
     * and base 30; a next hit at 5 in the rest becomes 35..35 plus its length.
     */
    private static void collectGeoAddresses(ArrayList<LinkMatch> addresses, Spannable s) {
        String worktext = s.toString();
        String addr;
        int base = 0;

        while ((addr = WebView.findAddress(worktext)) != null) {
            int start = worktext.indexOf(addr);

            if (start < 0) {
                break;
            }

            LinkMatch item = new LinkMatch();
            int end = start + addr.length();

            item.start = base + start;
            base += end;
            item.end = base;
            worktext = worktext.substring(end);

            String encodedAddr;

            try {
                encodedAddr = URLEncoder.encode(addr, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // worktext has already moved past this address, so skipping it cannot loop
                // forever.
                continue;
            }

            item.url = "geo:0,0?q=" + encodedAddr;
            addresses.add(item);
        }
    }


    private static void collectPatternMatches(ArrayList<LinkMatch> results, Spannable text, Pattern pattern, String[] possibleProtocols) {
        // Null protocols mean no prefix, so makeUrl keeps the matched text as is.
        if (possibleProtocols == null) {
            possibleProtocols = new String[0];
        }

        String textStr = text.toString();
        Matcher m = pattern.matcher(text);

        while (m.find()) {
            int start = m.start();
            int end;

            if (start < 0) {
                break;
            }

            LinkMatch thisEntry = new LinkMatch();
            end = m.end();

            thisEntry.start = start;
            thisEntry.end = end;
            thisEntry.url = makeUrl(textStr.substring(start, end), possibleProtocols, null, null);
            results.add(thisEntry);
        }
    }
    /**
     * Sorts by start, putting the longer link first when starts are equal, then walks adjacent
     * pairs. A link inside the previous one is dropped; of two partly overlapping links, the
     * shorter is dropped. Two partly overlapping links of equal length are both kept. Example:
     * [0,10) and [5,20) drops [0,10), since 15 > 10.
     */
    private static void removeOverlaps(ArrayList<LinkMatch> links) {
        if (links.size() == 0) {
            return;
        }

        Collections.sort(links, new Comparator<LinkMatch>() {
            @Override
            public final int compare(LinkMatch link1, LinkMatch link2) {
                if (link1.start < link2.start) {
                    return -1;
                } else if (link1.start > link2.start) {
                    return 1;
                } else if (link1.end < link2.end) {
                    return 1;
                } else if (link1.end > link2.end) {
                    return -1;
                } else {
                    return 0;
                }
            }

            @Override
            public final boolean equals(Object o) {
                // Shouldn't matter for Collection.sort()
                return false;
            }
        });

        int len = links.size();
        int i = 0;

        while (i < len - 1) {
            LinkMatch a = links.get(i);
            LinkMatch b = links.get(i + 1);
            int remove = -1;

            if (a.start <= b.start && a.end > b.start) {
                if (b.end <= a.end) {
                    remove = i + 1; // Second one inside the first
                } else if (a.end - a.start > b.end - b.start) {
                    remove = i + 1; // First one is longer
                } else if (a.end - a.start < b.end - b.start) {
                    remove = i; // Second one is longer
                }

                if (remove != -1) {
                    links.remove(remove);
                    len--;
                    // i is not advanced, so the new pair at position i is checked again after the
                    // removal.
                    continue;
                }
            }
            i++;
        }
    }
}
