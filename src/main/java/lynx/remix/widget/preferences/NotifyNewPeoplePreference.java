/*
 * Shows a switch whose checked state means chats from new people are muted, which is the inverse
 * of the profile's notifyNewPeople flag. onPreferenceChange handles each tap in one of two ways:
 * unmuting goes straight to updateNotifyNewPeople, while muting first asks for confirmation and
 * updates only when the user says yes. updateNotifyNewPeople disables the switch, covers the
 * screen with a progress dialog and sends the inverted flag to the user profile. When the promise
 * settles, it clears the dialog and re-enables the switch. The injected profile and analytics
 * fields must be set through provideCoreComponent before the view is created or a change is
 * handled.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IUserProfile;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikBasicDialog;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;
import lynx.remix.chat.fragment.KikScopedDialogFragment;

public class NotifyNewPeoplePreference extends KikSwitchPreference
{
    /**
     * Source of truth for the switch: its notifyNewPeople flag is read when the view is created
     * and again after each successful save.
     */
    @Inject
    protected IUserProfile _profile;

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IAbManager _abManager;

    public NotifyNewPeoplePreference(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.switchPreferenceStyle);
    }

    public NotifyNewPeoplePreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle, Clientmetrics.ClientMetricsSettingsUsedType.IGNORE_NEW_PEOPLE);
    }

    @Override
    public void provideCoreComponent(CoreComponent s) {
        s.inject(this);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View result = super.onCreateView(parent);
        // Takes the switch state from the profile rather than from the stored preference value,
        // inverted so that checked means muted.
        setChecked(!_profile.getProfileData().notifyNewPeople);
        return result;
    }

    /**
     * An argument of true requests muting, because the value is inverted before it is sent:
     * updateNotifyNewPeople(true) calls changeNotifyNewPeople(false).
     */
    private void updateNotifyNewPeople(boolean notify)
    {
        setEnabled(false); // stop multiple presses
        Promise<UserProfileData> promise = _profile.changeNotifyNewPeople(! notify) ;
        KikDialogFragment dialog = new KikIndeterminateProgressDialog.Builder(getContext())
                .setCancelable(false)
                .setText(KikApplication.getStringFromResource(R.string.updating_))
                .build();
        // This non-cancellable progress dialog stays up until done() replaces it with null.
        getParentFragment().replaceDialog(dialog);
        promise.add(AndroidPromises.postBackListener(getParentFragment(), new PromiseListener<UserProfileData>(){
            @Override
            public void succeeded(UserProfileData value) {
                onSettingsSaved(value);
            }

            @Override
            public void failedOrCancelled(Throwable err) {
                Toast.makeText(getContext(), getParentFragment().getString(R.string.
                        your_request_could_not_be_completed_please_try_again), Toast.LENGTH_SHORT).show();
                _mixpanel.track("Mute New Chats Timed Out")
                        .put("Source","Notification Settings")
                        .forwardToAugmentum().send();

            }

            @Override
            public void done() {
                // Runs after both success and failure, so the dialog is dismissed and the switch
                // re-enabled either way; notifyChanged asks the list to redraw the row.
                getParentFragment().replaceDialog(null);
                setEnabled(true);
                notifyChanged();
                setEnabled(true);

            }

            public void onSettingsSaved(UserProfileData value) {
                Toast.makeText(getContext(), getParentFragment().
                        getString(R.string.settings_saved_successfully), Toast.LENGTH_SHORT).show();
                KikApplication.updateNewMessageNotification(true);
                // Reads the profile again instead of trusting the tap, so the switch ends in
                // whatever state the profile now holds.
                setChecked(!_profile.getProfileData().notifyNewPeople);
            }
        }));
    }

    @Override
    public boolean onPreferenceChange(Preference preference, final Object newValue) {
        // The switch still shows its state from before the tap, so true means new chats are
        // currently muted and this tap unmutes them; the tracked "Mute New Chats" value reports
        // that old state.
        boolean notifyPrefEnabled = ((KikSwitchPreference)preference).isChecked();
        _mixpanel.track("Mute New Chats Tapped")
                .put("Source", "Notification Settings")
                .put("Mute New Chats", notifyPrefEnabled ? "Enabled" : "Disabled")
                .forwardToAugmentum()
                .send();
        // Unmuting needs no confirmation; returning true lets the switch flip at once while the
        // update runs.
        if (notifyPrefEnabled) {
            updateNotifyNewPeople(false);
            _mixpanel.setSuperProperty("Notify For New People", true);
            trackNotifyNewPeopleChanged(true);
            return true;
        } else {
            // Muting needs confirmation first. Example: with notifyNewPeople true the switch is
            // unchecked, and returning false below keeps it unchecked. Only "yes" calls
            // updateNotifyNewPeople(true), which sends false, and after a successful save the
            // switch becomes checked.
            final KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());
            builder.setTitle(R.string.title_mute_new_chats).setMessage(R.string.alert_mute_notify_for_new_people)
                    .setNegativeButton(R.string.title_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getParentFragment().dismissAllDialogs();
                            _mixpanel.track("Mute New Chats Cancelled")
                                    .put("Source", "Notification Settings")
                                    .forwardToAugmentum().send();
                        }
                    })
                    .setPositiveButton(R.string.title_yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getParentFragment().dismissAllDialogs();
                            updateNotifyNewPeople(true);
                            _mixpanel.setSuperProperty("Notify For New People", false);
                            trackNotifyNewPeopleChanged(false);
                            _mixpanel.track("Mute New Chats Confirmed")
                                    .put("Source", "Notification Settings")
                                    .forwardToAugmentum().send();
                        }
                    });
            getParentFragment().show(builder.build(), KikScopedDialogFragment.DialogScope.DialogScopeFragmentModal, "notifyNew");
            return false;
        }
    }
    /**
     * Records the resulting notify setting, which is true when new people will notify again.
     */
    private void trackNotifyNewPeopleChanged(boolean newPref) {
        Mixpanel.MixpanelEvent evt = _mixpanel.track("Notify For New People Changed");
        evt.put("Enabled", newPref);
        evt.forwardToAugmentum().send();
    }
}
