package lynx.remix.chat.vm;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;

/**
 * Dagger injector for DialogRadioViewModel. Its one setter assigns the conversation field.
 */
public final class DialogRadioViewModel_MembersInjector implements MembersInjector<DialogRadioViewModel> {
  private final Provider<IConversation> conversationProvider;
  public DialogRadioViewModel_MembersInjector(Provider<IConversation> conversationProvider) {
    this.conversationProvider = conversationProvider;
  }

  public static MembersInjector<DialogRadioViewModel> create(Provider<IConversation> conversationProvider) {
    return new DialogRadioViewModel_MembersInjector(conversationProvider);
  }

  /**
   * Asks the provider for a new value on every injection.
   */
  @Override
  public void injectMembers(DialogRadioViewModel instance) {
    injectConversation(instance, conversationProvider.get());
  }

  public static void injectConversation(DialogRadioViewModel instance, IConversation _conversationManager) {
    instance.conversation = _conversationManager;
  }
}
