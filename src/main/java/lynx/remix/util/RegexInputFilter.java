/*
 * Input filter that rejects an edit unless the incoming text fully matches the pattern.
 */
package lynx.remix.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter {

    private Pattern pattern;

    public RegexInputFilter(String regex) {
        this(Pattern.compile(regex));
    }

    public RegexInputFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {
        // With no pattern every edit is kept; returning null tells the framework to accept the
        // change unaltered.
        if (pattern == null)
            return null;
        Matcher matcher = pattern.matcher(source);
        if (!matcher.matches())
            return "";
        return null;
    }

}
