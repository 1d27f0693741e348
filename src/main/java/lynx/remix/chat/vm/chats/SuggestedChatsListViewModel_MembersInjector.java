/*
 * Sets the suggestedChatsManager and abManager fields of SuggestedChatsListViewModel from their
 * providers. injectMembers gets one instance from each provider per call, manager first. Each
 * static inject method assigns a single field directly, which needs the fields to be
 * package-visible since this class shares the view model's package. create builds an injector from
 * the same two providers as the constructor.
 */
package lynx.remix.chat.vm.chats;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;

import lynx.remix.chat.SuggestedChatsManager;

public final class SuggestedChatsListViewModel_MembersInjector implements MembersInjector<SuggestedChatsListViewModel> {
  private final Provider<SuggestedChatsManager> suggestedChatsManagerProvider;
  private final Provider<IAbManager> abManagerProvider;

  public SuggestedChatsListViewModel_MembersInjector(
      Provider<SuggestedChatsManager> suggestedChatsManagerProvider,
      Provider<IAbManager> abManagerProvider) {
    this.suggestedChatsManagerProvider = suggestedChatsManagerProvider;
    this.abManagerProvider = abManagerProvider;
  }

  public static MembersInjector<SuggestedChatsListViewModel> create(
      Provider<SuggestedChatsManager> suggestedChatsManagerProvider,
      Provider<IAbManager> abManagerProvider) {
    return new SuggestedChatsListViewModel_MembersInjector(suggestedChatsManagerProvider, abManagerProvider);
  }

  @Override
  public void injectMembers(SuggestedChatsListViewModel instance) {
    injectSuggestedChatsManager(instance, suggestedChatsManagerProvider.get());
    injectAbManager(instance, abManagerProvider.get());
  }

  public static void injectSuggestedChatsManager(SuggestedChatsListViewModel instance, SuggestedChatsManager suggestedChatsManager) {
    instance.suggestedChatsManager = suggestedChatsManager;
  }

  public static void injectAbManager(SuggestedChatsListViewModel instance, IAbManager abManager) {
    instance.abManager = abManager;
  }
}
