/*
 * Sets the three injectable fields of ChatInfoBackgroundPhotoViewModel from Dagger providers.
 * injectMembers() fetches a value from each provider and passes it to a static setter that assigns
 * the field.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;

public final class ChatInfoBackgroundPhotoViewModel_MembersInjector implements MembersInjector<ChatInfoBackgroundPhotoViewModel> {
    private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
    private final Provider<MetricsService> metricsServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The parameter order is contact profile repository, user repository, metrics service, which
     * differs from the field declaration order. create() must forward them in this same order.
     */
    public ChatInfoBackgroundPhotoViewModel_MembersInjector(Provider<IContactProfileRepository> provider, Provider<UserRepository> provider2, Provider<MetricsService> provider3) {
        this.contactProfileRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
        this.metricsServiceProvider = provider3;
    }

    public static MembersInjector<ChatInfoBackgroundPhotoViewModel> create(Provider<IContactProfileRepository> provider, Provider<UserRepository> provider2, Provider<MetricsService> provider3) {
        return new ChatInfoBackgroundPhotoViewModel_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ChatInfoBackgroundPhotoViewModel instance) {
        // Every call fetches fresh values from the providers and overwrites the fields, so
        // injecting an instance twice replaces its earlier dependencies.
        injectContactProfileRepository(instance, this.contactProfileRepositoryProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider.get());
        injectMetricsService(instance, this.metricsServiceProvider.get());
    }

    public static void injectContactProfileRepository(ChatInfoBackgroundPhotoViewModel instance, IContactProfileRepository profileRepository) {
        instance.contactProfileRepository = profileRepository;
    }

    public static void injectUserRepository(ChatInfoBackgroundPhotoViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectMetricsService(ChatInfoBackgroundPhotoViewModel instance, MetricsService metricsService) {
        instance.metricsService = metricsService;
    }
}
