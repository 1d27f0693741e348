/*
 * Describes a media tab bar view model. It is handed a MediaTrayPresenter, receives a click
 * callback for each tab, and exposes per-tab selection state and icon spacing as Observables for
 * the view to bind. It can also clear all selections, react to configuration changes and report a
 * Boolean UGC-disabled flag.
 */
package lynx.remix.chat.vm;

import lynx.remix.chat.presentation.MediaTrayPresenter;

import rx.Observable;

public interface IMediaTabBarViewModel extends IViewModel {

    void provideMediaTrayPresenter(MediaTrayPresenter mediaTrayPresenter);

    void galleryClicked();

    void smileyClicked();

    void stickerClicked();

    void gifClicked();

    void webClicked();

    void cameraClicked();

    Observable<Boolean> isGallerySelected();

    Observable<Boolean> isSmileySelected();

    Observable<Boolean> isStickerSelected();

    Observable<Boolean> isGifSelected();

    Observable<Boolean> isWebSelected();

    Observable<Integer> paddingBetweenIcons();

    void deselectAll();

    void onConfigurationChanged();

    boolean isUGCDisabled();
}
