/*
 * When the conversations view is created, decides whether to push the address-book reminder or
 * show the location prompt instead. The decision combines the reminder experiment's variant, the
 * registration time, the roster size, a stored seen flag and the opt-in state. attachView must
 * come before onViewCreated, because the check calls the view.
 */
package lynx.remix.chat.presentation;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.chat.view.KikConversationsView;
import lynx.remix.util.AbmReminderHelper;

public class KikConversationsPresenterImpl implements KikConversationsPresenter {

    private KikConversationsView view;
    private IUserProfile userProfile;
    private IStorage storage;
    private IProfile profile;
    private IAddressBookIntegration addressBook;
    private IAbManager abManager;

    public KikConversationsPresenterImpl(final IAbManager abManager, final IProfile profile,
                                         final IAddressBookIntegration addressBook,
                                         final IUserProfile userProfile,
                                         final IStorage storage) {
        this.userProfile = userProfile;
        this.storage = storage;
        this.profile = profile;
        this.storage = storage;
        this.addressBook = addressBook;
        this.abManager = abManager;
    }

    @Override
    public void onViewCreated() {
        if (shouldShowReminder()) {
            view.pushToReminder();
        } else {
            view.showLocationPrompt();
        }
    }

    @Override
    public void attachView(KikConversationsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * The reminder shows only when the view was opened from intro or a notification, the unblocked
     * roster has at most 3 contacts, and the reminder is unseen. The reminder day and the elapsed
     * time must both be known (-1 marks either as unknown), enough time must have passed, and the
     * user must not be opted in.
     */
    private boolean shouldShowReminder() {
        if (!view.openedFromIntroOrNotification())
            return false;
        if (hasLargeRoster() || hasSeenReminder())
            return false;

        int reminderDay = AbmReminderHelper.getReminderDay(reminderVariant());
        long hoursSinceRegistration = AbmReminderHelper.getTimeSince(storage.getRegistrationTime());

        if (reminderDay == -1 || hoursSinceRegistration == -1)
            return false;

        final long timeUnit = AbmReminderHelper.getTimeUnit(storage);
        // Day 1 needs only some elapsed time above 0. For example, day 3 with a time unit of 24
        // needs more than 48 elapsed.
        reminderDay--; // 0 based index
        if (hoursSinceRegistration <= (timeUnit * reminderDay)) {
            return false;
        }

        return !addressBook.legacyIsOptIn();
    }

    private String reminderVariant() {
        return abManager.getAssignedVariantForExperimentName("abm_reminders");
    }

    private boolean hasLargeRoster() {
        return profile.getUnblockedRoster().size() > 3;
    }

    private boolean hasSeenReminder() {
        return storage.getBoolean("kik.abm_reminder_seen");
    }
}
