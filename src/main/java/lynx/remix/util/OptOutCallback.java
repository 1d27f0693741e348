/*
 * Callback reporting whether an opt-out was confirmed or cancelled.
 */
package lynx.remix.util;

public interface OptOutCallback {
    public void optOutConfirmed(boolean clearVerificationStatus);
    public void optOutCancelled();
}
