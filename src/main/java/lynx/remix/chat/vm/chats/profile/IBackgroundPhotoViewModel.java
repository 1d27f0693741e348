/*
 * Contract for a profile's background photo section: whether to show it, the timestamped photo,
 * whether one exists, and tap handling.
 */
package lynx.remix.chat.vm.chats.profile;

import kik.core.chat.profile.TimestampPhoto;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IBackgroundPhotoViewModel extends IViewModel {
    Observable<Boolean> shouldShowBackgroundPhoto();

    Observable<TimestampPhoto> backgroundPhoto();

    Observable<Boolean> hasBackgroundPhoto();

    void onBackgroundPhotoTapped();
}
