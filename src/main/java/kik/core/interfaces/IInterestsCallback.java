/*
 * Callback run when an interest item is tapped, returning a boolean.
 */
package kik.core.interfaces;

import kik.core.chat.profile.InterestItem;

public interface IInterestsCallback {
    boolean interestTapped(InterestItem item);
}
