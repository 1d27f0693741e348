/*
 * Sets the four injectable fields of ChatInfoInterestsViewModel from Dagger providers.
 * injectMembers() asks each provider for a value and passes it to a static setter that assigns the
 * field.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;

public final class ChatInfoInterestsViewModel_MembersInjector implements MembersInjector<ChatInfoInterestsViewModel> {
    private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
    private final Provider<MetricsService> metricsServiceProvider;
    private final Provider<IStorage> storageProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters bind in the order contact profile repository, metrics service, user repository,
     * storage, and create() repeats that order. The fields are declared in a different order,
     * which has no effect on binding.
     */
    public ChatInfoInterestsViewModel_MembersInjector(Provider<IContactProfileRepository> provider, Provider<MetricsService> provider2, Provider<UserRepository> provider3, Provider<IStorage> provider4) {
        this.contactProfileRepositoryProvider = provider;
        this.metricsServiceProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.storageProvider = provider4;
    }

    public static MembersInjector<ChatInfoInterestsViewModel> create(Provider<IContactProfileRepository> provider, Provider<MetricsService> provider2, Provider<UserRepository> provider3, Provider<IStorage> provider4) {
        return new ChatInfoInterestsViewModel_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public void injectMembers(ChatInfoInterestsViewModel instance) {
        // Every call fetches fresh values and overwrites the fields, so re-injecting an instance
        // replaces every dependency it holds.
        injectContactProfileRepository(instance, this.contactProfileRepositoryProvider.get());
        injectMetricsService(instance, this.metricsServiceProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider.get());
        injectStorage(instance, this.storageProvider.get());
    }

    public static void injectContactProfileRepository(ChatInfoInterestsViewModel instance, IContactProfileRepository profileRepository) {
        instance.contactProfileRepository = profileRepository;
    }

    public static void injectMetricsService(ChatInfoInterestsViewModel instance, MetricsService metricsService) {
        instance.metricsService = metricsService;
    }

    public static void injectUserRepository(ChatInfoInterestsViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * The view model's metric path reads persisted credentials from this storage to find a jid.
     * Without this field set, that path cannot build its event.
     */
    public static void injectStorage(ChatInfoInterestsViewModel instance, IStorage storage) {
        instance.storage = storage;
    }
}
