package lynx.remix.chat.vm.tipping;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKinStellarSDKController;

import java.math.BigDecimal;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The amount field of the group tipping screen. An amount is valid when it is a whole number of Kin above
 * zero and no more than the Kin balance; the balance is also the field's maximum. Under the field it shows
 * the balance while nothing valid is entered, an error when the amount is more than the balance, and the
 * amount to tip once it is valid.
 */
public class GroupTippingInputViewModel extends AbstractResourceViewModel implements IGroupTippingInputViewModel {

    @Inject
    IKinStellarSDKController kinStellarSDKController;

    private final BehaviorSubject<BigDecimal> balance = BehaviorSubject.create();
    private final BehaviorSubject<BigDecimal> amount = BehaviorSubject.create((BigDecimal) null);
    private final BehaviorSubject<Boolean> overBalance = BehaviorSubject.create(false);

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);
        getLifecycleSubscription().add(kinStellarSDKController.getBalance()
                .onErrorReturn(e -> BigDecimal.ZERO)
                .subscribe(balance::onNext));
    }

    /**
     * The whole, positive amount that the text stands for, or null when it stands for none.
     */
    static BigDecimal parseAmount(CharSequence text) {
        if (text == null) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(text.toString().trim());
            if (value.signum() <= 0 || value.stripTrailingZeros().scale() > 0) {
                return null;
            }
            return value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean isValid(BigDecimal value, BigDecimal balance) {
        return value != null && balance != null && value.compareTo(balance) <= 0;
    }

    @Override
    public Observable<BigDecimal> getKinBalance() {
        return balance.distinctUntilChanged();
    }

    @Override
    public Observable<BigDecimal> getMaxValue() {
        return getKinBalance();
    }

    @Override
    public AbstractValidateableInputView.InputValidator getInputValidator() {
        return query -> balance.first().map(currentBalance -> {
            BigDecimal value = parseAmount(query);
            boolean valid = isValid(value, currentBalance);
            overBalance.onNext(value != null && !valid);
            amount.onNext(valid ? value : null);
            return valid;
        });
    }

    /**
     * Whether the amount entered last is valid.
     */
    public Observable<Boolean> isAmountValid() {
        return amount.map(value -> value != null).distinctUntilChanged();
    }

    /**
     * The valid amount entered last, or null.
     */
    public BigDecimal getAmount() {
        return amount.getValue();
    }

    @Override
    public Observable<String> getErrorMessage() {
        return overBalance.map(over -> over ? getString(R.string.group_tipping_not_enough_kin) : null);
    }

    @Override
    public Observable<String> getNeutralMessage() {
        return Observable.combineLatest(balance, amount, overBalance,
                (currentBalance, value, over) -> value == null && !over
                        ? getString(R.string.group_tipping_balance, currentBalance.toPlainString()) : null);
    }

    @Override
    public Observable<String> getSuccessMessage() {
        return amount.map(value -> value == null ? null : getString(R.string.group_tipping_amount_ok, value.toPlainString()));
    }
}
