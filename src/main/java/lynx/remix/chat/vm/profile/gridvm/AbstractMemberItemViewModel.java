/*
 * Backs one member tile in a group member grid, and is the shared base for member item view models
 * that work from a group observable and a member jid. attach injects the user repository,
 * analytics tracker and resources before the base attach runs. Most interface methods return inert
 * defaults: flags emit false once, image, badge and menu are null, and the popup and tap hooks do
 * nothing. Subclasses get a bot-badge helper and a profile-navigation helper, and the helper that
 * sends the click metric reads both its group and its user arguments.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.StringRes;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.MenuItemViewModel;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.IMemberItemViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;

import rx.Observable;
import rx.functions.Func2;

public abstract class AbstractMemberItemViewModel extends AbstractActionItemViewModel implements IMemberItemViewModel {
    /**
     * Null until attach calls component.inject(this); every method that reads these fields needs
     * attach to have run first.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    Mixpanel mixpanel;
    @Inject
    Resources resources;

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection comes before super.attach so the fields are already set when the base attach
        // and anything it starts run.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        // No image by default; DisplayOnlyMemberItemViewModel overrides this with the user's
        // profile image.
        return null;
    }

    @Override
    public void tapped() {

    }

    @Override
    public Observable<Boolean> isAdmin() {
        // Emits false once and completes, so a plain tile never shows an admin marker.
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isSuperAdmin() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> shouldShowBotBadge() {
        return Observable.just(false);
    }

    // True while the user is both a member of the group and a bot.
    protected Observable<Boolean> shouldShowBotBadge(Observable<Group> groupObservable, BareJid jid) {
        // combineLatest emits nothing until both the group and the user lookup have emitted once,
        // then re-evaluates on each later emission from either. For example, a group listing the
        // jid and a user whose isBot() is true gives true; a later group emission without the jid
        // turns it to false.
        return Observable.combineLatest(
                groupObservable.map(group -> group.getMembersList().contains(jid)),
                userRepository.findUserById(jid).map(User::isBot), (Func2<Boolean, Boolean, Boolean>) (isGroupMember, isBot) -> isGroupMember && isBot);
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        return null;
    }

    @Override
    public Observable<MenuItemViewModel> provideMenuItems() {
        return null;
    }

    protected void viewProfile(User user, Group group) {
        // The click metric is sent first, from the group snapshot passed in, and the navigation
        // follows.
        sendPopupMetric("User Option Profile Clicked", user, group);
        final String groupJid = group.getJid().toString();
        // The attribution model carries a fixed source tag and the group's jid string; the two
        // middle arguments are left null.
        final FriendAttributionModels.ProfileAttributionModel model = new FriendAttributionModels.ProfileAttributionModel("group-info-menu-add", null, null, groupJid);

        // Opens the profile for the user's bare jid, set in the group's conversation, with the
        // attribution model and the user's bot flag.
        getNavigator()
                .navigateTo(ProfileBuilder
                        .init(user.getBareJid())
                        .conversationJid(group.getJid())
                        .friendAttributeModel(model)
                        .setIsBot(user.isBot()).build());
    }

    protected void sendPopupMetric(String event, User user, Group group) {
        // getCurrentUserPermissions() must be non-null here. The popup metric in
        // DisplayOnlyMemberItemViewModel checks for null before reading it.
        final boolean clickedByAdmin = group.getCurrentUserPermissions().isAdmin();
        final boolean targetIsMember = group.getMembersList().contains(user.getBareJid());

        // Each property is attached to the tracked event, and the event is forwarded and then sent
        // as one chain.
        mixpanel.track(event)
                .put("Screen", "Group Info User")
                .put("Clicked By Admin", clickedByAdmin)
                .put("Target Is Member", targetIsMember)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void onPopupShown() {

    }

    @Override
    public void onPopupHidden() {

    }

    @Override
    protected String getString(@StringRes int resourceId, Object... formatArgs) {
        // Formats through the injected resources, so it only works after attach has injected them.
        return resources.getString(resourceId, formatArgs);
    }
}
