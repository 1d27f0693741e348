/*
 * Drives a dialog for buying a theme priced against a currency balance. The Builder creates the
 * instance and sets its theme and metrics sink. attach then injects dependencies, reads the
 * balance stream and derives purchaseFlow, which classifies each balance against the theme's price
 * as enough, not enough or zero. Title, description, button text and balance text are mapped from
 * those streams. Confirm and cancel take the first flow value to decide between buying, opening
 * the marketplace or closing, and to record the matching metric, while cancelAction and
 * marketplaceAction are the hooks that close the dialog and open the marketplace.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKinMarketplaceViewModel;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.KinMarketplaceViewModel;
import com.fenterex.metrics.service.MetricsService;

import java.math.BigDecimal;

import javax.inject.Inject;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.themes.items.ITheme;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.theming.IThemeDialogMetrics;
import lynx.remix.themes.IThemesManager;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.functions.Action2;

/**
 * A view model used to purchase kin-gated themes through a dialog
 */

public class KinPurchaseDialogViewModel extends DialogViewModel implements IKinPurchaseDialogViewModel {
    /**
     * The three ways the dialog presents itself, chosen per balance value by purchaseFlowFor.
     */
    public enum PurchaseFlowType {
        SUFFICIENT,
        INSUFFICIENT,
        NO_BALANCE
    }

    //region dependencies
    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;
    @Inject
    protected IKinStellarSDKController _kinStellarSDKController;
    @Inject
    protected Resources _resources;
    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject
    protected MetricsService _metricsService;
    @Inject
    protected IThemesManager<ConvoId> _themesManager;
    @Inject
    protected INetworkConnectivity _networkConnectivity;

    //endregion

    //region vars
    private ITheme theme;

    /**
     * Both streams are assigned only in attach, so every getter and button handler that maps them
     * needs attach to have run first.
     */
    private Observable<BigDecimal> balance;
    private Observable<PurchaseFlowType> purchaseFlow;

    /**
     * Receives the shown and tapped metric callbacks. It is set through the Builder's convoId
     * method.
     */
    private IThemeDialogMetrics themeMetrics;

    private IKinMarketplaceViewModel marketplaceViewModel;

    /**
     * Closes the dialog. The purchase, marketplace and cancel paths all run it, so it has to be
     * set before any button can be pressed.
     */
    private Runnable cancelAction;
    /**
     * The default reads marketplaceViewModel when run, not when the field is initialised. It
     * therefore works even though that view model is only created at the end of attach.
     */
    private Runnable marketplaceAction = () -> getNavigator().navigateTo(marketplaceViewModel);
    //endregion

