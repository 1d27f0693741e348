package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.chat.profile.ConversationManager.MuteTimeOptions;
import kik.core.interfaces.IConversation;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.AbstractToggleItemViewModel;

import rx.Observable;

/**
 * The mute items of a profile. The mute state comes from the profile as a number: -1 not muted, 0 muted
 * until a set time, 1 muted until 8 AM, 2 muted with no end.
 */
public class MuteToggleItemViewModels {

    static final int NOT_MUTED = -1;

    /** A text for the mute state, or "" when not muted. */
    static int subtitleFor(int mutedInfoState) {
        switch (mutedInfoState) {
            case MuteTimeOptions.ONE_HOUR:
                return R.string.notifications_muted_for_now;
            case MuteTimeOptions.UNTIL_8_AM:
                return R.string.notifications_muted_until_8_am;
            case MuteTimeOptions.FOREVER:
                return R.string.notifications_muted_forever;
            default:
                return 0;
        }
    }

    /**
     * A switch: turning it on asks how long to mute the chat for, turning it off unmutes it. The switch
     * follows the chat's mute state.
     */
    public static class BaseMuteToggleItemViewModel extends AbstractToggleItemViewModel {
        @Inject
        IConversation conversation;

        protected final BareJid jid;
        private final Observable<Integer> mutedInfoState;
        private boolean muted;

        public BaseMuteToggleItemViewModel(BareJid jid, Observable<Integer> mutedInfoState) {
            this.jid = jid;
            this.mutedInfoState = mutedInfoState;
        }

        @Override
        public void attach(CoreComponent component, INavigator navigator) {
            component.inject(this);
            super.attach(component, navigator);
            getLifecycleSubscription().add(mutedInfoState.subscribe(state -> {
                muted = state != NOT_MUTED;
                changed().call(muted);
            }));
        }

        @Override
        public Observable<String> title() {
            return Observable.just(getString(R.string.title_mute_notifications));
        }

        @Override
        public Observable<String> subtitle() {
            return mutedInfoState.map(state -> subtitleFor(state) == 0 ? "" : getString(subtitleFor(state)));
        }

        @Override
        public void tapped() {
            if (muted) {
                conversation.unmuteConversation(jid.toString());
                return;
            }
            // The switch stays off until the chat is muted; the state stream turns it on.
            changed().call(false);
            getNavigator().showDialog(new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_mute_notifications))
                    .action(getString(R.string.notifications_mute_one_hour), () -> mute(MuteTimeOptions.ONE_HOUR))
                    .action(getString(R.string.notifications_mute_until_8_am), () -> mute(MuteTimeOptions.UNTIL_8_AM))
                    .action(getString(R.string.notifications_mute_forever), () -> mute(MuteTimeOptions.FOREVER))
                    .isCancellable(true)
                    .build());
        }

        protected void mute(int muteOption) {
            conversation.muteConversation(jid.toString(), muteOption);
        }
    }

    /** A contact's mute switch; bots get it too. */
    public static class ContactMuteToggleViewModel extends BaseMuteToggleItemViewModel {
        private final boolean isBot;

        public ContactMuteToggleViewModel(BareJid jid, Observable<Integer> mutedInfoState, boolean isBot) {
            super(jid, mutedInfoState);
            this.isBot = isBot;
        }

        @Override
        public void attach(CoreComponent component, INavigator navigator) {
            component.inject(this);
            super.attach(component, navigator);
        }

        public boolean isBot() {
            return isBot;
        }
    }

    /** A group's mute switch. */
    public static class GroupMuteNotificationsItemViewModel extends BaseMuteToggleItemViewModel {
        public GroupMuteNotificationsItemViewModel(BareJid jid, Observable<Integer> mutedInfoState) {
            super(jid, mutedInfoState);
        }

        @Override
        public void attach(CoreComponent component, INavigator navigator) {
            component.inject(this);
            super.attach(component, navigator);
        }
    }

    /** A row that opens the chat's notification settings, showing the mute state under its title. */
    public static class MuteNotificationsItemViewModel extends AbstractActionItemViewModel {
        private final BareJid jid;
        private final Observable<Integer> mutedInfoState;

        public MuteNotificationsItemViewModel(BareJid jid, Observable<Integer> mutedInfoState) {
            this.jid = jid;
            this.mutedInfoState = mutedInfoState;
        }

        @Override
        public void attach(CoreComponent component, INavigator navigator) {
            component.inject(this);
            super.attach(component, navigator);
        }

        @Override
        public Observable<String> title() {
            return Observable.just(getString(R.string.title_notifications_settings));
        }

        @Override
        public Observable<String> subtitle() {
            return mutedInfoState.map(state -> subtitleFor(state) == 0 ? "" : getString(subtitleFor(state)));
        }

        @Override
        public void tapped() {
            getNavigator().showNotificationsSettings(jid);
        }
    }
}
