/*
 * Fills MessageRecencyProvider's single injected field, _users, from one Provider. injectMembers
 * calls get once per instance and passes the result to the static inject_users setter, which
 * assigns it directly with no null check.
 */
package lynx.remix.chat.vm.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;

public final class MessageRecencyProvider_MembersInjector implements MembersInjector<MessageRecencyProvider> {
    private final Provider<IProfile> users;

    public MessageRecencyProvider_MembersInjector(Provider<IProfile> users) {
        this.users = users;
    }

    public static MembersInjector<MessageRecencyProvider> create(Provider<IProfile> users) {
        return new MessageRecencyProvider_MembersInjector(users);
    }

    @Override
    public void injectMembers(MessageRecencyProvider instance) {
        inject_users(instance, users.get());
    }

    public static void inject_users(MessageRecencyProvider instance, IProfile users) {
        instance._users = users;
    }
}
