/*
 * Full-screen timestamp photo contract. The photo and whether one exists are streams. Save, remove
 * and settings-icon flags are fixed booleans, alongside a title and a settings handler.
 */
package lynx.remix.chat.vm;

import kik.core.chat.profile.TimestampPhoto;

import rx.Observable;

public interface IFullScreenTimestampPhotoViewModel extends IViewModel {
    Observable<TimestampPhoto> timestampPhoto();
    boolean canSave();
    boolean canRemove();
    String title();
    void onSettingsClicked();
    boolean shouldShowSettingsIcon();
    Observable<Boolean> hasTimestampPhoto();
}