    @Override
    public void attach(final CoreComponent coreComponent, final INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);
        balance = _kinStellarSDKController.getBalance();
        purchaseFlow = balance.map(this::purchaseFlowFor);
        // Only the first balance value decides which "shown" metric is recorded, so the impression
        // is logged once per attach even if the balance later changes.
        purchaseFlow.take(1).subscribe(type -> {
            switch (type) {
                case SUFFICIENT:
                    applyBalanceAction(themeMetrics::metricConfirmNotificationShown);
                    break;
                case INSUFFICIENT:
                    applyBalanceAction(themeMetrics::metricEarnNotificationShown);
                    break;
                case NO_BALANCE:
                    applyBalanceAction(themeMetrics::metricNoKinNotificationShown);
                    break;
            }
        });
        this.marketplaceViewModel = new KinMarketplaceViewModel();
        // Attached with the same component and navigator, so the default marketplaceAction can
        // navigate straight to it.
        this.marketplaceViewModel.attach(coreComponent, navigator);
    }

    @Override
    public void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }

    @Override
    public void setMarketplaceAction(Runnable marketplaceAction) {
        this.marketplaceAction = marketplaceAction;
    }

    @Override
    public Observable<CharSequence> getUserBalance() {
        // Enough and not-enough balances show the formatted amount, coloured blue when it covers
        // the price and with the warning colour when it does not; a zero balance shows the
        // marketplace message instead.
        return balance.map(myBalance -> {
            PurchaseFlowType type = purchaseFlowFor(myBalance);
            switch (type) {
                case SUFFICIENT:
                case INSUFFICIENT:
                    String balanceText = StringUtils.kinCurrencyFormattedString(myBalance);
                    String fullText = String.format(_resources.getString(R.string.current_balance_format), balanceText);
                    Spannable colorSpan = new SpannableString(fullText);
                    int color = type == PurchaseFlowType.SUFFICIENT ? _resources.getColor(R.color.kik_blue) : _resources.getColor(R.color.warning_red);
                    // The span covers the last balanceText.length() characters, which relies on
                    // the format placing the amount at its end. For example, a 12-character
                    // fullText ending in a 3-character amount is coloured from index 9 to 12.
                    colorSpan.setSpan(new ForegroundColorSpan(color), fullText.length() - balanceText.length(), fullText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    return colorSpan;
                case NO_BALANCE:
                    return _resources.getString(R.string.visit_marketplace_kin_message);
                default:
                    // Should never get here
                    return "";
            }
        });
    }

    @Override
    public void confirmClicked() {
        // Offline taps never reach the purchase logic. The error dialog's retry calls
        // confirmClicked again, which repeats this check.
        if (!_networkConnectivity.isConnected()) {
            showNetworkErrorDialog();
            return;
        }

        purchaseFlow.take(1).subscribe(type -> {
            switch (type) {
                case SUFFICIENT:
                    // The purchase is requested and the dialog closed before the metric is sent.
                    // The metric reads the first balance separately through applyBalanceAction.
                    purchaseThemeAndClose();
                    applyBalanceAction(themeMetrics::metricConfirmPurchaseTapped);
                    break;
                case INSUFFICIENT:
                case NO_BALANCE:
                    // Both shortfall cases open the marketplace and close the dialog; only the
                    // recorded metric differs.
                    finishWithMarketplace();
                    if (type == PurchaseFlowType.INSUFFICIENT) {
                        applyBalanceAction(themeMetrics::metricEarnNotificationEarnTapped);
                    } else {
                        applyBalanceAction(themeMetrics::metricNoKinNotificationMarketTapped);
                    }
                    break;
            }
        });
    }

    @Override
    public void cancelClicked() {
        // The dialog is closed first, and the cancel metric is then chosen from the first flow
        // value.
        cancelAction.run();
        purchaseFlow.take(1).subscribe(type -> {
            switch (type) {
                case SUFFICIENT:
                    applyBalanceAction(themeMetrics::metricCancelPurchaseTapped);
                    break;
                case INSUFFICIENT:
                    applyBalanceAction(themeMetrics::metricEarnNotificationCancelTapped);
                    break;
                case NO_BALANCE:
                    applyBalanceAction(themeMetrics::metricNoKinNotificationCancelTapped);
                    break;
            }
        });
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    @Override
    public Observable<String> getImage() {
        // theme must have been set through the Builder; getThemeCost and the description also read
        // it directly.
        return Observable.just(theme.getPreview());
    }

    @Override
    public Observable<String> getThemeDescription() {
        return purchaseFlow.map(type -> {
            switch (type) {
                case SUFFICIENT:
                    return _resources.getString(R.string.pay_x_for_x_format_markdown, theme.getCreatorName(), theme.getName());
                case INSUFFICIENT:
                    // The not-enough description joins the shortfall message and the marketplace
                    // message with a single space.
                    return String.format("%s %s",
                            _resources.getString(R.string.not_enough_kin_message),
                            _resources.getString(R.string.visit_marketplace_kin_message));
                case NO_BALANCE:
                    return _resources.getString(R.string.earn_kin_message);
                default:
                    // Should never get here
                    return "";
            }
        });
    }

    @Override
    public Observable<String> getTitle() {
        return purchaseFlow.map(type -> {
            switch (type) {
                case SUFFICIENT:
                    return _resources.getString(R.string.buy_theme_title);
                case INSUFFICIENT:
                    return _resources.getString(R.string.not_enough_kin_title);
                case NO_BALANCE:
                    return _resources.getString(R.string.earn_kin_title);
                default:
                    // Should never get here
                    return "";
            }
        });
    }

    @Override
    public Observable<String> getPositiveText() {
        return purchaseFlow.map(type -> {
            switch (type) {
                case SUFFICIENT:
                    return _resources.getString(R.string.confirm_purchase);
                case INSUFFICIENT:
                    return _resources.getString(R.string.go_to_marketplace_button_text);
                case NO_BALANCE:
                    return _resources.getString(R.string.go_to_marketplace_button_text);
                default:
                    // Should never get here
                    return "";
            }
        });
    }

    @Override
    public Observable<String> getThemeCost() {
        return Observable.just(StringUtils.kinCurrencyFormattedString(theme.kinPrice()));
    }

    private PurchaseFlowType purchaseFlowFor(BigDecimal currentBalance) {
        // compareTo ignores scale, so a balance equal to the price counts as enough. With a price
        // of 50, a balance of 50 or 80 is SUFFICIENT, 0 is NO_BALANCE and 20 is INSUFFICIENT. A
        // price of 0 makes a zero balance SUFFICIENT because this check comes first.
        if (currentBalance.compareTo(theme.kinPrice()) >= 0) {
            return PurchaseFlowType.SUFFICIENT;
        } else if (currentBalance.equals(BigDecimal.ZERO)) {
            return PurchaseFlowType.NO_BALANCE;
        }
        return  PurchaseFlowType.INSUFFICIENT;
    }

    private void finishWithMarketplace() {
        // The marketplace hook runs first, then the dialog is closed.
        marketplaceAction.run();
        cancelAction.run();
    }

    private void purchaseThemeAndClose() {
        // The purchase is requested by theme id, and the dialog closes without waiting on any
        // result from it.
        _themesManager.purchaseTheme(theme.getId());
        cancelAction.run();
    }

    private void applyBalanceAction(Action2<ITheme, BigDecimal> themeBalanceAction) {
        // Takes only the first balance and passes it with the theme to the callback. For example,
        // themeMetrics::metricConfirmPurchaseTapped is called as (theme, balance).
        balance.take(1).subscribe(myBalance -> themeBalanceAction.call(theme, myBalance));
    }

    private void showNetworkErrorDialog() {
        // Retry re-enters confirmClicked, and cancel has no action.
        getNavigator().showDialog(confirm(_resources.getString(R.string.network_error),
                _resources.getString(R.string.interests_network_error_body),
                _resources.getString(R.string.title_retry),
                this::confirmClicked,
                _resources.getString(R.string.title_cancel),
                null,
                false));
    }

    //region builder
    public static class Builder extends DialogViewModel.Builder<Builder> {

        /**
         * The view model is created up front and marked cancellable. theme and convoId then write
         * straight into that same instance.
         */
        public Builder() {
            super();
            _viewModel = new KinPurchaseDialogViewModel();
            super.isCancellable(true);
        }

        public Builder theme(ITheme theme) {
            ((KinPurchaseDialogViewModel) _viewModel).theme = theme;
            return this;
        }

        public Builder convoId(IThemeDialogMetrics themeMetrics) {
            ((KinPurchaseDialogViewModel) _viewModel).themeMetrics = themeMetrics;
            return this;
        }

        @Override
        public KinPurchaseDialogViewModel build() {
            // Returns the instance the setters configured, so calling build twice hands back the
            // same object.
            return (KinPurchaseDialogViewModel) _viewModel;
        }
    }
    //endregion
}
