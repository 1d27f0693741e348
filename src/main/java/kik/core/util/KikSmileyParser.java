package kik.core.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Finds the text smileys (such as ":)") in a text. Matching ignores case, and where two smileys start at the
 * same place the longer one wins; matches never overlap.
 */
public class KikSmileyParser {

    /** One smiley found in a text: the smiley's text as written there, and where it is. */
    public static class Match {
        private final String smiley;
        private final int start;
        private final int end;

        public Match(String smiley, int start, int end) {
            this.smiley = smiley;
            this.start = start;
            this.end = end;
        }

        public String getSmiley() {
            return smiley;
        }

        public int getStart() {
            return start;
        }

        /** Exclusive. */
        public int getEnd() {
            return end;
        }
    }

    private final String[] smileys;

    public KikSmileyParser(String[] smileyTexts) {
        smileys = new String[smileyTexts.length];
        for (int i = 0; i < smileyTexts.length; i++) {
            smileys[i] = smileyTexts[i].toUpperCase(Locale.US);
        }
        // Longest first, so that ":-)" is taken before ":-" could be.
        Arrays.sort(smileys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
    }

    /** The smileys of cs from left to right; none for null. */
    public Match[] getAllMatches(CharSequence cs) {
        List<Match> matches = new ArrayList<>();
        if (cs == null) {
            return new Match[0];
        }
        String text = cs.toString();
        int i = 0;
        while (i < text.length()) {
            String found = null;
            for (String smiley : smileys) {
                if (smiley.length() > 0 && text.regionMatches(true, i, smiley, 0, smiley.length())) {
                    found = smiley;
                    break;
                }
            }
            if (found == null) {
                i++;
                continue;
            }
            matches.add(new Match(text.substring(i, i + found.length()), i, i + found.length()));
            i += found.length();
        }
        return matches.toArray(new Match[matches.size()]);
    }
}
