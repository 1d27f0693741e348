package lynx.remix.ads;

import android.content.Context;

import com.fenterex.metrics.service.MetricsService;

import ai.brireno.medialabcmp.BrireNoCmp;
import ai.brireno.medialabcmp.CmpListener;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The app's side of the ad banners: whether a banner shows (once the ads library has loaded one),
 * and asking the user once for privacy consent when the app opens.
 */
public class MediaLabBannerManager {
    static final String CMP_SHOWN_KEY = "lynx.remix.ads.cmp_shown";

    private final IStorage storage;
    private final IAbManager abManager;
    private final MetricsService metricsService;
    private final BehaviorSubject<Boolean> bannerLoaded = BehaviorSubject.create(false);

    public MediaLabBannerManager(IStorage storage, IAbManager abManager, MetricsService metricsService) {
        this.storage = storage;
        this.abManager = abManager;
        this.metricsService = metricsService;
    }

    public Observable<Boolean> isAdShowing() {
        return bannerLoaded.distinctUntilChanged();
    }

    /** Told by the ads library when a banner has loaded or gone. */
    public void setBannerLoaded(boolean loaded) {
        bannerLoaded.onNext(loaded);
    }

    /**
     * Opens the consent library's screen once, when the app opens and the library (started with the ads user, see
     * KikApplication) has heard from its API that this user must give consent.
     */
    public void showCmpOnLaunch(Context context) {
        if (context == null || storage.getBoolean(CMP_SHOWN_KEY, false)) {
            return;
        }
        if (!BrireNoCmp.INSTANCE.isInitialized() || !BrireNoCmp.INSTANCE.shouldRequestConsent()) {
            return;
        }
        storage.putBoolean(CMP_SHOWN_KEY, true);
        BrireNoCmp.INSTANCE.showConsentActivityAsync(context, new CmpListener() {
            @Override
            public void onConsentActivityDisplayed() {
            }

            @Override
            public void onConsentActivityError(Integer errorCode, String errorMessage) {
            }

            @Override
            public void onConsentStatusChanged(String consentData) {
            }
        });
    }
}
