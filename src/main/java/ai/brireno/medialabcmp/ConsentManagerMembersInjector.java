/*
 * Dagger members injector for CmpConsentManager: it holds one provider per dependency and, on
 * injectMembers, takes a value from each and writes it into the matching field. The static inject
 * methods each set a single field, so code holding an instance can fill fields one at a time.
 * Whether each get() returns a fresh or shared object depends on the provider bound by the graph,
 * not on this class.
 */
package ai.brireno.medialabcmp;

import ai.brireno.medialabcmp.model.ConsentFetchResponse;
import ai.brireno.medialabcmp.network.CmpApiClient;
import ai.brireno.medialabcmp.network.RetryCallback;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sh.whisper.eventtracker.EventTracker;

public final class ConsentManagerMembersInjector implements MembersInjector<CmpConsentManager> {
    /**
     * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<ConsentStorage> consentStorageProvider;
    private final Provider<CmpApiClient> apiServiceProvider;
    private final Provider<ConsentWebViewLoader> consentWebViewLoaderProvider;
    private final Provider<ConsentStringParser> consentStringParserProvider;
    private final Provider<RetryCallback<ConsentFetchResponse>> consentFetchCallbackProvider;
    private final Provider<RetryCallback<Void>> consentSetCallbackProvider;

    /**
     * Only stores the providers; none is queried during construction.
     */
    public ConsentManagerMembersInjector(
            Provider<Context> contextProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<ConsentStorage> consentStorageProvider,
            Provider<CmpApiClient> apiServiceProvider,
            Provider<ConsentWebViewLoader> consentWebViewLoaderProvider,
            Provider<ConsentStringParser> consentStringParserProvider,
            Provider<RetryCallback<ConsentFetchResponse>> consentFetchCallbackProvider,
            Provider<RetryCallback<Void>> consentSetCallbackProvider) {
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.consentStorageProvider = consentStorageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.consentWebViewLoaderProvider = consentWebViewLoaderProvider;
        this.consentStringParserProvider = consentStringParserProvider;
        this.consentFetchCallbackProvider = consentFetchCallbackProvider;
        this.consentSetCallbackProvider = consentSetCallbackProvider;
    }

    /**
     * Factory that passes the providers through unchanged and in the same order to the
     * constructor.
     */
    public static MembersInjector<CmpConsentManager> create(Provider<Context> contextProvider, Provider<EventTracker> eventTrackerProvider, Provider<ConsentStorage> consentStorageProvider, Provider<CmpApiClient> apiServiceProvider, Provider<ConsentWebViewLoader> consentWebViewLoaderProvider, Provider<ConsentStringParser> consentStringParserProvider, Provider<RetryCallback<ConsentFetchResponse>> consentFetchCallbackProvider, Provider<RetryCallback<Void>> consentSetCallbackProvider) {
        return new ConsentManagerMembersInjector(contextProvider, eventTrackerProvider, consentStorageProvider, apiServiceProvider, consentWebViewLoaderProvider, consentStringParserProvider, consentFetchCallbackProvider, consentSetCallbackProvider);
    }

    @Override
    public void injectMembers(CmpConsentManager instance) {
        // Fields are set in this fixed order with one get() per provider per call, so a provider
        // that builds new objects gives each injected manager its own instances.
        injectContext(instance, this.contextProvider.get());
        injectEventTracker(instance, this.eventTrackerProvider.get());
        injectConsentStorage(instance, this.consentStorageProvider.get());
        injectApiService(instance, this.apiServiceProvider.get());
        injectConsentWebViewLoader(instance, this.consentWebViewLoaderProvider.get());
        injectConsentStringParser(instance, this.consentStringParserProvider.get());
        // The two callbacks come from separate providers distinguished by generic type: one for
        // fetch responses, one for set calls that carry no result.
        injectConsentFetchCallback(instance, this.consentFetchCallbackProvider.get());
        injectConsentSetCallback(instance, this.consentSetCallbackProvider.get());
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.context")
    public static void injectContext(CmpConsentManager instance, Context context) {
        // Plain assignment with no null check; a null from a provider is stored as is.
        instance.context = context;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.eventTracker")
    public static void injectEventTracker(CmpConsentManager instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.consentStorage")
    public static void injectConsentStorage(CmpConsentManager instance, ConsentStorage consentStorage) {
        instance.consentStorage = consentStorage;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.apiService")
    public static void injectApiService(CmpConsentManager instance, CmpApiClient apiService) {
        instance.apiService = apiService;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.consentWebViewLoader")
    public static void injectConsentWebViewLoader(CmpConsentManager instance, ConsentWebViewLoader consentWebViewLoader) {
        instance.consentWebViewLoader = consentWebViewLoader;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.consentStringParser")
    public static void injectConsentStringParser(CmpConsentManager instance, ConsentStringParser consentStringParser) {
        instance.consentStringParser = consentStringParser;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.consentFetchCallback")
    public static void injectConsentFetchCallback(CmpConsentManager instance, RetryCallback<ConsentFetchResponse> consentFetchCallback) {
        // Each static setter overwrites any earlier value in its field, so calling it after
        // injectMembers replaces the injected object.
        instance.consentFetchCallback = consentFetchCallback;
    }

    @InjectedFieldSignature("ai.brireno.medialabcmp.ConsentManager.consentSetCallback")
    public static void injectConsentSetCallback(CmpConsentManager instance, RetryCallback<Void> consentSetCallback) {
        instance.consentSetCallback = consentSetCallback;
    }
}
