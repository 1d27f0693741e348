/*
 * Link view model that also carries push user info as an Android Bundle.
 */
package lynx.remix.chat.vm;

import android.os.Bundle;

public interface IBranchViewModel extends ILinkViewModel {
    Bundle getBranchPushUserInfo();
}
