/*
 * Drives P2PTransactionManager through a fake payment service and a fake wallet on a
 * TestScheduler, so each step of a payment runs only when triggerActions is called. Tests read the
 * manager's status and count streams, the in-memory storage and the list of offers paid to see
 * where a payment stands after each step. The fakes read jwtFails and confirmRejected at call
 * time, so a test can make one step fail, flip the flag and retry. The last two tests put
 * MessageTipQueue in front of the manager.
 */
package com.fenterex.kin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.kin.payment.rpc.FeaturePaymentService;
import com.google.common.collect.ImmutableSet;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kik.core.chat.profile.KinUserId;
import kik.core.kin.EmptyMetaData;
import kik.core.kin.PaymentMetaData;
import kik.core.kin.PaymentType;
import kik.core.kin.ReceiveLimits;
import kik.core.kin.SpendLimits;
import kik.core.xiphias.IP2PPaymentService;

import org.junit.Before;
import org.junit.Test;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.TestScheduler;

/**
 * A payment to another user goes JWT, Kin payment, confirmation; each step's failure is kept as that step's
 * error until it is retried or cancelled, and tips are paid one at a time.
 */
public class P2PTransactionManagerTest {
    /**
     * Work queued on this scheduler waits until triggerActions, which lets a test look at the
     * manager between starting a payment and running it.
     */
    private final TestScheduler scheduler = new TestScheduler();
    /**
     * The same storage instance goes to the manager and is read directly by the tests, so a test
     * sees exactly what the manager persisted or removed.
     */
    private final InMemoryKinTransactionStorage<P2PPayment, P2PTransactionStatus> storage = new InMemoryKinTransactionStorage<>();
    /**
     * Read by the fake at each call rather than captured at construction, so flipping it between
     * triggerActions changes only the calls made after the flip.
     */
    private boolean jwtFails;
    private boolean confirmRejected;
    /**
     * Each payTo call appends its offer id, so the list's size is the number of Kin payments made
     * and its order is the order they ran in.
     */
    private final List<String> paidOffers = new ArrayList<>();
    private P2PTransactionManager manager;

