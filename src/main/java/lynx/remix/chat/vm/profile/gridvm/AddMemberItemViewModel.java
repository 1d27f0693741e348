/*
 * Drives the "add people" tile of a group. A tap looks up every member and banned user, opens a
 * people picker with their usernames and the free capacity, and resolves the picked usernames back
 * to users. Then the current members are scanned for a bot. If both an invited user and an
 * existing member are bots, a confirmation dialog kicks and bans the old bot before inviting.
 * Otherwise the invite is sent directly. Every failure goes to showInviteError, which maps stanza
 * error codes to dialog text and hides the loading spinner. The subscriptions made in tapped,
 * showPeoplePicker, replaceBotOrInvite and inviteMembers are added to the lifecycle subscription.
 */
package lynx.remix.chat.vm.profile.gridvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.GroupmembersAddTapped;
import com.fenterex.metrics.events.ReplacebotforgroupdialogCancelTapped;
import com.fenterex.metrics.events.ReplacebotforgroupdialogConfirmTapped;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.datatypes.KikUser;
import kik.core.net.StanzaException;
import kik.core.util.ListUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyPeoplePickerViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.ErrorHelpers;
import lynx.remix.util.XmppStanzaUtils;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

public class AddMemberItemViewModel extends AbstractActionItemViewModel {

    @Inject
    UserRepository userRepository;

    @Inject
    GroupController groupController;

    @Inject
    Mixpanel mixpanel;

    @Inject
    MetricsService metricsService;

    @Inject
    ErrorHelpers errorHelpers;

    /**
     * Supplied by the owner; each step takes only the first emission it needs, so a tap works on
     * one group snapshot.
     */
    private final Observable<Group> groupObservable;

