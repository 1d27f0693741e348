/*
 * Performs Dagger field injection for ConversationsAdapter. It stores eight Providers at
 * construction, one per @Inject field of the adapter. injectMembers pulls a value from each
 * provider and assigns it through a static inject_ helper. The adapter reads _clientStorage right
 * after component.inject in its constructor and uses the other fields in bindView and
 * bindEmojiStatus. The helpers write the protected fields directly, which compiles because both
 * classes share a package.
 */
package com.fenterex.view.adapters;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;

/**
 * Held for the life of the injector. None is read until injectMembers runs.
 */
public final class ConversationsAdapter_MembersInjector implements MembersInjector<ConversationsAdapter> {
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IAbManager> abManagerProvider;
    private final Provider<IProfile> profileProvider;
    private final Provider<IGroupManager> groupManagerProvider;
    private final Provider<IImageManager> imageManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<IConversation> convoManagerProvider;
    private final Provider<IClientStorage> clientStorageProvider;

    public ConversationsAdapter_MembersInjector(Provider<Mixpanel> mixpanelProvider,
            Provider<IAbManager> abManagerProvider, Provider<IProfile> profileProvider,
            Provider<IGroupManager> groupManagerProvider, Provider<IImageManager> imageManagerProvider,
            Provider<UserRepository> userRepositoryProvider, Provider<IConversation> convoManagerProvider,
            Provider<IClientStorage> clientStorageProvider) {
        this.mixpanelProvider = mixpanelProvider;
        this.abManagerProvider = abManagerProvider;
        this.profileProvider = profileProvider;
        this.groupManagerProvider = groupManagerProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.convoManagerProvider = convoManagerProvider;
        this.clientStorageProvider = clientStorageProvider;
    }

    /**
     * Static factory taking the providers in constructor order. Each provider has a distinct type,
     * so passing them in the wrong order fails to compile.
     */
    public static MembersInjector<ConversationsAdapter> create(Provider<Mixpanel> mixpanelProvider,
            Provider<IAbManager> abManagerProvider, Provider<IProfile> profileProvider,
            Provider<IGroupManager> groupManagerProvider, Provider<IImageManager> imageManagerProvider,
            Provider<UserRepository> userRepositoryProvider, Provider<IConversation> convoManagerProvider,
            Provider<IClientStorage> clientStorageProvider) {
        return new ConversationsAdapter_MembersInjector(mixpanelProvider, abManagerProvider, profileProvider,
                groupManagerProvider, imageManagerProvider, userRepositoryProvider, convoManagerProvider,
                clientStorageProvider);
    }

    /**
     * Sets all eight fields, with clientStorage last, calling get afresh on every injection. A
     * field whose provider returns null stays null. For the user repository, bindEmojiStatus
     * tolerates that by hiding the emoji circle.
     */
    @Override
    public void injectMembers(ConversationsAdapter instance) {
        inject_mixpanel(instance, mixpanelProvider.get());
        inject_abManager(instance, abManagerProvider.get());
        inject_profile(instance, profileProvider.get());
        inject_groupManager(instance, groupManagerProvider.get());
        inject_imageManager(instance, imageManagerProvider.get());
        inject_userRepository(instance, userRepositoryProvider.get());
        inject_convoManager(instance, convoManagerProvider.get());
        inject_clientStorage(instance, clientStorageProvider.get());
    }

    /**
     * Each helper is a single assignment, public and static, so it can set one field on any
     * instance without the providers.
     */
    public static void inject_mixpanel(ConversationsAdapter instance, Mixpanel _mixpanel) { instance._mixpanel = _mixpanel; }
    public static void inject_abManager(ConversationsAdapter instance, IAbManager _abManager) { instance._abManager = _abManager; }
    public static void inject_profile(ConversationsAdapter instance, IProfile _profile) { instance._profile = _profile; }
    public static void inject_groupManager(ConversationsAdapter instance, IGroupManager _groupManager) { instance._groupManager = _groupManager; }
    public static void inject_imageManager(ConversationsAdapter instance, IImageManager _imageManager) { instance._imageManager = _imageManager; }
    public static void inject_userRepository(ConversationsAdapter instance, UserRepository _userRepository) { instance._userRepository = _userRepository; }
    public static void inject_convoManager(ConversationsAdapter instance, IConversation _convoManager) { instance._convoManager = _convoManager; }
    public static void inject_clientStorage(ConversationsAdapter instance, IClientStorage _clientStorage) { instance._clientStorage = _clientStorage; }
}
