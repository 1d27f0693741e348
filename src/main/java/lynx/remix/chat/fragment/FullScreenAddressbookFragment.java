/*
 * Shows a full-screen prompt asking the user to sync their address book, sends an analytics event
 * at each step, and leaves once the user opts in or out. onCreate injects dependencies, reads the
 * stored phone number and copies the origin from the arguments. onCreateView binds the views, logs
 * the shown event, and reveals a phone-number entry field when no number is known or when a
 * manually set number exists outside registration. The sync button leads, sometimes through a
 * confirmation dialog, to a contacts-permission request; a grant and a denial both call
 * optIn(boolean) and then completeAndExit. The "not now" button and the back key show the opt-out
 * dialog, whose callback exits either at once or after a short "updated" dialog.
 */
package lynx.remix.chat.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.PhonecontactspermissionScreenOpened;
import com.zenlafen.remix.Mixpanel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.util.AbmReminderHelper;
import lynx.remix.util.AddressbookMetricsUtil;
import lynx.remix.util.OptOutCallback;
import lynx.remix.util.StringUtils;
import lynx.remix.util.TelephonyUtils;
import lynx.remix.util.ViewUtils;

public class FullScreenAddressbookFragment extends AddressbookFragmentBase {

    /**
     * Required view; it is made visible only when showPhoneNumberEntry runs.
     */
    @BindView(R.id.abm_opted_out_big_device_phone_number_image)
    View _bigDevicePhoneNumberImage;

    /**
     * Bound optionally, so it stays null when the layout lacks this id.
     */
    @Nullable
    @BindView(R.id.abm_image)
    protected ImageView _abmImage;

    @Nullable
    @BindView(R.id.scroll)
    protected ScrollView _scrollView;

    @BindView(R.id.abm_phone_number_field)
    protected ValidateableInputView _abmPhoneNumberField;

    /**
     * Set through getCoreComponent().inject in onCreate; the members injector also fills the base
     * class's field of the same name from the same provider.
     */
    @Inject
    protected IAddressBookIntegration _addressBookIntegration;

    /**
     * Origin holder filled from the arguments in onCreate; every metric's "Source" and the exit
     * path in completeAndExit read its origin.
     */
    private final FullScreenAddressbookFragment.FragmentBundle fragmentBundle = new FullScreenAddressbookFragment.FragmentBundle();

    /**
     * Number known when the fragment was created, replaced when the phone-state permission yields
     * a device number; trackOptInShown reads it.
     */
    private String phoneNumber;

    /**
     * Reset to false on each onCreateView and set by onResponse, so the phone-permission screen
     * can open at most once per view creation.
     */
    private boolean permissionResponded;

    /**
     * Records the opt-in, then shows a dialog for 1000 ms and exits when its promise completes;
     * timeout is true on the denied path and picks the loading layout, while a grant picks the
     * progress layout.
     */
    protected void optIn(boolean timeout){
        optIn();
        showTimedProgressDialog(getContext(), timeout ? R.layout.simple_loading_dialog : R.layout.simple_progress_dialog, 1000L)
            .add(new PromiseListener<Void>() {
                @Override
                public void done() {
                    FullScreenAddressbookFragment.this.completeAndExit();
                }
            });
    }

    @Override
    protected void optIn(){
        super.optIn();

        final Mixpanel.MixpanelEvent mixpanelEvent = _mixpanel.track("ABM Opt In Confirmed");

        // True whenever the field holds any text, including a number pre-filled by
        // showPhoneNumberEntry or by a permission grant, so it does not prove the user typed it.
        final boolean numberManuallySet = !StringUtils.isNullOrEmpty(_abmPhoneNumberField.getText().toString());

        mixpanelEvent.put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(fragmentBundle.getOrigin()));
        mixpanelEvent.put("Number Manually Set", numberManuallySet);

        // Reminder variant and days since registration are attached only for the reminder origin,
        // as in the other opt-in and opt-out metrics.
        if (FragmentBundle.ORIGIN_REMINDER.equals(fragmentBundle.getOrigin())) {
            mixpanelEvent.put("Reminder Variant", AbmReminderHelper.getReminderDay(getReminderVariant()));
            mixpanelEvent.put("Day", AbmReminderHelper.getDaysSinceRegistration(_storage));
        }

