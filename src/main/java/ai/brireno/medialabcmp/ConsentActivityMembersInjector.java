/*
 * Dagger members injector that fills a ConsentActivity's consentWebViewLoader field with a loader
 * taken from its provider on each injectMembers call. The static injectConsentWebViewLoader
 * performs the same assignment for code that already has a loader instance.
 */
package ai.brireno.medialabcmp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConsentActivityMembersInjector implements MembersInjector<ConsentActivity> {
    private final Provider<ConsentWebViewLoader> consentWebViewLoaderProvider;

    public ConsentActivityMembersInjector(Provider<ConsentWebViewLoader> consentWebViewLoaderProvider) {
        this.consentWebViewLoaderProvider = consentWebViewLoaderProvider;
    }

    public static MembersInjector<ConsentActivity> create(Provider<ConsentWebViewLoader> consentWebViewLoaderProvider) {
        return new ConsentActivityMembersInjector(consentWebViewLoaderProvider);
    }

    @Override
    public void injectMembers(ConsentActivity instance) {
        injectConsentWebViewLoader(instance, this.consentWebViewLoaderProvider.get());
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentActivity.consentWebViewLoader")
    public static void injectConsentWebViewLoader(ConsentActivity instance, ConsentWebViewLoader consentWebViewLoader) {
        // Plain assignment without a null check, so whatever the caller passes replaces any
        // earlier loader.
        instance.consentWebViewLoader = consentWebViewLoader;
    }
}
