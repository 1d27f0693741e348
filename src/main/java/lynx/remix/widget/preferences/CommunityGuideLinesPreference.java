/*
 * Supplies UrlPreference with the community guidelines address, read from a string resource on
 * every call, for it to open.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;

import lynx.remix.R;

/** Opens the community guidelines. */
public class CommunityGuideLinesPreference extends UrlPreference {
    public CommunityGuideLinesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getUrl() {
        return getContext().getString(R.string.web_community_guidelines_url);
    }
}