        mixpanelEvent.forwardToAugmentum().send();
    }

    @Override
    protected String getEnteredPhoneNumber(){
        // Raw field text, which may be an empty string when nothing was entered.
        return (_abmPhoneNumberField.getText().toString());
    }


    @OnClick(R.id.sync_contacts_button)
    public void syncContactsButtonOnPress(){
        // When upload permission is FALSE, the contacts request starts only from the dialog's
        // click callback; any other state requests it at once.
        if(_addressBookIntegration.getUserUploadInfoPermissionState() == IAddressBookIntegration.UploadInfoPermissionState.FALSE) {
            showLetFriendsFindMeDialog(getContext(), v -> requestContactsPermission());
        }
        else {
            requestContactsPermission();
        }
    }

    @Override
    protected OptOutCallback getOptOutCallback() {
        return optOutCallback;
    }

    private void requestContactsPermission() {
        // A grant and a denial both end in optIn and exit, differing only in the dialog layout;
        // never-ask-again only shows the settings dialog and does not opt in.
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return FullScreenAddressbookFragment.this.getString(R.string.abm_permission_title);
            }

            @Override
            public String getBody() {
                return FullScreenAddressbookFragment.this.getString(R.string.abm_permission_title);
            }

            @Override
            public String[] getPermissions() {
                return new String[]{Manifest.permission.READ_CONTACTS};
            }

            @Override
            public void onNeverAskAgain() {
                FullScreenAddressbookFragment.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }

            @Override
            public void onPermissionGranted() {
                FullScreenAddressbookFragment.this.optIn(false);
            }

            @Override
            public void onDenied() {
                FullScreenAddressbookFragment.this.optIn(true);
            }
        });
    }

    /**
     * Returned by getOptOutCallback so the opt-out dialog can report the user's choice.
     */
    private OptOutCallback optOutCallback = new OptOutCallback() {
        @Override
        public void optOutConfirmed(boolean wasOptionsChanged) {
            // setOptOut runs before the metric is built, so "Contact Info Upload" reads
            // canFindCurrentUser after the opt-out is stored.
            _addressBookIntegration.setOptOut(fragmentBundle.getOrigin());
            _mixpanel.track("ABM Opt Out Confirmed")
                    .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(fragmentBundle.getOrigin()))
                    .put("Contact Info Upload", _addressBookIntegration.canFindCurrentUser())
                    .forwardToAugmentum()
                    .send();

            // Unchanged options exit at once; changed options log a second event and show the
            // "updated" dialog for 1000 ms before exiting.
            if (!wasOptionsChanged) {
                FullScreenAddressbookFragment.this.completeAndExit();
            } else {
                _mixpanel.track("ABM Opt Out Options Changed")
                        .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(fragmentBundle.getOrigin()))
                        .put("Enabled", _addressBookIntegration.canFindCurrentUser())
                        .forwardToAugmentum()
                        .send();
                FullScreenAddressbookFragment.this.showTimedProgressDialog(getContext(),
                        R.layout.updated_dialog,
                        1000L)
                        .add(new PromiseListener<Void>() {
                            @Override
                            public void done() {
                                FullScreenAddressbookFragment.this.completeAndExit();
                            }
                        });
            }
        }

        @Override
        public void optOutCancelled() {
            // The prompt stays on screen after a cancel, so the opt-in shown event is sent again
            // with the current phone number.
            FullScreenAddressbookFragment.this.trackOptOutCancelled();
            FullScreenAddressbookFragment.this.trackOptInShown(FullScreenAddressbookFragment.this.phoneNumber);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the next line, which reads the injected integration.
        getCoreComponent().inject(this);
        phoneNumber = _addressBookIntegration.getPhoneNumber();
        // onCreateView and every metric read the origin, so the arguments are copied here, before
        // the view is created.
        fragmentBundle.setBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super inflated, so it follows the super call.
        ButterKnife.bind(this, onCreateView);
        permissionResponded = false;

        trackOptInShown(phoneNumber);
        boolean fromRegistration = FragmentBundle.ORIGIN_REGISTRATION.equals(fragmentBundle.getOrigin());
        // && binds tighter than ||. Example: with a manually set number, origin "registration"
        // skips the entry field while origin "chat-list" shows it; an empty number always shows
        // it.
        if (StringUtils.isNullOrEmpty(phoneNumber) || !fromRegistration && _addressBookIntegration.isPhoneNumberManuallySet()) {
            showPhoneNumberEntry();
        }

        return onCreateView;
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return PhonecontactspermissionScreenOpened.builder().build();
    }

    @Nullable
    @OnClick(R.id.not_now_sync_button)
    public void onNotNowButtonClick(){
        showOptOutDialog();
    }

    /**
     * Always consumes the back key and shows the opt-out dialog instead of leaving.
     */
    @Override
    public boolean handleBackPress() {
        showOptOutDialog();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_abm_fullscreen_top_button;
    }

    private String getReminderVariant() {
        // The assigned variant feeds AbmReminderHelper.getReminderDay for reminder metrics.
        return _abManager.getAssignedVariantForExperimentName("abm_reminders");
    }

    /**
     * Triggered by tapping the phone field, which showPhoneNumberEntry makes non-focusable so taps
     * reach its click listener.
     */
    private void requestPhoneNumberPermission() {
        // Once the user has responded to the phone permission request, it is not shown again.
        if (permissionResponded) {
            return;
        }

        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return FullScreenAddressbookFragment.this.getString(R.string.registration_phone_permission_title);
            }

            @Override
            public String getBody() {
                return FullScreenAddressbookFragment.this.getString(R.string.registration_phone_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            }

            @Override
            public void onPermissionGranted() {
                // unbind nulls this field, so a permission result that arrives after the view is
                // gone is ignored.
                if (_abmPhoneNumberField == null) {
                    return;
                }

                final String phoneNumber = TelephonyUtils.getFormattedUserPhone(FullScreenAddressbookFragment.this.getContext());
                // An empty device number falls through to onDenied, which opens manual entry.
                if (!StringUtils.isNullOrEmpty(phoneNumber)) {
                    _addressBookIntegration.setPhoneNumber(phoneNumber, false);
                    FullScreenAddressbookFragment.this.phoneNumber = phoneNumber;
                    _abmPhoneNumberField.setText(phoneNumber);
                    // Locks the field once a device number is filled in.
                    _abmPhoneNumberField.lock();
                } else {
                    onDenied();
                }
            }

            @Override
            public void onNeverAskAgain() {
                // The settings dialog is shown and manual entry is still opened through onDenied.
                FullScreenAddressbookFragment.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
                onDenied();
            }

            @Override
            public void onDenied() {
                if (_abmPhoneNumberField == null) {
                    return;
                }
                _abmPhoneNumberField.unlock();
                // The keyboard request is posted to the field's message queue, so it runs after
                // the current UI work finishes.
                _abmPhoneNumberField.post(() -> _abmPhoneNumberField.showKeyboard(FullScreenAddressbookFragment.this, true));
            }

            @Override
            public void onResponse() {
                // Any response sets the flag, so a later tap on the field does nothing.
                FullScreenAddressbookFragment.this.permissionResponded = true;
            }
        });
    }

    private void showOptOutDialog() {
        // Uses the phone field's context, so the views must already be bound.
        KikDialogFragment dialog = getOptOutDialog(_abmPhoneNumberField.getContext()).asDialog();

        final Mixpanel.MixpanelEvent optOutShownMetric = getOptOutShownMetric();

        if (FragmentBundle.ORIGIN_REMINDER.equals(fragmentBundle.getOrigin())) {
            optOutShownMetric.put("Reminder Variant", AbmReminderHelper.getReminderDay(getReminderVariant()));
            optOutShownMetric.put("Day", AbmReminderHelper.getDaysSinceRegistration(_storage));
        }

        optOutShownMetric.forwardToAugmentum().send();

        // Replaces whatever dialog is currently shown.
        replaceDialog(dialog);
    }

    /**
     * Common exit for every opt-in and opt-out path.
     */
    private void completeAndExit() {
        final String origin = fragmentBundle.getOrigin();
        if (FragmentBundle.ORIGIN_REMINDER.equals(origin)) {
            // A reminder origin stores that the reminder was seen.
            _storage.putBoolean("kik.abm_reminder_seen", true);
        }
        if (FragmentBundle.ORIGIN_REGISTRATION.equals(origin) || FragmentBundle.ORIGIN_LOGIN.equals(origin)) {
            // Only registration and login origins open the conversations screen; the others just
            // finish.
            startFragmentForResult(new KikConversationsFragment.FragmentBundle().setOriginRegistration());
        }
        // Clears the current dialog before the fragment finishes.
        replaceDialog(null);
        finish();
    }

    private void trackOptOutCancelled() {
        _mixpanel.track("ABM Opt Out Cancelled")
                .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(fragmentBundle.getOrigin()))
                .forwardToAugmentum()
                .send();
    }

    private void trackOptInShown(final String existingPhoneNumber) {
        final Mixpanel.MixpanelEvent event = _mixpanel.track("ABM Opt In Shown");
        event.put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(fragmentBundle.getOrigin()));
        if (FragmentBundle.ORIGIN_REMINDER.equals(fragmentBundle.getOrigin())) {
            event.put("Reminder Variant", AbmReminderHelper.getReminderDay(getReminderVariant()));
            event.put("Day", AbmReminderHelper.getDaysSinceRegistration(_storage));
        }

        // onCreateView passes the number from creation time, while optOutCancelled passes the
        // field, which a permission grant may have updated.
        event.put("Already Has Phone Number", !StringUtils.isNullOrEmpty(existingPhoneNumber));
        // True only when a number exists and it was not entered manually.
        event.put("OS Detected Phone Number", hasPhoneNumberSet() && !_addressBookIntegration.isPhoneNumberManuallySet());

        event.forwardToAugmentum().send();
    }

    /**
     * Swaps the image for the entry field and pre-fills it with the stored number, which may be
     * empty.
     */
    private void showPhoneNumberEntry() {
        ViewUtils.setVisible(_abmPhoneNumberField);
        ViewUtils.setVisible(_bigDevicePhoneNumberImage);
        ViewUtils.setGoneAndCancelClicks(_abmImage);
        _abmPhoneNumberField.setOnClickListener(view -> requestPhoneNumberPermission());
        _abmPhoneNumberField.setFocusable(false);
        _abmPhoneNumberField.setText(_addressBookIntegration.getPhoneNumber());
        _abmPhoneNumberField.post(() -> _abmPhoneNumberField.showKeyboard(FullScreenAddressbookFragment.this, true));
    }

    /**
     * setOrigin and getOrigin share one key; an absent origin reads as "unknown-origin", which
     * matches none of the constants below.
     */
    public static class FragmentBundle extends AddressbookFragmentBase.FragmentBundle {
        public static final String ORIGIN_REMINDER = "reminder";
        public static final String ORIGIN_REGISTRATION = "registration";
        public static final String ORIGIN_LOGIN = "login";
        public static final String ORIGIN_TALK_TO_LIST = "opt-in-via-talk-to";
        public static final String ORIGIN_CHAT_LIST = "chat-list";
        public static final String ORIGIN_EMPTY_CHAT_LIST = "empty-chat-list";
        public static final String ORIGIN_TALK_TO_SEARCH_RESULTS = "opt-in-via-talk-to-search";
        public static final String ORIGIN_EXPLICIT_SEARCH_RESULTS = "opt-in-via-explicit-search";

        /**
         * Has no members and source retention, so it has no effect at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface FullScreenAddressBookOrigin {
        }

        @Override
        public FullScreenAddressbookFragment.FragmentBundle setOrigin(String origin) {
            putString("address-book-sync-origin", origin);
            return this;
        }

        @Override
        public String getOrigin() {
            return getString("address-book-sync-origin", "unknown-origin");
        }
    }
}
