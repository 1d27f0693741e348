/*
 * Binds the shared delayed, cancellable look-up to the profile: each run resolves the current
 * username to its contact through getContactInfoByUsername, and the base class hands that
 * promise's outcome to the caller.
 */
package lynx.remix.sdkutils.concurrent;

import com.fenterex.events.Promise;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

/** Looks up the user of a username. */
public class CancellableContactRunnable extends CancellableSearchRunnable<String, KikContact> {

    private final IProfile profile;

    public CancellableContactRunnable(String username, IProfile profile) {
        super(username);
        this.profile = profile;
    }

    @Override
    protected Promise<KikContact> lookUp(String username) {
        return profile.getContactInfoByUsername(username);
    }
}
