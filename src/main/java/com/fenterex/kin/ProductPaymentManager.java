/*
 * Drives a product purchase through its stages: fetching the offer JWT, paying with Kin through
 * the Stellar SDK controller, fetching a confirmation JWT, and asking the product service to
 * unlock the product. It supplies the stage hooks that the inherited transaction flow calls. Each
 * offer is keyed by its UUID in the inherited state map, and each status change is mirrored into
 * transaction storage. On construction the stored transactions are read on the background
 * scheduler and each is resumed from the stage its saved status names.
 */
package com.fenterex.kin;

import android.support.annotation.Nullable;

import com.fenterex.fsm.StatefulEnumMap;
import com.fenterex.product.rpc.ProductDataService;
import com.fenterex.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import kik.core.util.TimeUtils;
import kik.core.xiphias.IProductDataService;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

public class ProductPaymentManager extends AbstractTransactionManager<ProductTransactionStatus, UUID> implements IProductPaymentManager {

    private IKinStellarSDKController stellarSdkController;
    private IProductDataService productDataService;
    private IKinTransactionStorage<UUID, ProductTransactionStatus> transactionStorage;
    private Random random = new Random();

    public ProductPaymentManager(final IKinStellarSDKController controller, final IProductDataService productDataService, final IKinTransactionStorage<UUID, ProductTransactionStatus> transactionStorage, Scheduler backgroundScheduler) {
        super(backgroundScheduler);

        this.stellarSdkController = controller;
        this.productDataService = productDataService;
        this.transactionStorage = transactionStorage;

        // Storage is read inside Single.create, so with subscribeOn both the read and the restores
        // run on the background scheduler, not the caller's thread. Each stored entry is cast to
        // KinProductTransaction, the type this class writes into storage.
        loadStoredTransactions().subscribeOn(_scheduler)
                .subscribe(transactions -> {
                    for (ITransaction<UUID, ProductTransactionStatus> transaction : transactions) {
                        restoreTransaction((KinProductTransaction) transaction);
                    }
                });
    }

    @Override
    public void retryFailedTransaction(@NotNull UUID offerId) {
        // Only the first status emitted for the offer is used. Fetch and purchase errors run
        // getOfferAndDoTransaction again. An unlock error advances the retry state and repeats
        // only the confirmation, with its error swallowed. Any other status is ignored.
        transactionStatus(offerId).first().subscribe(status -> {
            switch (status) {
                case PRODUCT_JWT_FETCH_ERROR:
                case KIN_PURCHASE_ERROR: {
                    getOfferAndDoTransaction(offerId);
                    break;
                }
                case UNLOCK_PRODUCT_ERROR: {
                    _transactionStateMap.advanceRetryState(offerId);
                    retryConfirmTransaction(offerId).onErrorComplete().subscribe();
                    break;
                }
            }
        });
    }

    @Override
    protected Single<String> doRequestTransactionJwt(@NotNull UUID offerId) {
        // Asks for the JWT of this one offer and takes the first entry of the response list. An
        // empty list makes get(0) throw inside map, and that surfaces as an error of the Single.
        return productDataService.getProductJwts(Arrays.asList(offerId))
                .map(offerJwtResponse -> offerJwtResponse.getOfferJwtsList().get(0).getJwt().getJwt());
    }

    @Override
    protected Single<String> doRequestConfirmationJwt(@NotNull UUID offerId) {
        return stellarSdkController.getOrderConfirmation(offerId.toString());
    }

