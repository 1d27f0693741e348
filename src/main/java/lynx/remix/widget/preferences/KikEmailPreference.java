/*
 * Shows the signed-in user's email in a settings row and opens the email-editing screen when the
 * row is tapped. provideCoreComponent must run before the row is bound, because it fills
 * _userProfile and subscribes to profile updates. Each update posts notifyChanged on the bound
 * view so that the row rebinds with the new email. onPrepareForRemoval drops that subscription,
 * and clicks reach onPreferenceClick through the wrapper listener installed by KikPreference.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.EventHub;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IUserProfile;

import lynx.remix.R;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.settings.EditEmailFragment;

public class KikEmailPreference extends KikPreference {
    protected @Inject ICommunication _communication;
    protected @Inject IUserProfile _userProfile;

    private EventHub eventHub;

    public KikEmailPreference(Context context, AttributeSet attrs) {
        // Passing null as the usage type means rows built with this constructor record no
        // setting-used metric on click; rows built with the constructor below record the
        // CHANGE_EMAIL type.
        super(context, attrs, null);
        initialize();
    }

    public KikEmailPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, Clientmetrics.ClientMetricsSettingsUsedType.CHANGE_EMAIL);
        initialize();
    }

    private void initialize() {
        setLayoutResource(R.layout.preference_layout_modal);
        eventHub = new EventHub();
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);

        // Updates that arrive before the first bind are dropped, because there is no view to post
        // on yet; posting runs notifyChanged on the view's UI thread.
        eventHub.attach(_userProfile.profileDataUpdated(), (from, v) -> {
            View view = getPrefView();
            if(view != null) {
                view.post(() -> notifyChanged());
            }
        });
    }

    @Override
    protected void onPrepareForRemoval() {
        super.onPrepareForRemoval();
        eventHub.detachAll();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        UserProfileData userProfile = _userProfile.getProfileData();

        // The text stays unchanged when the layout lacks this view or no profile data is loaded
        // yet.
        TextView currentText = (TextView) view.findViewById(R.id.preference_current);
        if(currentText != null && userProfile != null)
            currentText.setText(userProfile.email);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        KActivityLauncher.makeDescriptor(
            new EditEmailFragment.FragmentBundle(),
            getContext()
        ).startForResult();

        // Returning false makes the KikPreference wrapper report false as well, since the default
        // listener it also consults returns false.
        return false;
    }
}
