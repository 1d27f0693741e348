package lynx.remix.chat.vm.tipping;

import java.math.BigDecimal;
import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The amount field of the group tipping screen: its limits and validator, and the message under it.
 */
public interface IGroupTippingInputViewModel extends IViewModel {
    Observable<BigDecimal> getKinBalance();

    Observable<BigDecimal> getMaxValue();

    AbstractValidateableInputView.InputValidator getInputValidator();

    Observable<String> getErrorMessage();

    Observable<String> getNeutralMessage();

    Observable<String> getSuccessMessage();
}