    @Override
    protected Single<String> doKinTransaction(@NotNull UUID offerId, @NotNull String offerJwt) {
        try {
            // Pre-check before paying: if the cached balance, converted with longValue, is below
            // the amount claimed in the offer JWT, the purchase is refused. For example, a balance
            // of 40 against an amount of 50 returns the error at once without calling purchase.
            final long balance = stellarSdkController.getCachedBalance().getAmount().longValue();
            final long price = new OfferJwt(offerJwt).offerClaim.amount;
            if (balance < price) {
                return Single.error(new Exception("Balance too low"));
            }
        } catch (JSONException | OfferJwt.DecodeException | NullPointerException e) {
            //Don't attempt a shortcut here and assume we can proceed to purchase
        }


        // Each purchase attempt times out after 30 seconds. A timeout or any other error is
        // retried after 2^n seconds for the zero-based attempt index n, passed through
        // TimeUtils.jitterMeTimbers: 1000 ms, then 2000 ms, then 4000 ms, and so on. Zipping with
        // range(0, 15) allows at most fifteen retries.
        return stellarSdkController.purchase(offerId.toString(), offerJwt).timeout(30, TimeUnit.SECONDS).retryWhen((attempts) -> {
            return attempts
                    .zipWith(Observable.range(0, 15), Pair::of)
                    .flatMap(attempt -> {
                        int attemptNumber = attempt.getRight();
                        // On the fifth failure (index 4, a 16000 ms base wait) the state map is
                        // moved to its error state while retries continue, so a later attempt may
                        // still succeed after an error has been recorded.
                        if (attemptNumber == 4) {
                            _transactionStateMap.advanceErrorState(offerId);
                        }
                        double backoffMs = (Math.pow(2, attemptNumber) * 1000);
                        backoffMs = TimeUtils.jitterMeTimbers(random, (long) backoffMs);
                        return Observable.timer((long) backoffMs, TimeUnit.MILLISECONDS);
                    });
        });
    }

    @Override
    protected Completable doConfirmTransaction(@NotNull UUID offerId, @NotNull String confirmationJwt) {
        // Any result other than OK becomes an error that carries the numeric rejection code from
        // the response.
        return productDataService.unlockProduct(offerId, confirmationJwt)
                .flatMapCompletable(response -> {
                    if (response.getResult() == ProductDataService.UnlockProductResponse.Result.OK) {
                        return Completable.complete();
                    }
                    return Completable.error(new Error(String.format(Locale.getDefault(), "Can't unlock product with code: %d",
                            response.getJwtRejectionReason().getCode().getNumber())));
                });
    }

    @Override
    protected void completeTransaction(UUID offerId) {
        _transactionStateMap.advanceToSuccessState(offerId, ProductTransactionStatus.COMPLETE);
    }

    @Override
    protected ProductTransactionStatus initialTransactionStatus() {
        return ProductTransactionStatus.Companion.initialValue();
    }

    @Override
    protected void updateTransactionStatusStorage(@NotNull ITransaction<UUID, ProductTransactionStatus> transaction) {
        // A transaction that reaches the final status value is deleted from storage instead of
        // saved, so it is not restored on the next start. Any other status is stored as a fresh
        // KinProductTransaction.
        if (transaction.getStatus() == ProductTransactionStatus.Companion.finalValue()) {
            transactionStorage.deleteTransaction(transaction.getOffer().toString());
            return;
        }
        transactionStorage.storeTransaction(new KinProductTransaction(transaction.getOffer(),
                transaction.getStatus()));
    }

    @Override
    protected void deleteTransaction(@NotNull UUID offerId) {
        transactionStorage.deleteTransaction(offerId.toString());
    }

    @Override
    protected TransactionType getTransactionType(ProductTransactionStatus status) {
        // The three error statuses map to ERROR and COMPLETE maps to COMPLETE. Every other status,
        // UNLOCKED included, maps to PENDING.
        switch (status) {
            case PRODUCT_JWT_FETCH_ERROR:
            case KIN_PURCHASE_ERROR:
            case UNLOCK_PRODUCT_ERROR:
                return TransactionType.ERROR;
            case COMPLETE:
                return TransactionType.COMPLETE;
            default:
                return TransactionType.PENDING;
        }
    }

    @Override
    protected void onTransactionStatusMapFault(@Nonnull UUID key) {
        // Recovers from storage. A stored transaction seeds the state map with its saved status;
        // if nothing is stored, the map is left untouched.
        ITransaction<UUID, ProductTransactionStatus> fallback = transactionStorage.retrieveTransaction(key);
        if (fallback != null) {
            ((StatefulEnumMap)_transactionStateMap).initialize(key, fallback.getStatus());
        }
    }

