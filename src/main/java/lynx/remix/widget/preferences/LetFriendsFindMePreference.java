/*
 * Mirrors the address-book integration's can-find-current-user flag rather than shared
 * preferences. Persistence is off, the checked state is loaded from the integration right after
 * injection, and each change is written back to it.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;

/** Whether people who have the user's phone number or e-mail may find them. */
public class LetFriendsFindMePreference extends KikSwitchPreference {
    @Inject
    protected IAddressBookIntegration _addressBookIntegration;

    public LetFriendsFindMePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPersistent(false);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
        // Boolean.TRUE.equals treats a null answer as unchecked.
        setChecked(Boolean.TRUE.equals(_addressBookIntegration.canFindCurrentUser()));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast relies on the switch passing a Boolean as its new value.
        _addressBookIntegration.setCanFindCurrentUser((Boolean) newValue);
        return true;
    }
}
