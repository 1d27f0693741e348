/*
 * Fills `LockGroupThemeActionItemViewModel` from five providers: resources plus a conversation
 * profile repository, network connectivity, a conversation and a profile. Each `injectMembers`
 * call takes one fresh `get()` from every provider and assigns the results in that order.
 * Resources go through the base view model's injector first. Each static helper writes one field
 * directly, so those fields must be reachable from this package.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProfile;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class LockGroupThemeActionItemViewModel_MembersInjector implements MembersInjector<LockGroupThemeActionItemViewModel> {
  /**
   * One provider per dependency, stored at construction and matched to the parameter order of both
   * the constructor and `create`.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<IConvoProfileRepository> convoProfileRepositoryProvider;

  private final Provider<INetworkConnectivity> networkConnectivityProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<IProfile> profileProvider;

  public LockGroupThemeActionItemViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<IConvoProfileRepository> convoProfileRepositoryProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfile> profileProvider) {
    this.resourcesProvider = resourcesProvider;
    this.convoProfileRepositoryProvider = convoProfileRepositoryProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.conversationProvider = conversationProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the five providers in the same order.
   */
  public static MembersInjector<LockGroupThemeActionItemViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<IConvoProfileRepository> convoProfileRepositoryProvider,
      Provider<INetworkConnectivity> networkConnectivityProvider,
      Provider<IConversation> conversationProvider,
      Provider<IProfile> profileProvider) {
    return new LockGroupThemeActionItemViewModel_MembersInjector(
        resourcesProvider, convoProfileRepositoryProvider, networkConnectivityProvider, conversationProvider, profileProvider);
  }

  @Override
  public void injectMembers(LockGroupThemeActionItemViewModel instance) {
    // Resources come first, set by the base class injector rather than by a helper in this class.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectConvoProfileRepository(instance, convoProfileRepositoryProvider.get());
    injectNetworkConnectivity(instance, networkConnectivityProvider.get());
    injectConversation(instance, conversationProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  /**
   * Like the other helpers below, this assigns the field without any check, so a null argument
   * leaves the field null.
   */
  public static void injectConvoProfileRepository(LockGroupThemeActionItemViewModel instance, IConvoProfileRepository convoProfileRepository) {
    instance.convoProfileRepository = convoProfileRepository;
  }

  public static void injectNetworkConnectivity(LockGroupThemeActionItemViewModel instance, INetworkConnectivity networkConnectivity) {
    instance.networkConnectivity = networkConnectivity;
  }

  public static void injectConversation(LockGroupThemeActionItemViewModel instance, IConversation conversation) {
    instance.conversation = conversation;
  }

  public static void injectProfile(LockGroupThemeActionItemViewModel instance, IProfile profile) {
    instance.profile = profile;
  }
}
