/*
 * Sets the two injectable fields of CurrentUserBackgroundPhotoViewModel from Dagger providers.
 * injectMembers() fetches a value from each provider and assigns it through a static setter.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;

public final class CurrentUserBackgroundPhotoViewModel_MembersInjector implements MembersInjector<CurrentUserBackgroundPhotoViewModel> {
    private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
    private final Provider<MetricsService> metricsServiceProvider;

    /**
     * Takes the contact profile repository provider first and the metrics service provider second,
     * and create() uses the same order.
     */
    public CurrentUserBackgroundPhotoViewModel_MembersInjector(Provider<IContactProfileRepository> provider, Provider<MetricsService> provider2) {
        this.contactProfileRepositoryProvider = provider;
        this.metricsServiceProvider = provider2;
    }

    public static MembersInjector<CurrentUserBackgroundPhotoViewModel> create(Provider<IContactProfileRepository> provider, Provider<MetricsService> provider2) {
        return new CurrentUserBackgroundPhotoViewModel_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(CurrentUserBackgroundPhotoViewModel instance) {
        // Values are fetched on each call, so injecting twice replaces both fields. The repository
        // must be set before the view model subscribes to profileForJid().
        injectContactProfileRepository(instance, this.contactProfileRepositoryProvider.get());
        injectMetricsService(instance, this.metricsServiceProvider.get());
    }

    public static void injectContactProfileRepository(CurrentUserBackgroundPhotoViewModel instance, IContactProfileRepository profileRepository) {
        instance.contactProfileRepository = profileRepository;
    }

    public static void injectMetricsService(CurrentUserBackgroundPhotoViewModel instance, MetricsService metricsService) {
        instance.metricsService = metricsService;
    }
}