    public AddMemberItemViewModel(Observable<Group> groupObservable) {
        this.groupObservable = groupObservable;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator iNavigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, iNavigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_add_people));
    }

    @Override
    public void tapped() {
        // first() makes a tap act once on the current group instead of re-running on every later
        // group update.
        getLifecycleSubscription().add(groupObservable.first().subscribe(group -> {

            // The tap is tracked before any lookup starts, so it is counted even if the picker
            // never opens.
            metricsService.track(new GroupmembersAddTapped.Builder().build());

            // One single-emission lookup per member and per banned jid, so the picker receives the
            // usernames of both groups.
            final List<Observable<User>> memberObsList = new ArrayList<>();

            for (BareJid jid: group.getMembersList()) {
                memberObsList.add(
                    userRepository.findUserById(jid).first()

                            // Give up on a slow lookup after one second and go on without that user.
                            .timeout(1, TimeUnit.SECONDS, Observable.just(null))
                );
            }

            for (BareJid jid: group.getBannedList()) {
                memberObsList.add(
                    userRepository.findUserById(jid).first()

                        // Give up on a slow lookup after one second and go on without that user.
                        .timeout(1, TimeUnit.SECONDS, Observable.just(null))
                );
            }

            // With no members and no bans, zip over an empty list would complete without emitting
            // and the picker would never open, so it opens straight away with a null username
            // list.
            if (ListUtils.isNullOrEmpty(memberObsList)) {
                showPeoplePicker(group, null);
                return;
            }

            getLifecycleSubscription().add(
                    Observable.zip(memberObsList, objects -> {
                        final ArrayList<String> members = new ArrayList<>();

                        for (int i = 0; i < objects.length; i++){
                            if (objects[i] instanceof User) {
                                members.add(((User)objects[i]).getUsername());
                            }
                        }

                        return members;
                    }).subscribe((members) -> {
                        showPeoplePicker(group, members);
                    })
            );
        }));
    }

    private void showPeoplePicker(Group group, ArrayList<String> memberUsernames) {
        // For example, a group size of 50 with 9 listed members gives currentSize 10, and the
        // picker is offered 40 free slots.
        final int currentSize = group.getMembersList().size() + 1;     // +1 for ourselves.
        final boolean isAdmin = group.getCurrentUserPermissions().isAdmin();
        // The picker gets the free capacity, the usernames gathered above (possibly null), the
        // negated admin flag and the group jid's local part.
        final DummyPeoplePickerViewModel model = new DummyPeoplePickerViewModel(group.getGroupSize() - currentSize, memberUsernames, !isAdmin, group.getJid().getLocalPart());

        // navigateTo emits the picked usernames. Each one is resolved with a single-emission
        // lookup, and the results are gathered into one list before inviting. An error anywhere in
        // the chain goes to showInviteError.
        getLifecycleSubscription().add(
                getNavigator().navigateTo(model)
                        .subscribeOn(Schedulers.io())
                        .flatMap(usernames -> Observable.from(usernames)
                                .flatMap((username) -> userRepository.findUserByUsername(username).first())
                                .toList())
                        .subscribe(
                                users -> {
                                    replaceBotOrInvite(group, users);
                                },
                                throwable -> showInviteError(throwable)));
    }

    private void replaceBotOrInvite(final Group group, final List<User> invitedUsers) {
        // All current members are loaded and the first bot among them is picked, or a stub user if
        // there is none.
        getLifecycleSubscription().add(Observable.from(group.getMembersList())
                        .subscribeOn(Schedulers.io())
                        .flatMap(bareJid -> userRepository.findUserById(bareJid).first())
                        .toList()
                        .subscribeOn(Schedulers.computation())
                        .map(this::findBotUser)     // find the bot that exists in the group
                        .subscribe(
                                existingBot -> {
                                    // Starts from a stub user. If several invited users are bots,
                                    // the last one wins, and every invited jid goes into the set
                                    // whether it is a bot or not.
                                    User invitedUser = createStubUser();
                                    final Set<BareJid> invitedSet = new HashSet<>();

                                    for (User invited : invitedUsers) {
                                        if (invited.isBot()) {
                                            invitedUser = invited;
                                        }
                                        invitedSet.add(invited.getBareJid());
                                    }

                                    // The confirmation dialog opens only when both the chosen
                                    // invited user and the existing member report isBot(). In
                                    // every other case the whole set is invited at once.
                                    if (invitedUser.isBot() && existingBot.isBot()) {
                                        confirmBotReplacement(existingBot, invitedUser, group, invitedSet);
                                    } else {
                                        inviteMembers(group, invitedSet);
                                    }
                                },
                                throwable -> showInviteError(throwable)
                        )
        );
    }

    /**
     * Never returns null: without a bot in the list, the caller gets a stub user.
     */
    private User findBotUser(@Nonnull List<User> users) {
        for (User user : users) {
            if (user.isBot()) {
                return user;
            }
        }
        return createStubUser();
    }

    /**
     * A stub user stands in when no bot is found or none is invited; the caller's branch depends
     * only on its isBot() result.
     */
    private User createStubUser() {
        return KikUser.createStub("null@null");
    }

    private void confirmBotReplacement(final User bot, final User newBot, Group g, Set<BareJid> invitedSet) {
        final String message = getString(R.string.bot_will_be_removed_for_new_one);
        final String yes = getString(R.string.im_sure);
        final String neg = getString(R.string.title_cancel);

        final DialogViewModel dialogViewModel = DialogViewModel.confirm(
                getString(R.string.add_a_bot),
                message,
                yes,
                () -> groupController.kickBanUser(bot, g, false)
                        .andThen(Completable.fromAction(() -> inviteMembers(g, invitedSet)))
                        .andThen(Completable.fromAction(() -> {
                            metricsService.track(ReplacebotforgroupdialogConfirmTapped.builder()
                                    .setGroupJid(new CommonTypes.GroupJid(g.getJid().getLocalPart()))
                                    .setAddedBotJid(new CommonTypes.BotJid(newBot.getBareJid().getLocalPart()))
                                    .setReplacedBotJid(new CommonTypes.BotJid(bot.getBareJid().getLocalPart()))
                                    .build());
                        }))
                        .doOnError(this::showInviteError)
                        .subscribe(),
                neg,
                () -> {
                    // Cancelling only records the metric; nothing is kicked or invited.
                    metricsService.track(ReplacebotforgroupdialogCancelTapped.builder()
                            .setGroupJid(new CommonTypes.GroupJid(g.getJid().getLocalPart()))
                            .setAddedBotJid(new CommonTypes.BotJid(newBot.getBareJid().getLocalPart()))
                            .setReplacedBotJid(new CommonTypes.BotJid(bot.getBareJid().getLocalPart()))
                            .build());
                },
                false
        );

        getNavigator().showDialog(dialogViewModel);
    }

    private void inviteMembers(Group group, Set<BareJid> invited) {
        // The spinner is hidden either by the success callback below or by showInviteError on
        // failure.
        getNavigator().showLoadingSpinner();

        getLifecycleSubscription().add(
                groupController.inviteToGroup(group.getJid(), invited)
                        .subscribe(
                                () -> {
                                    // Success is tracked with the group jid's local part as the
                                    // chat id.
                                    mixpanel.track("Group Member Added")
                                            .put("Chat Id", group.getJid().getLocalPart())
                                            .forwardToAugmentum()
                                            .send();

                                    getNavigator().hideLoadingSpinner();
                                },
                                throwable -> showInviteError(throwable))
        );
    }

    private void showInviteError(Throwable throwable) {
        String errorTitle;
        String errorMessage;

        // The spinner is hidden first because every failure path in this class ends here,
        // including failures after inviteMembers showed it.
        getNavigator().hideLoadingSpinner();

        // Any throwable that is not a StanzaException keeps 100 and an empty context. Those values
        // match no case, so they fall to the default message.
        int errorCode = 100;
        Object errorContext = "";

        if (throwable instanceof StanzaException) {
            errorCode = ((StanzaException)throwable).getErrorCode();
            errorContext = ((StanzaException)throwable).getErrorContext();
        }

        switch (errorCode) {
            case 104:
                errorTitle = errorHelpers.randomErrorTitle();
                // The message is the server-supplied error context cast to String.
                errorMessage = (String) errorContext;
                break;
            case 201:
                String context = (String)errorContext;
                // A null context is replaced by a placeholder string before it is formatted into
                // the upgrade message.
                if (context == null)
                    context = getString(R.string.retrieving_);
                errorTitle = getString(R.string.title_error);
                errorMessage = getString(R.string.participant_needs_upgrade_message, context);
                break;
            case 202:
                errorTitle = getString(R.string.title_error);
                errorMessage = getString(R.string.adding_to_convo_fail_message);
                break;
            case 203:
                errorTitle = getString(R.string.title_error);
                errorMessage = getString(R.string.group_error_not_a_member);
                break;
            case 205:
                errorTitle = getString(R.string.title_error);
                errorMessage = getString(R.string.group_error_conflict_already_in_group);
                break;
            case 4002:
                // Code 4002 gets the roster-status message only when the exception carried a
                // context.
                if (errorContext != null) {
                    errorTitle = getString(R.string.title_error);
                    errorMessage = getString(R.string.group_error_bad_roster_status_no_hashtag);
                    break;
                }
                // without a context, falls through to the generic message
            default:
                errorTitle = getString(R.string.title_network_unavailable);
                errorMessage = XmppStanzaUtils.getErrorMessage(throwable);
        }

        showMessageDialog(errorTitle, errorMessage);
    }

    private void showMessageDialog(String title, String message) {
        // One OK button with no callback, and the dialog can be dismissed.
        final DialogViewModel dialog = new DialogViewModel.Builder<>()
                .title(title)
                .message(message)
                .isCancellable(true)
                .cancelAction(getString(R.string.ok), null)
                .build();

        getNavigator().showDialog(dialog);
    }

    @Override
    public boolean isCreative() {
        return true;
    }
}
