package lynx.remix.chat.vm.widget;

import android.util.TypedValue;

import kik.core.datatypes.StickerPack;

import lynx.remix.chat.vm.IStickerSettingsViewModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Row for an active pack. Remove toggles the pack off at once; a long press lifts the row (raised
 * and faded) while it is being dragged, until the press is released.
 */
public class StickerSettingsActiveListItemViewModel extends AbstractStickerSettingsListItemViewModel implements IStickerSettingsActiveListItem {
    private static final float LIFTED_ELEVATION_DP = 8f;
    private static final float LIFTED_ALPHA = 0.8f;

    private final BehaviorSubject<Boolean> liftedSubject = BehaviorSubject.create(false);

    public StickerSettingsActiveListItemViewModel(StickerPack pack, IStickerSettingsViewModel stickerSettingsViewModel) {
        super(pack, stickerSettingsViewModel);
    }

    @Override
    public void removeClicked() {
        _stickerSettingsViewModel.onPackActiveToggled(_stickerPack);
    }

    @Override
    public Observable<Float> itemElevation() {
        return liftedSubject.distinctUntilChanged().map(lifted -> lifted
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LIFTED_ELEVATION_DP, _resources.getDisplayMetrics())
                : 0f);
    }

    @Override
    public Observable<Float> itemAlpha() {
        return liftedSubject.distinctUntilChanged().map(lifted -> lifted ? LIFTED_ALPHA : 1f);
    }

    @Override
    public void onLongClick() {
        liftedSubject.onNext(true);
    }

    @Override
    public void onLongClickReleased() {
        liftedSubject.onNext(false);
    }
}
