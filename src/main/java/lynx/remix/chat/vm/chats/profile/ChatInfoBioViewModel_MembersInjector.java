/*
 * Fills the five injectable fields of ChatInfoBioViewModel from Dagger providers. injectMembers()
 * fetches one value from each provider and hands it to a static setter that assigns the matching
 * field.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

public final class ChatInfoBioViewModel_MembersInjector implements MembersInjector<ChatInfoBioViewModel> {
    private final Provider<IAbManager> abManagerProvider;
    private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IStorage> storageProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters are taken in the order contact profile repository, mixpanel, user repository,
     * IAbManager, storage, which is not the order the fields are declared. create() forwards them
     * in this same order.
     */
    public ChatInfoBioViewModel_MembersInjector(Provider<IContactProfileRepository> provider, Provider<Mixpanel> provider2, Provider<UserRepository> provider3, Provider<IAbManager> provider4, Provider<IStorage> provider5) {
        this.contactProfileRepositoryProvider = provider;
        this.mixpanelProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.abManagerProvider = provider4;
        this.storageProvider = provider5;
    }

    public static MembersInjector<ChatInfoBioViewModel> create(Provider<IContactProfileRepository> provider, Provider<Mixpanel> provider2, Provider<UserRepository> provider3, Provider<IAbManager> provider4, Provider<IStorage> provider5) {
        return new ChatInfoBioViewModel_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(ChatInfoBioViewModel instance) {
        injectContactProfileRepository(instance, this.contactProfileRepositoryProvider.get());
        injectMixpanel(instance, this.mixpanelProvider.get());
        injectUserRepository(instance, this.userRepositoryProvider.get());
        injectAbManager(instance, this.abManagerProvider.get());
        inject_storage(instance, this.storageProvider.get());
    }

    public static void injectContactProfileRepository(ChatInfoBioViewModel instance, IContactProfileRepository profileRepository) {
        // The setters are static and work per field, so a caller can set one dependency without
        // touching the rest.
        instance.contactProfileRepository = profileRepository;
    }

    public static void injectMixpanel(ChatInfoBioViewModel instance, Mixpanel mixpanel) {
        instance.mixpanel = mixpanel;
    }

    public static void injectUserRepository(ChatInfoBioViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectAbManager(ChatInfoBioViewModel instance, IAbManager abManager) {
        instance.abManager = abManager;
    }

    /**
     * Assigns the protected _storage field, and the setter keeps the field's underscore in its
     * name.
     */
    public static void inject_storage(ChatInfoBioViewModel instance, IStorage storage) {
        instance._storage = storage;
    }
}
