/*
 * Dagger members injector for ChatsSearchResultsViewModel that resolves the conversation, profile
 * and group manager providers and writes each into the matching package-visible field. The view
 * model's attach calls component.inject before doing anything else, and that call reaches
 * injectMembers, so the fields are set before the first search. Each injectMembers call asks every
 * provider again, so repeated injection may replace the stored objects.
 */
package lynx.remix.chat.vm.chats.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;

public final class ChatsSearchResultsViewModel_MembersInjector
    implements MembersInjector<ChatsSearchResultsViewModel> {
  /**
   * Only provider references are kept; nothing is resolved until injectMembers.
   */
  private final Provider<IConversation> conversationProvider;
    private final Provider<IProfile> profileProvider;
    private final Provider<IGroupManager> groupManagerProvider;

    public ChatsSearchResultsViewModel_MembersInjector(
        Provider<IConversation> conversationProvider,
        Provider<IProfile> profileProvider,
        Provider<IGroupManager> groupManagerProvider) {
        this.conversationProvider = conversationProvider;
        this.profileProvider = profileProvider;
        this.groupManagerProvider = groupManagerProvider;
    }

    /**
     * Static factory taking the providers in constructor order.
     */
    public static MembersInjector<ChatsSearchResultsViewModel> create(
        Provider<IConversation> conversationProvider,
        Provider<IProfile> profileProvider,
        Provider<IGroupManager> groupManagerProvider) {
        return new ChatsSearchResultsViewModel_MembersInjector(
            conversationProvider, profileProvider, groupManagerProvider);
    }

    /**
     * The three fields are set one after another; any provider failure stops injection before the
     * later fields are set.
     */
    @Override
    public void injectMembers(ChatsSearchResultsViewModel instance) {
        injectConversationManager(instance, conversationProvider.get());
        injectProfile(instance, profileProvider.get());
        injectGroupManager(instance, groupManagerProvider.get());
    }

    /**
     * The provider's value lands in the conversationManager field, which searches read for the
     * full conversation list.
     */
    public static void injectConversationManager(
        ChatsSearchResultsViewModel instance, IConversation conversationManager) {
        instance.conversationManager = conversationManager;
    }

    public static void injectProfile(
        ChatsSearchResultsViewModel instance, IProfile profile) {
        // The profile field is used by nearly every match in the view model, along with the
        // contact update subscription made in attach.
        instance.profile = profile;
    }

    public static void injectGroupManager(
        ChatsSearchResultsViewModel instance, IGroupManager groupManager) {
        instance.groupManager = groupManager;
    }
}
