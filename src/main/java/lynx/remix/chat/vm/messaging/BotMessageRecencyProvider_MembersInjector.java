/*
 * Injects the single IProfile dependency of a BotMessageRecencyProvider by reusing
 * MessageRecencyProvider_MembersInjector.inject_users. Each injectMembers call invokes get() once.
 */
package lynx.remix.chat.vm.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;

public final class BotMessageRecencyProvider_MembersInjector
    implements MembersInjector<BotMessageRecencyProvider> {
  private final Provider<IProfile> users;

  public BotMessageRecencyProvider_MembersInjector(Provider<IProfile> users) {
    this.users = users;
  }

  public static MembersInjector<BotMessageRecencyProvider> create(Provider<IProfile> users) {
    return new BotMessageRecencyProvider_MembersInjector(users);
  }

  @Override
  public void injectMembers(BotMessageRecencyProvider instance) {
    MessageRecencyProvider_MembersInjector.inject_users(instance, users.get());
  }
}
