package lynx.remix.chat.vm;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.KikOffer;
import com.fenterex.metrics.service.MetricsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.kin.AnonMatchingBuyChatData;
import kik.core.util.TimeUtils;
import lynx.remix.R;
import lynx.remix.util.StringUtils;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The "buy more chats" dialog of anonymous matching: the chat packs on offer, one of them chosen (the first
 * at the start), the Kin balance, and the countdown until the free chats come back. The buy button buys the
 * chosen pack through the offer transactions and closes the dialog; it is usable only while the balance
 * covers the chosen pack.
 */
public class AnonMatchingBuyChatsDialogViewModel extends AbstractListViewModel<IAnonMatchingBuyChatsItemViewModel>
        implements IAnonMatchingBuyChatsDialogViewModel {
    @Inject
    IKinStellarSDKController kinStellarSDKController;
    @Inject
    IKikOfferTransactionManager offerTransactionManager;
    @Inject
    Resources resources;
    @Inject
    MetricsService metricsService;

    private final List<KikOffer> offers;
    private final long freeChatsBackAtMillis;
    private final BehaviorSubject<Integer> selected;
    private final BehaviorSubject<BigDecimal> balance = BehaviorSubject.create();
    private Runnable cancelAction;

    /**
     * @param offers                the chat packs on offer
     * @param freeChatsBackAtMillis when the free chats come back, in server time
     */
    public AnonMatchingBuyChatsDialogViewModel(List<KikOffer> offers, long freeChatsBackAtMillis) {
        this.offers = offers == null ? new ArrayList<>() : new ArrayList<>(offers);
        this.freeChatsBackAtMillis = freeChatsBackAtMillis;
        selected = BehaviorSubject.create(this.offers.isEmpty() ? -1 : 0);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        getLifecycleSubscription().add(kinStellarSDKController.getBalance()
                .subscribe(balance::onNext, error -> { }));
    }

    @Override
    public int size() {
        return offers.size();
    }

    @Override
    protected IAnonMatchingBuyChatsItemViewModel createItemViewModel(int position) {
        return new ChatPackItemViewModel(position);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        return offers.get(position).getOfferId();
    }

    @Override
    public AnonMatchingBuyChatsDialogViewModel viewModel() {
        return this;
    }

    @Override
    public Observable<String> kinBalance() {
        return balance.map(StringUtils::kinCurrencyFormattedString);
    }

    @Override
    public Observable<String> buttonText() {
        return Observable.combineLatest(canAfford(), selected, (affordable, index) -> affordable
                ? resources.getString(R.string.anon_matching_buy_chats_button, offers.get(index).getAmount())
                : resources.getString(R.string.anon_matching_not_enough_kin));
    }

    /** True while the balance is too low for the chosen pack: the dialog's layout enables the buy button by its inverse. */
    @Override
    public Observable<Boolean> buyButtonEnabled() {
        return canAfford().map(affordable -> !affordable);
    }

    @Override
    public Observable<Boolean> buttonSize() {
        return canAfford().map(affordable -> !affordable);
    }

    @Override
    public Observable<Integer> textColor() {
        return canAfford().map(affordable -> resources.getColor(affordable ? R.color.kik_blue : R.color.warning_red));
    }

    @Override
    public Observable<Drawable> drawableColor() {
        return canAfford().map(affordable -> {
            Drawable icon = resources.getDrawable(R.drawable.img_kin_present).mutate();
            icon.setColorFilter(resources.getColor(affordable ? R.color.kik_blue : R.color.warning_red), PorterDuff.Mode.SRC_IN);
            return icon;
        });
    }

    @Override
    public Observable<CharSequence> timeText() {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(tick -> Math.max(0, freeChatsBackAtMillis - TimeUtils.getServerTimeMillis()))
                .takeUntil(left -> left == 0)
                .map(left -> (CharSequence) resources.getString(R.string.anon_matching_chats_back_in, countdown(left)));
    }

    /**
     * Buys the chosen pack when the balance covers it, then closes the dialog.
     */
    @Override
    public void onConfirm() {
        Integer index = selected.getValue();
        BigDecimal currentBalance = balance.getValue();
        if (index == null || index < 0 || currentBalance == null || !covers(currentBalance, offers.get(index))) {
            return;
        }
        offerTransactionManager.getOfferAndDoTransaction(offers.get(index));
        if (cancelAction != null) {
            cancelAction.run();
        }
    }

    @Override
    public Runnable getOnCancel() {
        return cancelAction;
    }

    @Override
    public void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }

    private Observable<Boolean> canAfford() {
        return Observable.combineLatest(balance, selected,
                (currentBalance, index) -> index >= 0 && covers(currentBalance, offers.get(index)))
                .distinctUntilChanged();
    }

    private static boolean covers(BigDecimal currentBalance, KikOffer offer) {
        return currentBalance.compareTo(BigDecimal.valueOf(offer.getAmount())) >= 0;
    }

    /** Hours, minutes and seconds: 3723000 ms is "01:02:03". */
    static String countdown(long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** One chat pack: how many chats it holds (the number; its layout says "chats") and its price; a tap chooses it. */
    class ChatPackItemViewModel extends AbstractViewModel implements IAnonMatchingBuyChatsItemViewModel {
        private final int position;

        ChatPackItemViewModel(int position) {
            this.position = position;
        }

        @Override
        public long getId() {
            return position;
        }

        @Override
        public Observable<String> numberOfChats() {
            KikOffer offer = offers.get(position);
            int chats = offer.getData() instanceof AnonMatchingBuyChatData ? ((AnonMatchingBuyChatData) offer.getData()).getChats() : 0;
            return Observable.just(String.valueOf(chats));
        }

        @Override
        public Observable<String> costOfChats() {
            return Observable.just(resources.getString(R.string.anon_matching_kin_amount, offers.get(position).getAmount()));
        }

        @Override
        public Observable<Boolean> isSelected() {
            return selected.map(index -> index == position).distinctUntilChanged();
        }

        @Override
        public void onTapped() {
            selected.onNext(position);
        }
    }
}
