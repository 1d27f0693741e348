/*
 * Builds one fixed native spend offer at construction and registers it with the marketplace
 * through an SDK controller chosen by the showTheme flag. Each emission from the registration
 * stream is handled on the given scheduler. It navigates the fragment to the paid-theme
 * marketplace and records a metrics event that carries the user's current balance. The single
 * offerSubscription field links successive registrations, so only the latest one stays live.
 */
package com.fenterex.kin;

import android.content.Context;
import android.util.Log;

import com.fenterex.abtesting.StubKinStellarSDKController;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.MarketplaceThemeadTapped;
import com.fenterex.metrics.service.MetricsService;
import com.selrenix.ecosystem.common.model.NativeOffer;
import com.selrenix.ecosystem.common.model.NativeSpendOfferBuilder;

import java.math.BigDecimal;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.vm.IPaidThemeMarketplace;

import rx.Scheduler;
import rx.Subscription;

/**
 * Implement a registrar for the KinNativeSpendOffers that will handle setting up a nativeSpendOffer and is used to display
 * kin marketplace screen.
 */
public class KikNativeSpendOfferFragmentRegistrar {
    private static final String logTag = "KikNativeSpendOfferFragmentRegistrar";
    private final NativeOffer nativeSpendOffer;
    private final MetricsService metricsService;
    private final IKinStellarSDKController kinStellarSDKController;
    private final Scheduler scheduler;
    /**
     * Null until the first registration; it holds the live click stream so the next registration
     * can cancel it.
     */
    private Subscription offerSubscription;

    public KikNativeSpendOfferFragmentRegistrar(Context context,
                                                boolean showTheme,
                                                IKinStellarSDKController kinStellarSDKController,
                                                MetricsService metricsService,
                                                Scheduler scheduler) {
        // When showTheme is false, the passed controller is ignored and a stub takes its place, so
        // every later controller call goes to the stub.
        this.kinStellarSDKController = showTheme ? kinStellarSDKController : new StubKinStellarSDKController();
        this.metricsService = metricsService;
        this.scheduler = scheduler;
        // The offer's title and description come from the given context's string resources; the
        // context is used only here and is not kept.
        this.nativeSpendOffer = new NativeSpendOfferBuilder("kik.native.offer.paid.themes.ad")
                .amount(100)
                .title(context.getResources().getString(R.string.kin_marketplace_native_spend_chat_themes_title))
                .description(context.getResources().getString(R.string.kin_marketplace_native_spend_chat_themes_description))
                .image("https://s3.amazonaws.com/product-data-service-kin-marketplace-production/kin-marketplace-chat-theme-banner.png")
                .build();
    }

    public void registerNativeSpendOffersFromFragment(KikScopedDialogFragment fragment) {

        // Each call registers the offer again and replaces the previous subscription. Every
        // emission is a click on the offer and leads to a navigation and a metrics event.
        if (offerSubscription != null) {
            offerSubscription.unsubscribe();
        }
        // Clicks are observed on the scheduler passed to the constructor, so the navigation and
        // the metrics call start there.
        offerSubscription = this.kinStellarSDKController.registerNativeOfferWithMarketplace(nativeSpendOffer)
                .observeOn(scheduler)
                .subscribe((nativeOffer) -> {
                    fragment.getNavigator().navigateTo(new IPaidThemeMarketplace() {
                    });

                    // take(1) reads only the first balance value for each click, and the
                    // BigDecimal is narrowed to a double for the KinBalance field.
                    kinStellarSDKController.getBalance()
                            .take(1)
                            .map(BigDecimal::doubleValue)
                            .subscribe(balance -> {
                                metricsService.track(
                                        MarketplaceThemeadTapped.builder()
                                                .setBalance(new CommonTypes.KinBalance(balance))
                                                .build());
                            });

                }, error -> {
                    // A registration error ends the stream, so no more clicks are handled until
                    // this method is called again.
                    Log.w(logTag, "Cannot register native spend offers. " + error.getMessage());
                });
    }
}
