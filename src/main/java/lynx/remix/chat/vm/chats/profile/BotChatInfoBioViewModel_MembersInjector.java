/*
 * Fills the injectable fields of a BotChatInfoBioViewModel from five Dagger providers. The
 * constructor or create() stores the providers. On each call, injectMembers() asks every provider
 * for a value and hands it to the matching static setter, which only assigns that field on the
 * instance. The static setters can also be called on their own to set a single dependency.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IBotProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

public final class BotChatInfoBioViewModel_MembersInjector implements MembersInjector<BotChatInfoBioViewModel> {
    private final Provider<IBotProfileRepository> botProfileRepositoryProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<IAbManager> abManagerProvider;
    private final Provider<IStorage> storageProvider;

    /**
     * Arguments are stored in the order bot profile repository, mixpanel, user repository,
     * IAbManager, storage. create() takes the same order and injectMembers() uses it.
     */
    public BotChatInfoBioViewModel_MembersInjector(Provider<IBotProfileRepository> provider, Provider<Mixpanel> provider2, Provider<UserRepository> provider3, Provider<IAbManager> provider4, Provider<IStorage> provider5) {
        this.botProfileRepositoryProvider = provider;
        this.mixpanelProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.abManagerProvider = provider4;
        this.storageProvider = provider5;
    }

    public static MembersInjector<BotChatInfoBioViewModel> create(Provider<IBotProfileRepository> provider, Provider<Mixpanel> provider2, Provider<UserRepository> provider3, Provider<IAbManager> provider4, Provider<IStorage> provider5) {
        return new BotChatInfoBioViewModel_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(BotChatInfoBioViewModel instance) {
        // get() runs at injection time, so the instance receives whatever each provider yields
        // then. Injecting the same instance again fetches new values and overwrites every field.
        injectBotProfileRepository(instance, this.botProfileRepositoryProvider.get());
        injectMixpanel(instance, this.mixpanelProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider.get());
        injectAbManager(instance, this.abManagerProvider.get());
        inject_storage(instance, this.storageProvider.get());
    }

    public static void injectBotProfileRepository(BotChatInfoBioViewModel instance, IBotProfileRepository profileRepository) {
        instance.botProfileRepository = profileRepository;
    }

    public static void injectMixpanel(BotChatInfoBioViewModel instance, Mixpanel mixpanel) {
        instance.mixpanel = mixpanel;
    }

    public static void injectUserRepository(BotChatInfoBioViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectAbManager(BotChatInfoBioViewModel instance, IAbManager abManager) {
        instance.abManager = abManager;
    }

    /**
     * Writes the underscore-named _storage field, and the setter keeps that underscore in its own
     * name.
     */
    public static void inject_storage(BotChatInfoBioViewModel instance, IStorage storage) {
        instance._storage = storage;
    }
}
