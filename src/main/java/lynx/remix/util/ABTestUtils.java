/*
 * Reports multiple-photo send experiment membership; a null manager counts as not enrolled.
 */
package lynx.remix.util;

import kik.core.interfaces.IAbManager;

public class ABTestUtils {

    public static boolean isInMultiSendTest(IAbManager abManager){
        if(abManager == null){
            return false;
        }

        return abManager.isIn("multiple_photos", "multiple_photos");
    }
}
