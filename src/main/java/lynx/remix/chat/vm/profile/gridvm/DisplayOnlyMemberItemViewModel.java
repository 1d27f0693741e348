/*
 * Member tile for a group member known only by jid. On attach it starts a user lookup for the jid
 * and creates a small bot badge once. The title is the user's first name and the picture comes
 * from the profile image provider, both fed by that lookup. Admin and super-admin flags are
 * checked against the group's lists of jids. The bot badge flag comes from the base helper. When
 * the popup is shown, an analytics event is built from the first group and first user value and
 * then sent.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.Mixpanel.MixpanelEvent;

import javax.inject.Inject;

import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.functions.Func2;

public class DisplayOnlyMemberItemViewModel extends AbstractMemberItemViewModel
{

    /**
     * A separate field from the base userRepository; this one feeds userObservable, while the base
     * bot-badge helper uses the base field.
     */
    @Inject
    UserRepository memberUserRepository;

    @Inject
    IProfileImageProvider<Bitmap> profileImageProvider;

    @Inject
    Mixpanel memberMixpanel;

    private final Observable<Group> groupObservable;
    /**
     * Null until attach, so title, profilePicture and onPopupShown all need attach to have run.
     */
    private Observable<User> userObservable;
    private IBadgeViewModel badgeViewModel;

    private final BareJid jid;

    public DisplayOnlyMemberItemViewModel(BareJid jid, Observable<Group> groupObservable)
    {
        super();
        this.groupObservable = groupObservable;
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator)
    {
        component.inject(this);
        super.attach(component, navigator);
        // A new lookup observable is created on every attach.
        userObservable = memberUserRepository.findUserById(jid);
        // The badge is created only on the first attach and reused after that.
        if (badgeViewModel == null)
        {
            badgeViewModel = new BotBadgeViewModel(jid, IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
        }
    }

    @Override
    public Observable<String> title()
    {
        // Maps every user emission to the first name of the display name.
        return userObservable.map(user -> StringUtils.getFirstName(user.getDisplayName()));
    }

    @Override
    public Observable<Boolean> isAdmin()
    {
        return groupObservable.map(group -> group.getAdmins().contains(jid));
    }

    @Override
    public Observable<Boolean> isSuperAdmin()
    {
        return groupObservable.map(group -> group.getSuperAdmins().contains(jid));
    }

    @Override
    public Observable<Boolean> shouldShowBotBadge()
    {
        // True only while the jid is in the group's member list and the looked-up user is a bot.
        return shouldShowBotBadge(groupObservable, jid);
    }

    @Override
    public IBadgeViewModel botBadgeViewModel()
    {
        return badgeViewModel;
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture()
    {
        return profileImageProvider.imageForUser(userObservable);
    }

    @Override
    public void onPopupShown()
    {
        // zip pairs the first group with the first user, so exactly one event is built and sent,
        // and only once both have emitted.
        getLifecycleSubscription().add(
            Observable.zip(groupObservable.first(), userObservable.first(), new Func2<Group, User, MixpanelEvent>()
            {
                @Override
                public MixpanelEvent call(Group group, User user)
                {
                    final MemberPermissions permission = group.getCurrentUserPermissions();
                    return memberMixpanel.track("User Option Menu Shown")
                                    .put("Screen", "Group Info User")
                                    .put("Clicked By Admin", permission != null && permission.isAdmin())
                                    .put("Target Is Member", true)
                                    .forwardToAugmentum();
                }
            }).subscribe(MixpanelEvent::send));
    }
}
