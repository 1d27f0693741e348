package lynx.remix.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;

import lynx.remix.util.Preferences;

/** Whether videos in chats are fetched before they are played (kept under Preferences.PREFETCH_VIDEO). */
public class KikVideoPrefetchPreference extends KikSwitchPreference {
    public KikVideoPrefetchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(Preferences.PREFETCH_VIDEO);
        setDefaultValue(true);
    }
}
