/*
 * On tap, removes all cookies from the WebView cookie store, deletes all web storage data, and
 * then confirms with a toast.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.Toast;

import lynx.remix.R;

/** Clears what the in-app browser kept of the pages visited: cookies and site storage. */
public class WebHistoryPreference extends KikPreference {
    public WebHistoryPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // With a null callback the removal is not awaited, so the toast can appear before it
        // completes.
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        Toast.makeText(getContext(), R.string.web_history_cleared, Toast.LENGTH_SHORT).show();
        return true;
    }
}
