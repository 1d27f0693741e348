/*
 * Shows a group member built from display-only user and group data: the display name as title and
 * the photo from its URL. When the user has no photo URL, the bundled default profile image is
 * used. The admin and super-admin flags are mapped from the group stream by checking the group's
 * admin lists for this user object. The bot badge, menu and tap or popup hooks are inert.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;

import javax.inject.Inject;

import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IUrlImageProvider;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.MenuItemViewModel;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.IMemberItemViewModel;

import rx.Observable;

public class DisplayMemberItemViewModel extends AbstractActionItemViewModel implements IMemberItemViewModel {

    @Inject
    IUrlImageProvider<Bitmap> imageProvider;

    /**
     * Fixed per tile and never replaced; title and picture read it directly.
     */
    private final DisplayOnlyUser user;
    private final Observable<DisplayOnlyGroup> groupObservable;

    public DisplayMemberItemViewModel(DisplayOnlyUser user, Observable<DisplayOnlyGroup> groupObservable) {
        this.user = user;
        this.groupObservable = groupObservable;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator iNavigator) {
        // The image provider is injected before the base attach, so profilePicture works once
        // attach has returned.
        coreComponent.inject(this);
        super.attach(coreComponent, iNavigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(user.getDisplayName());
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {

        if (user.getPhotoUrl() == null){
            // No photo: always hand out the default profile image.
            return Observable.<IImageRequester<Bitmap>>just(
                    new IImageRequester<Bitmap>() {
                        @Override
                        public Observable<Bitmap> fetch(int width, int height, Bitmap value) {
                            // Both fetch overloads ignore the requested size and the passed bitmap
                            // and return the same default image.
                            return fetchBitmap(width, height, value);
                        }

                        @Override
                        public Observable<Bitmap> fetch(int width, int height) {
                            return fetchBitmap(width, height, null);
                        }

                        public Observable<Bitmap> fetchBitmap(int width, int height, Bitmap value) {
                            // Converts the default drawable to its Bitmap; the cast requires that
                            // drawable resource to be a BitmapDrawable.
                            Bitmap b = ((BitmapDrawable) getDrawable(R.drawable.img_profile_large)).getBitmap();
                            return Observable.just(b);
                        }
                    });
        } else {
            // Emits the requester that the injected provider builds for the photo URL.
            return imageProvider.imageForUrl(Observable.just(user.getPhotoUrl()));
        }
    }

    @Override
    public Observable<Boolean> isAdmin() {
        // Re-emits on every group update and tests whether the group's admin collection contains
        // this user object.
        return groupObservable.map(group -> group.getGroupAdmins().contains(user));
    }

    @Override
    public Observable<Boolean> isSuperAdmin() {
        return groupObservable.map(group -> group.getGroupSuperAdmins().contains(user));
    }

    @Override
    public Observable<Boolean> shouldShowBotBadge() {
        return Observable.just(false);
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        return null;
    }

    @Override
    public Observable<MenuItemViewModel> provideMenuItems() {
        return null;
    }

    @Override
    public void tapped() {

    }

    @Override
    public void onPopupShown() {

    }

    @Override
    public void onPopupHidden() {

    }
}
