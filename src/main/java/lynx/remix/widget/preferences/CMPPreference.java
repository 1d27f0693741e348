package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import ai.brireno.medialabcmp.BrireNoCmp;
import ai.brireno.medialabcmp.CmpListener;

/** Opens the privacy consent screen of the ads, where the user gives or takes back consent. */
public class CMPPreference extends KikPreference {
    public CMPPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // the library loads the user's consent page again, then opens its screen
        if (BrireNoCmp.INSTANCE.consentUrlAvailable()) {
            BrireNoCmp.INSTANCE.showConsentActivityImmediately(getContext(), new CmpListener() {
                @Override
                public void onConsentActivityDisplayed() {
                }

                @Override
                public void onConsentActivityError(Integer errorCode, String errorMessage) {
                }

                @Override
                public void onConsentStatusChanged(String consentData) {
                }
            });
        }
        return true;
    }
}
