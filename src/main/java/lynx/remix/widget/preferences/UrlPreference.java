package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

/** A settings row that opens a web page of the app (help, guidelines) in the browser. */
abstract class UrlPreference extends KikPreference {
    UrlPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract String getUrl();

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
        getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
