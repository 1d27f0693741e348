/*
 * Chooses which prompt, if any, the conversation list shows: the address-book prompt, the
 * public-group prompt, or none. The two public methods each work out whether each prompt qualifies
 * and hand both answers to resolveActionType, which picks the result. Eligibility comes from
 * stored dismissal flags, an A/B experiment, address-book opt-in, the READ_CONTACTS permission,
 * public-group search progress and the latest deep link. The cell check honours the stored
 * dismissal flags, while the empty-view check reads neither of them.
 */
package lynx.remix.chat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.util.TimeUtils;

import lynx.remix.util.PublicGroupsUtil;
import lynx.remix.util.StringUtils;

public class ConversationCallToActionHelper {
    /**
     * Storage keys of booleans that, when set, hide the matching prompt in retrieveCellType.
     */
    public static final String KEY_ABM_C2A_DISMISSED = "kik.friend.helper";
    public static final String KEY_PUBLIC_GROUP_C2A_DISMISSED = "kik.publicgroup.helper";

    private final IAddressBookIntegration addressBookIntegration;
    private final IStorage storage;
    private final IAbManager abManager;
    private final DeepLinkManager deepLinkManager;


    @Inject
    public ConversationCallToActionHelper(final IAddressBookIntegration addressBookIntegration,
                                          final IStorage storage,
                                          final IAbManager abManager,
                                          DeepLinkManager deepLinkManager) {
        this.addressBookIntegration = addressBookIntegration;
        this.storage = storage;
        this.abManager = abManager;
        this.deepLinkManager = deepLinkManager;
    }

    /**
     * Retrieve the cta type to show with the conversation cell.
     *
     * @return ActionType associated with the conversation cell.
     */
    public ActionType retrieveCellType(final Activity activity) {

        boolean isPublicGroupCtaAllowed = shouldShowPublicGroupCta();
        final boolean shouldShowAbmCta = shouldShowAddressBookCta(activity);

        return resolveActionType(shouldShowAbmCta, isPublicGroupCtaAllowed);
    }

    /**
     * Retrieve the cta type to show with the conversation list empty view.
     *
     * @return ActionType associated with the empty view.
     */
    public ActionType retrieveEmptyViewType(final Activity activity) {

        boolean isPublicGroupCtaAllowed = isPublicGroupCtaAllowed();
        // Here the address-book prompt qualifies whenever the user is not opted in or lacks
        // READ_CONTACTS, with no dismissal check.
        final boolean isOptedOutAddressBookCta = isNotOptedIntoAddressBook() || (!hasContactsPermission(activity));

        return resolveActionType(isOptedOutAddressBookCta, isPublicGroupCtaAllowed);
    }

    /**
     * Both prompts eligible means alternate by day; only one eligible means that one; neither
     * means NONE.
     */
    private ActionType resolveActionType(final boolean shouldShowAbmCta, @SuppressWarnings("SameParameterValue") final boolean isPublicGroupCtaAllowed) {

        // Example: if daysBeforeToday gives 4 for the stored login time, then 4 % 2 == 0 picks
        // PUBLIC_GROUP, while 5 picks ADDRESS_BOOK, so the choice flips each day.
        if (shouldShowAbmCta && isPublicGroupCtaAllowed) {
            // 2 calls to action eligible
            // Alternate every other day
            final boolean isHalfDay = (TimeUtils.daysBeforeToday(storage.getLong("kik.logintime").longValue()) % 2) == 0;

            if (isHalfDay) {
                return ActionType.PUBLIC_GROUP;
            } else {
                return ActionType.ADDRESS_BOOK;
            }
        } else if (shouldShowAbmCta) {
            return ActionType.ADDRESS_BOOK;
        } else if (isPublicGroupCtaAllowed) {
            return ActionType.PUBLIC_GROUP;
        } else {
            return ActionType.NONE;
        }
    }

    private boolean shouldShowPublicGroupCta() {
        return !storage.getBoolean(KEY_PUBLIC_GROUP_C2A_DISMISSED) && isPublicGroupCtaAllowed();
    }

    private boolean isPublicGroupCtaAllowed() {
        // Allowed only outside the "hide" variant of pg_show_in_plus, before the public group
        // search path is completed, and with no pending deep link.
        return !abManager.isIn("pg_show_in_plus", "hide") && (!hasPublicGroupSearchCompleted() && !hasDeepLink());
    }

    /**
     * The permission check sits outside the parentheses, so a missing READ_CONTACTS grant makes
     * this true even after dismissal or opt-in.
     */
    private boolean shouldShowAddressBookCta(final Activity activity) {
        return (!storage.getBoolean(KEY_ABM_C2A_DISMISSED)
                && isNotOptedIntoAddressBook()) || (!hasContactsPermission(activity));
    }

    private boolean isNotOptedIntoAddressBook() {
        return !addressBookIntegration.legacyIsOptIn();
    }

    private boolean hasPublicGroupSearchCompleted() {
        return PublicGroupsUtil.hasPublicGroupSearchPathCompleted(storage);
    }

    private boolean hasDeepLink() {
        // A null or empty latest deep link counts as none.
        return !StringUtils.isNullOrEmpty(deepLinkManager.getLatestDeepLink());
    }

    private boolean hasContactsPermission(final Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public enum ActionType {
        NONE,
        ADDRESS_BOOK,
        PUBLIC_GROUP
    }
}
