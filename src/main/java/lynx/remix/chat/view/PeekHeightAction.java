/*
 * Exposes a BottomSheetBehavior as an Action1 that sets the sheet's peek height from each emitted
 * Integer; a null value fails when unboxed to setPeekHeight's int parameter.
 */
package lynx.remix.chat.view;

import android.support.design.widget.BottomSheetBehavior;

import rx.functions.Action1;

final class PeekHeightAction implements Action1 {

    private final BottomSheetBehavior behavior;

    private PeekHeightAction(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    static Action1 create(BottomSheetBehavior behavior) {
        return new PeekHeightAction(behavior);
    }

    @Override
    public void call(Object o) {
        behavior.setPeekHeight((Integer)o);
    }

}
