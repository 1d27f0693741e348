/*
 * Dagger members injector that writes an EventTracker, taken from its provider each time
 * injectMembers runs, into a ConsentWebViewLoader's eventTracker field. The static
 * injectEventTracker does the same assignment when the caller already holds a tracker.
 */
package ai.brireno.medialabcmp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sh.whisper.eventtracker.EventTracker;

public final class ConsentWebViewLoaderMembersInjector implements MembersInjector<ConsentWebViewLoader> {
    private final Provider<EventTracker> eventTrackerProvider;

    public ConsentWebViewLoaderMembersInjector(Provider<EventTracker> eventTrackerProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static MembersInjector<ConsentWebViewLoader> create(Provider<EventTracker> eventTrackerProvider) {
        return new ConsentWebViewLoaderMembersInjector(eventTrackerProvider);
    }

    @Override
    public void injectMembers(ConsentWebViewLoader instance) {
        injectEventTracker(instance, this.eventTrackerProvider.get());
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentWebViewLoader.eventTracker")
    public static void injectEventTracker(ConsentWebViewLoader instance, EventTracker eventTracker) {
        // Direct assignment requires the field to be accessible from this package and replaces any
        // earlier tracker.
        instance.eventTracker = eventTracker;
    }
}
