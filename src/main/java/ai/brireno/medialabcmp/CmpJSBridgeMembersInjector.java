/*
 * Dagger members injector that writes an EventTracker, taken from its provider on each
 * injectMembers call, into the eventTracker field of a CmpJSBridge. The static injectEventTracker
 * sets that field directly for code that already holds a tracker.
 */
package ai.brireno.medialabcmp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sh.whisper.eventtracker.EventTracker;

public final class CmpJSBridgeMembersInjector implements MembersInjector<CmpJSBridge> {
    private final Provider<EventTracker> eventTrackerProvider;

    public CmpJSBridgeMembersInjector(Provider<EventTracker> eventTrackerProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static MembersInjector<CmpJSBridge> create(Provider<EventTracker> eventTrackerProvider) {
        return new CmpJSBridgeMembersInjector(eventTrackerProvider);
    }

    @Override
    public void injectMembers(CmpJSBridge instance) {
        injectEventTracker(instance, this.eventTrackerProvider.get());
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.CmpJSBridge.eventTracker")
    public static void injectEventTracker(CmpJSBridge instance, EventTracker eventTracker) {
        // Direct field assignment requires eventTracker to be accessible from this package; a null
        // argument is stored as is.
        instance.eventTracker = eventTracker;
    }
}
