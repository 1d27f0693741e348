/*
 * Each test builds a KinPurchaseDialogViewModel around a fake theme priced at 10 Kin and a fake
 * wallet holding the test's balance. The dependencies are set straight into the model's fields,
 * and the test then presses confirm or cancel. It checks the Calls logs for metrics, themes and
 * the navigator, along with two counters that the dialog's cancel and marketplace actions
 * increment. JUnit creates a new instance for each test, so the logs and counters always start
 * empty.
 */
package lynx.remix.chat.vm;

import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKinStellarSDKController;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import kik.core.interfaces.INetworkConnectivity;
import kik.core.themes.items.ITheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.theming.IThemeDialogMetrics;
import lynx.remix.chat.vm.Fakes.Calls;
import lynx.remix.themes.IThemesManager;

import rx.Observable;

/** Buying a paid theme with Kin: what confirm and cancel do, and which metric each records, by balance. */
@RunWith(RobolectricTestRunner.class)
// the navigator's screens load widgets whose static sizes come from the app's resources
@Config(application = KikApplication.class)
public class KinPurchaseDialogViewModelTest {
    /**
     * Only the id's identity matters: the test checks that this exact id reaches purchaseTheme.
     */
    private static final UUID THEME_ID = UUID.randomUUID();

    private final Calls metrics = new Calls();
    private final Calls themes = new Calls();
    private final Calls navigator = new Calls();
    private int cancelled;
    private int marketplace;
    private ITheme theme;

    /**
     * The balance string is parsed with new BigDecimal, so it must be a plain decimal. The metrics
     * fake goes in through the builder's convoId.
     */
    private KinPurchaseDialogViewModel dialog(String balance, boolean online) {
        Map<String, Function<Object[], Object>> themeAnswers = new HashMap<>();
        themeAnswers.put("kinPrice", a -> new BigDecimal("10"));
        themeAnswers.put("getId", a -> THEME_ID);
        theme = fake(ITheme.class, null, themeAnswers);
        KinPurchaseDialogViewModel model = new KinPurchaseDialogViewModel.Builder()
                .theme(theme)
                .convoId(fake(IThemeDialogMetrics.class, metrics, null))
                .build();
        // Observable.just emits the balance at once when subscribed, without going through a
        // scheduler, so no waiting is needed.
        model._kinStellarSDKController = fake(IKinStellarSDKController.class, null,
                Collections.singletonMap("getBalance", a -> Observable.just(new BigDecimal(balance))));
        model._themesManager = fake(IThemesManager.class, themes, null);
        model._networkConnectivity = fake(INetworkConnectivity.class, null,
                Collections.singletonMap("isConnected", a -> online));
        // Real app resources are used, so any strings the model looks up resolve.
        model._resources = RuntimeEnvironment.getApplication().getResources();
        model.attach(fake(CoreComponent.class, null, null), fake(INavigator.class, navigator, null));
        model.setCancelAction(() -> cancelled++);
        model.setMarketplaceAction(() -> marketplace++);
        return model;
    }

    @Test
    public void enoughKinBuysTheThemeAndClosesTheDialog() {
        // Because 12 is at least the price of 10, confirm buys the theme and closes the dialog.
        // The confirm metric receives the theme and the balance of 12.
        KinPurchaseDialogViewModel model = dialog("12", true);

        model.confirmClicked();

        assertEquals(THEME_ID, themes.last("purchaseTheme")[0]);
        assertEquals(1, cancelled);
        assertEquals(0, marketplace);
        assertEquals(1, metrics.count("metricConfirmNotificationShown"));
        assertSame(theme, metrics.last("metricConfirmPurchaseTapped")[0]);
        assertEquals(new BigDecimal("12"), metrics.last("metricConfirmPurchaseTapped")[1]);
    }

    @Test
    public void tooLittleKinSendsToTheMarketplaceWithoutBuying() {
        // Because 3 is below the price of 10, confirm buys nothing. It sends the user to the
        // marketplace, closes the dialog, and records the earn metrics instead of the confirm
        // ones.
        KinPurchaseDialogViewModel model = dialog("3", true);

        model.confirmClicked();

        assertEquals(0, themes.count("purchaseTheme"));
        assertEquals(1, marketplace);
        assertEquals(1, cancelled);
        assertEquals(1, metrics.count("metricEarnNotificationShown"));
        assertEquals(1, metrics.count("metricEarnNotificationEarnTapped"));
    }

    @Test
    public void noKinCancelRecordsTheNoKinCancel() {
        // With a zero balance, cancel records the no-Kin metrics. The general cancel metric is
        // never called, so last returns null.
        KinPurchaseDialogViewModel model = dialog("0", true);

        model.cancelClicked();

        assertEquals(1, cancelled);
        assertEquals(1, metrics.count("metricNoKinNotificationShown"));
        assertEquals(1, metrics.count("metricNoKinNotificationCancelTapped"));
        assertNull(metrics.last("metricCancelPurchaseTapped"));
    }

    @Test
    public void offlineConfirmShowsTheNetworkErrorAndBuysNothing() {
        // Offline, even with enough Kin, nothing is bought and the dialog stays open (cancelled
        // stays 0). The navigator is asked exactly once to show a dialog.
        KinPurchaseDialogViewModel model = dialog("12", false);

        model.confirmClicked();

        assertEquals(0, themes.count("purchaseTheme"));
        assertEquals(0, cancelled);
        assertEquals(1, navigator.count("showDialog"));
    }
}
