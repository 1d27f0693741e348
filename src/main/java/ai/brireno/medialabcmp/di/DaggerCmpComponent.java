/*
 * Builds the CmpComponent from one CmpModule and fills the fields of ConsentWebViewLoader,
 * CmpConsentManager, ConsentActivity and CmpJSBridge. Each inject method passes its object to a
 * private helper, which sets fields through the MembersInjector classes. Three module providers
 * are wrapped once in DoubleCheck, so one component hands out the same storage, API client and
 * web-view loader to every object it injects. The module's other provide methods are called again
 * on each injection. Create the component through builder(), which insists that a module was set.
 */
package ai.brireno.medialabcmp.di;

import ai.brireno.medialabcmp.CmpConsentManager;
import ai.brireno.medialabcmp.CmpJSBridge;
import ai.brireno.medialabcmp.CmpJSBridgeMembersInjector;
import ai.brireno.medialabcmp.ConsentActivity;
import ai.brireno.medialabcmp.ConsentActivityMembersInjector;
import ai.brireno.medialabcmp.ConsentManagerMembersInjector;
import ai.brireno.medialabcmp.ConsentStorage;
import ai.brireno.medialabcmp.ConsentWebViewLoader;
import ai.brireno.medialabcmp.ConsentWebViewLoaderMembersInjector;
import ai.brireno.medialabcmp.network.CmpApiClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The CmpComponent that Dagger would generate from {@link CmpComponent} and {@link CmpModule}.
 * Both are Kotlin and no annotation processor runs on Kotlin sources here, so it is written out in
 * the generated form: the module's @Singleton providers are held once per component (DoubleCheck),
 * the unscoped ones are called on every injection, and fields are set through the committed
 * MembersInjector classes.
 */
public final class DaggerCmpComponent implements CmpComponent {
    /**
     * Kept for the provide methods that are called on each injection rather than cached.
     */
    private final CmpModule cmpModule;

    /**
     * Filled by initialize. Each get() after the first returns the object from the first call to
     * the module.
     */
    private Provider<ConsentStorage> provideConsentStorageProvider;

    private Provider<CmpApiClient> provideCmpApiProvider;

    private Provider<ConsentWebViewLoader> provideConsentManagerProvider;

    /**
     * Private, so construction goes through Builder.build(), which checks the module first. The
     * providers must be set here, before any inject call reads them.
     */
    private DaggerCmpComponent(CmpModule cmpModuleParam) {
        this.cmpModule = cmpModuleParam;
        initialize(cmpModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck.provider memoizes the lambda: the module method runs on the first get() only.
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    private void initialize(final CmpModule cmpModuleParam) {
        this.provideConsentStorageProvider = DoubleCheck.provider(
                (Provider<ConsentStorage>) () -> Preconditions.checkNotNullFromProvides(cmpModuleParam.provideConsentStorage()));
        this.provideCmpApiProvider = DoubleCheck.provider(
                (Provider<CmpApiClient>) () -> Preconditions.checkNotNullFromProvides(cmpModuleParam.provideCmpApi()));
        this.provideConsentManagerProvider = DoubleCheck.provider(
                (Provider<ConsentWebViewLoader>) () -> Preconditions.checkNotNullFromProvides(cmpModuleParam.provideConsentManager()));
    }

    @Override
    public void inject(ConsentWebViewLoader cmpWebViewClient) {
        injectConsentWebViewLoader(cmpWebViewClient);
    }

    @Override
    public void inject(CmpConsentManager cmpSdkCore) {
        injectCmpConsentManager(cmpSdkCore);
    }

    @Override
    public void inject(ConsentActivity consentActivity) {
        injectConsentActivity(consentActivity);
    }

    @Override
    public void inject(CmpJSBridge cmpJSBridge) {
        injectCmpJSBridge(cmpJSBridge);
    }

    /**
     * The event tracker comes from a fresh provideEventTracker() call here, not from a cached
     * provider.
     */
    private ConsentWebViewLoader injectConsentWebViewLoader(ConsentWebViewLoader instance) {
        ConsentWebViewLoaderMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideEventTracker()));
        return instance;
    }

    /**
     * The storage, API client and web-view loader are the component-wide cached instances; the
     * context, tracker and publishers are asked of the module anew for each manager injected.
     */
    private CmpConsentManager injectCmpConsentManager(CmpConsentManager instance) {
        ConsentManagerMembersInjector.injectContext(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideContext()));
        ConsentManagerMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideEventTracker()));
        ConsentManagerMembersInjector.injectConsentStorage(instance, provideConsentStorageProvider.get());
        ConsentManagerMembersInjector.injectApiService(instance, provideCmpApiProvider.get());
        ConsentManagerMembersInjector.injectConsentWebViewLoader(instance, provideConsentManagerProvider.get());
        ConsentManagerMembersInjector.injectConsentStringParser(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideCmpEventBus()));
        ConsentManagerMembersInjector.injectConsentFetchCallback(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideConsentFetchPublisher()));
        ConsentManagerMembersInjector.injectConsentSetCallback(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideSetConsentPublisher()));
        return instance;
    }

    private ConsentActivity injectConsentActivity(ConsentActivity instance) {
        // Uses the same cached loader that injectCmpConsentManager hands out.
        ConsentActivityMembersInjector.injectConsentWebViewLoader(instance, provideConsentManagerProvider.get());
        return instance;
    }

    private CmpJSBridge injectCmpJSBridge(CmpJSBridge instance) {
        CmpJSBridgeMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromProvides(cmpModule.provideEventTracker()));
        return instance;
    }

    public static final class Builder {
        private CmpModule cmpModule;

        private Builder() {
        }

        /**
         * A null module fails here at once with NullPointerException.
         */
        public Builder cmpModule(CmpModule cmpModule) {
            this.cmpModule = Preconditions.checkNotNull(cmpModule);
            return this;
        }

        public CmpComponent build() {
            // Throws IllegalStateException when cmpModule(...) was never called.
            Preconditions.checkBuilderRequirement(cmpModule, CmpModule.class);
            return new DaggerCmpComponent(cmpModule);
        }
    }
}
