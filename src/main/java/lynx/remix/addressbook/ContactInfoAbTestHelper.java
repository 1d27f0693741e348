/*
 * Records whether the current user may be found through contact upload. canFindMe is passed on
 * only when the user is in the "show" group of either of two experiments. Otherwise null is
 * stored.
 */
package lynx.remix.addressbook;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;

public class ContactInfoAbTestHelper {

    public static void fixPossibleBrokenContactUploadState(IAddressBookIntegration addressBookIntegration,
                                                           IAbManager abManager,
                                                           Boolean canFindMe) {
        addressBookIntegration.setCanFindCurrentUser(shouldUploadOnOptOut(abManager) ? canFindMe : null);
    }

    private static boolean shouldUploadOnOptOut(IAbManager abManager) {
        // Both experiments are queried on every call, and being in either one is enough.
        boolean inAbmUploadContactsOnOptOutDamn = abManager.isIn("abm_upload_contacts_on_opt_out_damnit", "show");
        boolean inAbmUploadContactsOnOptOut2    = abManager.isIn("abm_upload_contacts_on_opt_out_2", "show");

        return inAbmUploadContactsOnOptOutDamn || inAbmUploadContactsOnOptOut2;
    }
}
