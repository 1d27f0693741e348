package lynx.remix.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;

import lynx.remix.util.Preferences;

/** Whether videos in chats play by themselves (kept under Preferences.AUTOPLAY_VIDEO). */
public class AutoplayVideoPreference extends KikSwitchPreference {
    public AutoplayVideoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(Preferences.AUTOPLAY_VIDEO);
        setDefaultValue(true);
    }
}