    @Override
    protected ITransaction<UUID, ProductTransactionStatus> createTransaction(UUID offerId, ProductTransactionStatus status) {
        return new KinProductTransaction(offerId, status);
    }

    private void restoreTransaction(KinProductTransaction tx) {
        // Resumes by stage. Any status up to and including the purchase goes through
        // getOfferAndDoTransaction again. Either unlock status is reset to PENDING_UNLOCK_PRODUCT
        // and only the confirmation is retried. UNLOCKED is marked complete, and other statuses
        // are not resumed.
        switch (tx.getStatus()) {
            case PRODUCT_JWT_FETCH_ERROR:
            case KIN_PURCHASE_ERROR:
            case PENDING_PRODUCT_JWT_FETCH:
            case PENDING_KIN_PURCHASE:
                getOfferAndDoTransaction(tx.getOffer());
                break;
            case UNLOCK_PRODUCT_ERROR:
            case PENDING_UNLOCK_PRODUCT:
                _transactionStateMap.initialize(tx.getOffer(), ProductTransactionStatus.PENDING_UNLOCK_PRODUCT);
                retryConfirmTransaction(tx.getOffer()).onErrorComplete().subscribe();
                break;
            case UNLOCKED:
                completeTransaction(tx.getOffer());
                break;
        }
    }

    private Single<List<ITransaction<UUID, ProductTransactionStatus>>> loadStoredTransactions() {
       return Single.create(subscriber -> subscriber.onSuccess(transactionStorage.retrieveAllTransactions()));
    }

    protected static class OfferJwt {
        protected OfferClaim offerClaim;

        OfferJwt(String jwt) throws JSONException, DecodeException {
            decodeToken(jwt);
        }

        private void decodeToken(String token) throws JSONException {
            // Only the payload segment is decoded; the header and signature are never read.
            String[] parts = splitToken(token);
            offerClaim = parseOfferClaim(base64Decode(parts[1]));
        }

        private OfferClaim parseOfferClaim(String body) throws JSONException {
            JSONObject jsonToken = new JSONObject(body);
            JSONObject jsonOffer = jsonToken.getJSONObject("offer");
            // The payload must hold an "offer" object with "id" and "amount". A missing key or a
            // non-numeric amount throws JSONException.
            return new OfferClaim(jsonOffer.getString("id"), jsonOffer.getLong("amount"));
        }

        private String[] splitToken(String jwt) {
            // String.split drops trailing empty strings, so a token like "h.p." yields two parts
            // and is padded here with an empty signature. Any other count besides three throws
            // DecodeException.
            String[] parts = jwt.split("\\.");
            if (parts.length == 2 && jwt.endsWith(".")) {
                //Tokens with alg='none' have empty String as Signature.
                parts = new String[]{parts[0], parts[1], ""};
            }
            if (parts.length != 3) {
                throw new DecodeException(String.format("The token was expected to have 3 parts, but got %s.", parts.length));
            }
            return parts;
        }

        @Nullable
        private String base64Decode(String string) {
            try {
                // Both decoding and charset failures are rethrown as the unchecked
                // DecodeException, so callers handle one exception type.
                byte[] bytes = Base64.decode(string);
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new DecodeException("Device doesn't support UTF-8 charset encoding.", e);
            } catch (IOException | IllegalArgumentException e) {
                throw new DecodeException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
            }
        }

        class OfferClaim {
            Long amount;
            String offerId;

            OfferClaim(String offerId, Long amount) {
                this.offerId = offerId;
                this.amount = amount;
            }
        }

        /**
         * Unchecked, so the private decode steps can throw it without declaring it.
         * doKinTransaction catches it and then skips the balance check.
         */
        public class DecodeException extends RuntimeException {
            DecodeException(String detailMessage) {
                super(detailMessage);
            }

            DecodeException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

    }
}
