/*
 * Grid entry for the current user within a group's member list. Its constructor takes a stream of
 * the group and the user's jid. attach must run before profilePicture or provideMenuItems is
 * called, because attach injects dependencies and then creates the user stream. The title is fixed
 * to the "you" string, and the admin flags come from the current user's permission type on each
 * group emission. The menu offers a single "view profile" action.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.MenuItemViewModel;
import lynx.remix.chat.vm.profile.IMemberItemViewModel;

import rx.Observable;

public class MyMemberItemViewModel extends AbstractMemberItemViewModel implements IMemberItemViewModel {
    /**
     * This member is injected here, in addition to whatever AbstractMemberItemViewModel receives.
     */
    @Inject
    IProfileImageProvider<Bitmap> imageProvider;

    @Inject
    UserRepository userRepository;

    private final Observable<Group> groupObservable;
    private final BareJid userJid;
    /**
     * Stays null until attach runs, because it is built from the injected userRepository.
     */
    private Observable<User> userObservable;

    public MyMemberItemViewModel(Observable<Group> groupObservable,
                            BareJid userJid) {
        this.groupObservable = groupObservable;
        this.userJid = userJid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection has to come first, because super.attach and the lookup below both use injected
        // members.
        component.inject(this);
        super.attach(component, navigator);

        // Looks up the user by the jid given to the constructor. profilePicture and
        // provideMenuItems both reuse this stream.
        userObservable = userRepository.findUserById(userJid);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_you));
    }

    @Override
    public Observable<Boolean> isAdmin() {
        // True only for an exact REGULAR_ADMIN match. For example, a user whose type is
        // SUPER_ADMIN gets false here and true from isSuperAdmin.
        return groupObservable.map(g -> g.getCurrentUserPermissions().getPermissionType() == MemberPermissions.Type.REGULAR_ADMIN);
    }

    @Override
    public Observable<Boolean> isSuperAdmin() {
        return groupObservable.map(g -> g.getCurrentUserPermissions().getPermissionType() == MemberPermissions.Type.SUPER_ADMIN);
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        // Passes the user stream to the image provider, which produces the image requester for
        // that user.
        return imageProvider.imageForUser(userObservable);
    }

    @Override
    public Observable<MenuItemViewModel> provideMenuItems() {
        // zip pairs the nth user emission with the nth group emission. Each pair produces a new
        // menu holding one item that opens that user's profile within that group.
        return Observable.zip(
                userObservable,
                groupObservable,
                (user, group) -> {
                    MenuItemViewModel viewmodel = new MenuItemViewModel();
                    viewmodel.add(
                            getString(R.string.title_view_profile),
                            () -> viewProfile(user, group));
                    return viewmodel;
                });
    }
}
