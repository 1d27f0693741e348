/*
 * Runs an offer purchase through KikOfferTransactionManager when the wallet refuses to pay. The
 * payment service always issues an offer JWT and records confirmations, while the wallet's
 * purchase and order lookup fail and every other wallet method throws. A TestScheduler runs the
 * manager's work only when triggerActions is called. The test then checks the stored status, that
 * no confirmation was sent, how the transaction is grouped by feature, the pending flag and the
 * names of the metric events.
 */
package com.fenterex.kin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.kin.payment.rpc.FeaturePaymentService;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.service.MetricsService;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.kin.AnonMatchingBuyChatData;
import kik.core.kin.FeatureGroup;
import kik.core.kin.PaymentMetaData;
import kik.core.xiphias.IPaymentService;

import org.junit.Test;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.TestScheduler;

/** Buying an offer with Kin: a refused Kin payment leaves the purchase failed, unpaid and tracked as such. */
public class KikOfferTransactionManagerTest {

    @Test
    public void aRefusedKinPaymentLeavesTheOfferFailedAndTracksTheFailedStep() {
        // Work scheduled on a TestScheduler runs only at triggerActions, so each step below
        // finishes before its checks.
        TestScheduler scheduler = new TestScheduler();
        List<String> tracked = new ArrayList<>();
        MetricsService metrics = new MetricsService();
        // Records each tracked event's name in order, for the check at the end.
        metrics.addEventSink((Event event, com.fenterex.metrics.common.MobileCommonData data) -> tracked.add(event.getName()));
        List<String> confirmed = new ArrayList<>();

        IPaymentService paymentService = new IPaymentService() {
            @Override
            public Single<FeaturePaymentService.GetKikOfferJwtResponse> getKikOfferJwt(String offerID, String kikUserOfferId, BareJid recipientAlias, int amt, PaymentMetaData metaData) {
                // Always answers OK with the JWT "offer-jwt", so the failure can only come from
                // the wallet.
                return Single.just(FeaturePaymentService.GetKikOfferJwtResponse.newBuilder()
                        .setResult(FeaturePaymentService.GetKikOfferJwtResponse.Result.OK)
                        .setKikOfferJwt(com.fenterex.common.XiJWT.newBuilder().setJwt("offer-jwt")).build());
            }

            @Override
            public Single<FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse> processKikOfferTransactionConfirmation(String jwtConfirmation, String offerID) {
                // Records each confirmed offer; the test expects this never to be called after a
                // failed purchase.
                confirmed.add(offerID);
                return Single.just(FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse.getDefaultInstance());
            }
        };
        IKinStellarSDKController wallet = new IKinStellarSDKController() {
            // Both payment calls fail, simulating a wallet without funds and without a paid order.
            @Override public Single<String> purchase(String offerId, String jwt) { return Single.error(new Exception("Insufficient balance")); }
            @Override public Single<String> getOrderConfirmation(String orderId) { return Single.error(new Exception("No paid order")); }
            // Any other wallet call throws, so the test fails if the manager touches these methods
            // on this path.
            @Override public Completable startKinSDKIfNecessary() { throw new UnsupportedOperationException(); }
            @Override public Completable unregisterNativeOfferWithMarketplace(NativeOffer offer) { throw new UnsupportedOperationException(); }
            @Override public Observable<NativeOffer> registerNativeOfferWithMarketplace(NativeOffer offer) { throw new UnsupportedOperationException(); }
            @Override public Completable showMarketplace(Activity activity) { throw new UnsupportedOperationException(); }
            @Override public Observable<Boolean> isSDKStarted() { throw new UnsupportedOperationException(); }
            @Override public Balance getCachedBalance() { throw new UnsupportedOperationException(); }
            @Override public void logout() { throw new UnsupportedOperationException(); }
            @Override public Single<String> payTo(String recipientId, String offerId, PaymentMetaData metaData) { throw new UnsupportedOperationException(); }
            @Override public Single<String> requestPayment(String recipientId) { throw new UnsupportedOperationException(); }
            @Override public Observable<BigDecimal> getBalance() { throw new UnsupportedOperationException(); }
            @Override public Single<Boolean> hasAccount(String userId) { throw new UnsupportedOperationException(); }
            @Override public Single<BigDecimal> getCurrentBalance() { throw new UnsupportedOperationException(); }
        };

        InMemoryKinTransactionStorage<KikOffer, KikOfferTransactionStatus> storage = new InMemoryKinTransactionStorage<>();
        KikOfferTransactionManager manager = new KikOfferTransactionManager(wallet, paymentService, storage, metrics, scheduler);
        // Flushes any work the manager scheduled while it was being built.
        scheduler.triggerActions();

        // An offer of 50 for five anonymous-matching chats; the second argument is left null.
        KikOffer chats = new KikOffer("buy-5-chats", null, 50, new AnonMatchingBuyChatData(5));
        manager.getOfferAndDoTransaction(chats);
        scheduler.triggerActions();

        List<KikOfferTransactionStatus> status = new ArrayList<>();
        // Subscribing collects the statuses emitted on subscription: just the purchase error.
        manager.transactionStatus(chats).subscribe(status::add);
        assertEquals(Arrays.asList(KikOfferTransactionStatus.KIN_PURCHASE_ERROR), status);
        assertTrue(confirmed.isEmpty());
        // The failed transaction is still stored, filed under anonymous matching and under no
        // other feature.
        assertEquals(1, manager.retrieveAllTransactionByFeature(FeatureGroup.ANON_MATCHING).size());
        assertTrue(manager.retrieveAllTransactionByFeature(FeatureGroup.PUBLIC_GROUP_ADMIN_TIP).isEmpty());

        List<Boolean> pending = new ArrayList<>();
        manager.isTransactionPending().subscribe(pending::add);
        // Only the last pending value is checked, since earlier emissions may vary.
        assertEquals(Boolean.FALSE, pending.get(pending.size() - 1));
        // Exactly two events, initiated then failed, in that order.
        assertEquals(Arrays.asList("matching_transaction_initiated", "matching_transaction_failed"), tracked);
    }
}
