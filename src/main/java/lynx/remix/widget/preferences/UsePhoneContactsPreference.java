/*
 * Switch bound to the address-book integration's opt-in state rather than shared preferences; each
 * change calls the integration.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;

/** Whether the phone's contacts are matched with the people using the app (address book matching). */
public class UsePhoneContactsPreference extends KikSwitchPreference {
    @Inject
    protected IAddressBookIntegration _addressBookIntegration;

    public UsePhoneContactsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With persistence off, the framework keeps no stored copy that could disagree with the
        // integration.
        setPersistent(false);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
        // Runs right after injection; until then the switch shows its default.
        setChecked(_addressBookIntegration.legacyIsOptIn());
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Any value other than TRUE, null included, leads to opt-out.
        if (Boolean.TRUE.equals(newValue)) {
            // Both calls are given null as their argument.
            _addressBookIntegration.setOptIn(null);
        } else {
            _addressBookIntegration.setOptOut(null);
        }
        return true;
    }
}
