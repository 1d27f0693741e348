/*
 * Gives UrlPreference the help pages' address, read from a string resource on each call, to open.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;

import lynx.remix.R;

/** Opens the help pages. */
public class HelpPreference extends UrlPreference {
    public HelpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getUrl() {
        return getContext().getString(R.string.web_help_url);
    }
}
