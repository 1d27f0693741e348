/*
 * Switch for notification sound that defaults to on when no value is stored yet.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.clientmetrics.model.Clientmetrics;

public class NotifySoundPreference extends KikSwitchPreference
{

    public NotifySoundPreference(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.switchPreferenceStyle);
    }

    public NotifySoundPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle, Clientmetrics.ClientMetricsSettingsUsedType.NOTIFY_SOUND);
        setDefaultValue(true);
    }

    /**
     * Returning true accepts every change, so the base preference stores the new value and this
     * class adds no side effects.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        return true;
    }
}