    private final IP2PPaymentService paymentService = new IP2PPaymentService() {
        @Override
        public Single<List<ReceiveLimits>> retrieveUsersReceiveTransactionLimits(List<BareJid> users) {
            // The payment flow under test must not ask for limits; any call throws and fails the
            // test.
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<SpendLimits> retrieveSpendTransactionLimits(PaymentType paymentType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<String> getPayToUserJwt(BareJid recipient, BigDecimal amount, PaymentMetaData metaData) {
            // The JWT carries the amount, so a tip of BigDecimal.ONE fetches "pay-jwt-1".
            return jwtFails ? Single.error(new Exception("no jwt")) : Single.just("pay-jwt-" + amount);
        }

        @Override
        public Single<FeaturePaymentService.ProcessPaymentToUserResponse> processPaymentToUser(BareJid recipient, BigDecimal amount, String jwtConfirmation, PaymentMetaData metaData) {
            // A rejection comes back as a successful Single holding REJECTED, not as an error, yet
            // the manager still ends that payment in P2P_PAYMENT_CONFIRM_ERROR.
            return Single.just(FeaturePaymentService.ProcessPaymentToUserResponse.newBuilder()
                    .setResult(confirmRejected ? FeaturePaymentService.ProcessPaymentToUserResponse.Result.REJECTED
                            : FeaturePaymentService.ProcessPaymentToUserResponse.Result.OK).build());
        }
    };

    private final IKinStellarSDKController wallet = new IKinStellarSDKController() {
        @Override
        public Single<String> payTo(String offerId, String jwt, PaymentMetaData metaData) {
            // Recorded before the confirmation is returned, so a payment counts as paid even if a
            // later step fails.
            paidOffers.add(offerId);
            return Single.just("confirmation-of-" + jwt);
        }

        @Override
        public Single<String> getOrderConfirmation(String orderId) {
            return Single.just("confirmation-again");
        }

        // The rest of the wallet is outside the payment path and throws if reached.
        @Override public Completable startKinSDKIfNecessary() { throw new UnsupportedOperationException(); }
        @Override public Completable unregisterNativeOfferWithMarketplace(NativeOffer offer) { throw new UnsupportedOperationException(); }
        @Override public Observable<NativeOffer> registerNativeOfferWithMarketplace(NativeOffer offer) { throw new UnsupportedOperationException(); }
        @Override public Completable showMarketplace(Activity activity) { throw new UnsupportedOperationException(); }
        @Override public Single<String> purchase(String offerId, String jwt) { throw new UnsupportedOperationException(); }
        @Override public Observable<Boolean> isSDKStarted() { throw new UnsupportedOperationException(); }
        @Override public Balance getCachedBalance() { throw new UnsupportedOperationException(); }
        @Override public void logout() { throw new UnsupportedOperationException(); }
        @Override public Single<String> requestPayment(String recipientId) { throw new UnsupportedOperationException(); }
        @Override public Observable<BigDecimal> getBalance() { throw new UnsupportedOperationException(); }
        @Override public Single<Boolean> hasAccount(String userId) { throw new UnsupportedOperationException(); }
        @Override public Single<BigDecimal> getCurrentBalance() { throw new UnsupportedOperationException(); }
    };

    @Before
    public void setUp() {
        manager = new P2PTransactionManager(wallet, paymentService, storage, scheduler);
        // Runs whatever the manager queued while being constructed, so each test starts from a
        // settled manager.
        scheduler.triggerActions();
    }

    /**
     * Each call gets a fresh random UUID, so two tips to the same recipient with the same amount
     * are still separate payments.
     */
    private static P2PPayment tip() {
        return new P2PPayment(BareJid.fromString("bob@talk.example"), new KinUserId("bob-kin"), BigDecimal.ONE,
                PaymentType.MESSAGE_TIP, new EmptyMetaData(), UUID.randomUUID());
    }

    private List<P2PTransactionStatus> statuses(P2PPayment payment) {
        List<P2PTransactionStatus> seen = new ArrayList<>();
        // The subscription is kept, so statuses keep arriving as the scheduler runs; it must be
        // made before the payment starts to catch the first status.
        manager.transactionStatus(payment).subscribe(seen::add);
        return seen;
    }

    private <T> T latest(Observable<T> stream) {
        List<T> values = new ArrayList<>();
        // Subscribing and unsubscribing at once keeps only values emitted during subscribe, i.e.
        // the stream's current value; if none is emitted, get throws IndexOutOfBoundsException.
        stream.subscribe(values::add).unsubscribe();
        return values.get(values.size() - 1);
    }

    @Test
    public void aPaymentRunsEveryStepAndLeavesNothingPendingOrStored() {
        P2PPayment payment = tip();
        List<P2PTransactionStatus> seen = statuses(payment);
        manager.getOfferAndDoTransaction(payment);
        // The payment counts as pending as soon as it is handed over, before any step has run.
        assertEquals(Integer.valueOf(1), latest(manager.pendingTransactionCount()));
        scheduler.triggerActions();

        assertEquals(Arrays.asList(P2PTransactionStatus.PENDING_P2P_PAYMENT_JWT_FETCH, P2PTransactionStatus.PENDING_KIN_P2P_PAYMENT,
                P2PTransactionStatus.PENDING_P2P_PAYMENT_CONFIRM, P2PTransactionStatus.P2P_PAYMENT_CONFIRMED,
                P2PTransactionStatus.COMPLETE), seen);
        // The offer id paid is the payment's own UUID as a string, paid exactly once.
        assertEquals(Arrays.asList(payment.getId().toString()), paidOffers);
        assertEquals(Integer.valueOf(0), latest(manager.pendingTransactionCount()));
        // A completed payment is removed from storage as well as from the pending count.
        assertTrue(storage.retrieveAllTransactions().isEmpty());
    }

    @Test
    public void aFailedStepIsKeptUntilCancelledAndNothingIsPaid() {
        jwtFails = true;
        P2PPayment payment = tip();
        manager.getOfferAndDoTransaction(payment);
        scheduler.triggerActions();

        assertEquals(P2PTransactionStatus.P2P_PAYMENT_JWT_FETCH_ERROR, latest(manager.transactionStatus(payment)));
        assertEquals(ImmutableSet.of(payment), latest(manager.failedTransactions()));
        // The failed status is persisted, not only published on the stream.
        assertEquals(P2PTransactionStatus.P2P_PAYMENT_JWT_FETCH_ERROR, storage.retrieveTransaction(payment).getStatus());
        assertTrue(paidOffers.isEmpty());

        List<Throwable> errors = new ArrayList<>();
        manager.cancelFailedTransaction(payment).subscribe(() -> { }, errors::add);
        scheduler.triggerActions();
        assertTrue(errors.isEmpty());
        assertEquals(Integer.valueOf(0), latest(manager.failedTransactionCount()));
        // Cancelling removes the stored record along with the failed entry.
        assertNull(storage.retrieveTransaction(payment));

        P2PPayment other = tip();
        manager.getOfferAndDoTransaction(other);
        // other has not yet been run by the scheduler when this cancel is subscribed, and the
        // cancel ends in an error instead of completing.
        manager.cancelFailedTransaction(other).subscribe(() -> { }, errors::add);
        scheduler.triggerActions();
        assertEquals(1, errors.size());
    }

    @Test
    public void aRejectedConfirmationIsRetriedWithoutPayingAgain() {
        confirmRejected = true;
        P2PPayment payment = tip();
        manager.getOfferAndDoTransaction(payment);
        scheduler.triggerActions();
        // The Kin payment has already gone through here; only the confirmation failed.
        assertEquals(P2PTransactionStatus.P2P_PAYMENT_CONFIRM_ERROR, latest(manager.transactionStatus(payment)));

        confirmRejected = false;
        manager.retryFailedTransaction(payment);
        scheduler.triggerActions();
        assertEquals(P2PTransactionStatus.COMPLETE, latest(manager.transactionStatus(payment)));
        // Still one payment in paidOffers, so the retry resumed at the confirmation step instead
        // of paying again.
        assertEquals(1, paidOffers.size());
        assertEquals(Integer.valueOf(0), latest(manager.failedTransactionCount()));
    }

    @Test
    public void tipsArePaidOneAtATimeInOrder() {
        IMessageTipQueue queue = new MessageTipQueue(manager);
        P2PPayment first = tip();
        P2PPayment second = tip();
        queue.enqueueTip(first);
        queue.enqueueTip(second);
        // Two tips enqueued but only one pending in the manager: the queue holds the second back
        // until the first is done.
        assertEquals(Integer.valueOf(1), latest(manager.pendingTransactionCount()));

        scheduler.triggerActions();
        assertEquals(Arrays.asList(first.getId().toString(), second.getId().toString()), paidOffers);
        assertEquals(P2PTransactionStatus.COMPLETE, latest(manager.transactionStatus(second)));
    }

    @Test
    public void tipsStillRunOneAfterAnotherAfterAFailedTipIsRetried() {
        IMessageTipQueue queue = new MessageTipQueue(manager);
        // This tip fails at the JWT step while it is the queue's current tip, and is then retried
        // through the manager, not through the queue.
        jwtFails = true;
        P2PPayment failed = tip();
        queue.enqueueTip(failed);
        scheduler.triggerActions();
        jwtFails = false;
        manager.retryFailedTransaction(failed);
        scheduler.triggerActions();

        P2PPayment first = tip();
        P2PPayment second = tip();
        queue.enqueueTip(first);
        queue.enqueueTip(second);
        scheduler.triggerActions();
        // The retried tip is paid first, and the two later tips still run in order after it.
        assertEquals(Arrays.asList(failed.getId().toString(), first.getId().toString(), second.getId().toString()), paidOffers);
    }
}
