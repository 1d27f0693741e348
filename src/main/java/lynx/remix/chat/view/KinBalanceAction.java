/*
 * Wraps a KinTippingSliderInputView as an Action1 whose call casts each emitted value to
 * BigDecimal for setKinBalance; any other type throws ClassCastException.
 */
package lynx.remix.chat.view;

import java.math.BigDecimal;

import rx.functions.Action1;

final class KinBalanceAction implements Action1 {

    private final KinTippingSliderInputView view;

    private KinBalanceAction(KinTippingSliderInputView view) {
        this.view = view;
    }

    static Action1 create(KinTippingSliderInputView view) {
        return new KinBalanceAction(view);
    }

    @Override
    public void call(Object o) {
        view.setKinBalance((BigDecimal)o);
    }

}
