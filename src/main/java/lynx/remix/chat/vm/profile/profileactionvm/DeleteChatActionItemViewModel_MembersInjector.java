/*
 * Fills the @Inject fields of DeleteChatActionItemViewModel from four providers. injectMembers
 * sets the inherited resources field first through AbstractResourceViewModel_MembersInjector. It
 * then sets mixpanel, conversation and userRepository through static per-field setters, which can
 * also be called alone.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DeleteChatActionItemViewModel_MembersInjector implements MembersInjector<DeleteChatActionItemViewModel> {

    /**
     * Supplies the base class's resources field, which the view model reads for its dialog texts.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IConversation> conversationProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Stores the providers only; no dependency is created until injectMembers.
     */
    public DeleteChatActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<UserRepository> userRepositoryProvider) {
        this.resourcesProvider = resourcesProvider;
        this.mixpanelProvider = mixpanelProvider;
        this.conversationProvider = conversationProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<DeleteChatActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<UserRepository> userRepositoryProvider) {
        return new DeleteChatActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, userRepositoryProvider);
    }

    /**
     * Pulls a fresh get() from each provider per instance. userRepository must be set here before
     * the view model's attach calls findUserById.
     */
    @Override
    public void injectMembers(DeleteChatActionItemViewModel instance) {
        AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
        injectMixpanel(instance, mixpanelProvider.get());
        injectConversation(instance, conversationProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Direct field writes like this one compile because the view model's fields are
     * package-visible and in the same package.
     */
    public static void injectMixpanel(DeleteChatActionItemViewModel instance, Mixpanel mixpanel) {
        instance.mixpanel = mixpanel;
    }

    /**
     * No null check; whatever the provider returns is stored.
     */
    public static void injectConversation(DeleteChatActionItemViewModel instance, IConversation conversation) {
        instance.conversation = conversation;
    }

    public static void injectUserRepository(DeleteChatActionItemViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
