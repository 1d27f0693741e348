/*
 * Filters edits to a hashtag field so that the text is one leading '#' followed by letters,
 * digits, underscores or dots. Returning null accepts the edit as typed, an empty string drops it,
 * and any other string replaces it.
 */
package lynx.remix.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class HashtagInputFilter implements InputFilter {

    private Pattern hashtagPattern = Pattern.compile( "^[a-zA-Z_0-9\\.]+$" );

    @Override
    public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
        if ( "#".equals( source.toString() ) && dstart == 0
                && !dest.toString().contains( "#" ) ) {
            //entered first character is '#' and no other '#' character exists in the text
            return null;
        } else if ( source.toString().startsWith( dest.toString().substring( dstart, dend ) )
                && PublicGroupsUtil.isValidTag( source.toString() ) ) {
            //this part of the text has been entered as tag
            return null;
        } else if ( dstart == 0 && dest.toString().startsWith( "#" ) ) {
            // At position 0 of text that begins with '#', typed text is dropped. A deletion there
            // puts the '#' back, unless the text is only that '#', in which case the check below
            // lets the deletion through.
            if ( source.toString().length() > 0 ) {
                return "";
            } else if ( dest.toString().length() != 1 ) {
                return "#";
            }
        }

        // Any '#' or other disallowed character rejects the whole source. An empty source also
        // fails the pattern, but returning "" for a deletion still removes the text.
        if ( !hashtagPattern.matcher( source ).matches() ) {
            return "";
        } else if ( !source.toString().contains( "#" ) && source.toString().length() > 0 &&
                dest.toString().length() == 0 ) {
            // Typing into an empty field prepends '#', so entering abc yields #abc.
            return "#" + source.toString();
        } else {
            return null;
        }
    }
}
