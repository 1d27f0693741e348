package lynx.remix.chat.vm;

import android.os.Bundle;

/**
 * Link view model that also hands its URI to push handling as a Bundle.
 */
public class BranchLinkViewModel extends AbstractLinkViewModel implements IBranchViewModel {

    private Bundle branchBundle;

    /**
     * The URI is stored under the "branch" key. The same Bundle instance is returned on every
     * call.
     */
    private void buildBranchBundle(){
        branchBundle = new Bundle();
        branchBundle.putString("branch", getUri());
    }

    @Override
    public Bundle getBranchPushUserInfo() {
        return branchBundle;
    }

    /**
     * Runs after super(uri), so getUri() already has the value when the bundle is built.
     */
    public BranchLinkViewModel(String uri) {
        super(uri);
        buildBranchBundle();
    }
}
