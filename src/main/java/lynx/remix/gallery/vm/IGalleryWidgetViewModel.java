/*
 * Contract for the whole gallery widget: scroll forwarding, emptiness, gallery button look and
 * visibility, selection limit and opening the platform picker.
 */
package lynx.remix.gallery.vm;

import rx.Observable;

public interface IGalleryWidgetViewModel {
    boolean onScrolled(int firstVisibleItem, float visibleItems, boolean isObligatoryCallback);

    Observable<Boolean> isEmpty();

    Observable<Float> getGalleryButtonTransparency();

    Observable<Boolean> isGalleryButtonVisible();

    void nativePickerTapped();

    Observable<Boolean> isMaximumItemsSelected();
}
