/*
 * Backs one row of the admin picker for a group tip. It holds the admin's JID and two flags fixed
 * at construction. Once attach has injected the repository and image provider, it looks the admin
 * up to stream the picture and display name. A selection is handed to the OnAdminSelected callback
 * only for admins whose kinEnabled flag is set.
 */
package lynx.remix.chat.vm.tipping.list;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;

/**
 * One admin in the list of who can be tipped: the admin's picture and name, whether Kin is set up for them,
 * whether they are a super admin. Selecting the row hands the admin to the list's selection action.
 */
public class TippingContactItemViewModel extends AbstractViewModel implements ITippingContactItemViewModel {

    /**
     * What selecting an admin row does.
     */
    public interface OnAdminSelected {
        /**
         * Receives the row itself, so the handler can read getAdminJid to learn which admin was
         * picked.
         */
        void onAdminSelected(TippingContactItemViewModel item);
    }

    /**
     * The injected fields stay null until attach runs, so profilePicture and getDisplayName must
     * only be subscribed after attach.
     */
    @Inject
    UserRepository userRepository;
    @Inject
    IProfileImageProvider<Bitmap> imageProvider;
    @Inject
    Resources resources;

    private final BareJid adminJid;
    private final boolean kinEnabled;
    private final boolean superAdmin;
    private final OnAdminSelected onSelected;

    /**
     * onSelected may be null; the row still shows, but selecting it does nothing.
     */
    public TippingContactItemViewModel(BareJid adminJid, boolean kinEnabled, boolean superAdmin, OnAdminSelected onSelected) {
        this.adminJid = adminJid;
        this.kinEnabled = kinEnabled;
        this.superAdmin = superAdmin;
        this.onSelected = onSelected;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);
    }

    public BareJid getAdminJid() {
        return adminJid;
    }

    /**
     * Each call starts its own repository lookup, so the picture and the name each trigger one.
     */
    private Observable<User> user() {
        return userRepository.findUserById(adminJid);
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        return imageProvider.imageForUser(user());
    }

    @Override
    public Observable<String> getDisplayName() {
        return user().map(User::getDisplayName);
    }

    @Override
    public boolean getKinEnabled() {
        return kinEnabled;
    }

    @Override
    public boolean isSuperAdmin() {
        return superAdmin;
    }

    @Override
    public void onSelected() {
        // A row for an admin without kinEnabled ignores the tap, and so does a row built with a
        // null callback.
        if (kinEnabled && onSelected != null) {
            onSelected.onAdminSelected(this);
        }
    }

    @Override
    public long getId() {
        // The id comes from the JID's hash, so the same admin gets the same id each time the list
        // is rebuilt.
        return adminJid.hashCode();
    }
}
