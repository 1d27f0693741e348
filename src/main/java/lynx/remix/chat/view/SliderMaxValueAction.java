/*
 * Feeds each emitted value, cast to BigDecimal, into a KinTippingSliderInputView's
 * setSliderMaxValue, so a stream can set the slider's maximum through the Action1 interface.
 */
package lynx.remix.chat.view;

import java.math.BigDecimal;

import rx.functions.Action1;

final class SliderMaxValueAction implements Action1 {

    private final KinTippingSliderInputView view;

    private SliderMaxValueAction(KinTippingSliderInputView view) {
        this.view = view;
    }

    static Action1 create(KinTippingSliderInputView view) {
        return new SliderMaxValueAction(view);
    }


    @Override
    public void call(Object o) {
        view.setSliderMaxValue((BigDecimal)o);
    }

}
