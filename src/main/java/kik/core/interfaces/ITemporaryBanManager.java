/*
 * Requests a temporary-ban dialog from a descriptor and offers a Void Promise for its resignation.
 */
package kik.core.interfaces;

import com.fenterex.events.Promise;

import kik.core.net.outgoing.TemporaryBanDialogDescriptor;

public interface ITemporaryBanManager {
    void requestTempBanDialogShown(TemporaryBanDialogDescriptor descriptor);
    Promise<Void> getTempBanDialogResignedPromise();
}
