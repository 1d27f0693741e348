/*
 * Drives the chat's media tab row. Each tab click goes through toggle, which updates the selected
 * subject that every isXSelected stream reads from, then passes the new tab (or null) to the tray
 * presenter when one has been provided. attach must run before onConfigurationChanged or
 * isUGCDisabled, because both read injected fields. attach calls onConfigurationChanged itself, so
 * padding holds a computed value from then on. The presenter is held only from
 * provideMediaTrayPresenter until detach.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.abtesting.AbManager;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IGroupManager;

import lynx.remix.R;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.presentation.MediaTrayPresenter.MediaTab;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The icon row under the message box: one tab selected at a time (a second tap on it closes the tray);
 * the tray presenter is told which page to open. In a public group whose user content is blocked, the
 * tabs that send pictures and videos are hidden.
 */
public class MediaTabBarViewModel extends AbstractViewModel implements IMediaTabBarViewModel {

    @Inject
    IAbManager abManager;
    @Inject
    IGroupManager groupManager;
    @Inject
    Resources resources;

    private final String conversationId;
    /**
     * Starts with no tab selected. Null means the tray is closed, and a repeated tap or
     * deselectAll returns it to null.
     */
    private final BehaviorSubject<MediaTab> selected = BehaviorSubject.create((MediaTab) null);
    /**
     * Holds 0 until attach computes the real spacing, so early subscribers still get a value at
     * once.
     */
    private final BehaviorSubject<Integer> padding = BehaviorSubject.create(0);
    private MediaTrayPresenter mediaTrayPresenter;

    public MediaTabBarViewModel(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        onConfigurationChanged();
    }

    @Override
    public void detach() {
        // With the presenter dropped, later clicks only change the selection and never reach a
        // tray that is gone.
        mediaTrayPresenter = null;
        super.detach();
    }

    @Override
    public void provideMediaTrayPresenter(MediaTrayPresenter mediaTrayPresenter) {
        this.mediaTrayPresenter = mediaTrayPresenter;
    }

    /** Selects tab, or deselects it when it is already selected; the presenter follows. */
    void toggle(MediaTab tab) {
        // Identity comparison is exact for enum constants: tapping GIF twice emits GIF, then null.
        MediaTab next = selected.getValue() == tab ? null : tab;
        selected.onNext(next);
        if (mediaTrayPresenter != null) {
            mediaTrayPresenter.mediaTabSelected(next);
        }
    }

    @Override
    public void galleryClicked() {
        toggle(MediaTab.GALLERY);
    }

    @Override
    public void smileyClicked() {
        toggle(MediaTab.SMILEY);
    }

    @Override
    public void stickerClicked() {
        toggle(MediaTab.STICKER);
    }

    @Override
    public void gifClicked() {
        toggle(MediaTab.GIF);
    }

    @Override
    public void webClicked() {
        toggle(MediaTab.WEB);
    }

    @Override
    public void cameraClicked() {
        // The camera opens its own screen: no tab stays selected for it.
        selected.onNext(null);
        if (mediaTrayPresenter != null) {
            mediaTrayPresenter.mediaTabSelected(MediaTab.CAMERA);
        }
    }

    private Observable<Boolean> isSelected(MediaTab tab) {
        return selected.map(current -> current == tab).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isGallerySelected() {
        return isSelected(MediaTab.GALLERY);
    }

    @Override
    public Observable<Boolean> isSmileySelected() {
        return isSelected(MediaTab.SMILEY);
    }

    @Override
    public Observable<Boolean> isStickerSelected() {
        return isSelected(MediaTab.STICKER);
    }

    @Override
    public Observable<Boolean> isGifSelected() {
        return isSelected(MediaTab.GIF);
    }

    @Override
    public Observable<Boolean> isWebSelected() {
        return isSelected(MediaTab.WEB);
    }

    @Override
    public Observable<Integer> paddingBetweenIcons() {
        return padding.distinctUntilChanged();
    }

    @Override
    public void deselectAll() {
        // Unlike toggle, this leaves the presenter untold.
        selected.onNext(null);
    }

    @Override
    public void onConfigurationChanged() {
        // The icons share the row's width evenly.
        int icons = isUGCDisabled() ? 3 : 6;
        int iconSize = resources.getDimensionPixelSize(R.dimen.media_tab_icon_size);
        int width = resources.getDisplayMetrics().widthPixels;
        // With a width of 1080 px, 96 px icons and six icons, this gives (1080 - 576) / 7 = 72 px
        // per gap, with the seven gaps falling before, between and after the icons. Integer
        // division drops the remainder, and icons wider than the screen clamp the result to 0.
        padding.onNext(Math.max(0, (width - icons * iconSize) / (icons + 1)));
    }

    @Override
    public boolean isUGCDisabled() {
        // Without a conversation id the group lookup is skipped and the result is false.
        KikGroup group = conversationId == null ? null : groupManager.getGroupbyJid(conversationId, false);
        // Both conditions must hold, so a private group, or a user outside the blocked variant,
        // keeps all tabs.
        return group != null && group.isPublic()
                && abManager.isIn(AbManager.PUBLIC_GROUP_UGC, AbManager.PUBLIC_GROUP_UGC_BLOCKED);
    }
}
