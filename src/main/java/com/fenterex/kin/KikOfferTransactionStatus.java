package com.fenterex.kin;

import com.fenterex.fsm.StatefulEnum;

/**
 * Where the purchase of an offer (a feature bought with Kin) stands. Each step is a pending state that advances to the next step on success and
 * falls to its error state on failure; an error state retries into its pending state, and advancing it
 * (a late success) moves on to the next step. UNLOCKED is reached once the payment is confirmed, and
 * COMPLETE once it is cleaned up; COMPLETE does not advance further.
 */
public enum KikOfferTransactionStatus implements StatefulEnum<KikOfferTransactionStatus> {
    PENDING_OFFER_JWT_FETCH,
    OFFER_JWT_FETCH_ERROR,
    PENDING_KIN_PURCHASE,
    KIN_PURCHASE_ERROR,
    PENDING_UNLOCK_OFFER,
    UNLOCK_OFFER_ERROR,
    UNLOCKED,
    COMPLETE;

    public static final Companion Companion = new Companion();

    public static final class Companion implements StatefulEnum.StatefulEnumCompanion<KikOfferTransactionStatus> {
        private Companion() {
        }

        @Override
        public KikOfferTransactionStatus initialValue() {
            return PENDING_OFFER_JWT_FETCH;
        }

        @Override
        public KikOfferTransactionStatus finalValue() {
            return COMPLETE;
        }
    }

    @Override
    public KikOfferTransactionStatus advance() {
        switch (this) {
            case PENDING_OFFER_JWT_FETCH:
            case OFFER_JWT_FETCH_ERROR:
                return PENDING_KIN_PURCHASE;
            case PENDING_KIN_PURCHASE:
            case KIN_PURCHASE_ERROR:
                return PENDING_UNLOCK_OFFER;
            case PENDING_UNLOCK_OFFER:
            case UNLOCK_OFFER_ERROR:
                return UNLOCKED;
            default:
                return COMPLETE;
        }
    }

    @Override
    public KikOfferTransactionStatus error() {
        switch (this) {
            case PENDING_OFFER_JWT_FETCH:
                return OFFER_JWT_FETCH_ERROR;
            case PENDING_KIN_PURCHASE:
                return KIN_PURCHASE_ERROR;
            case PENDING_UNLOCK_OFFER:
                return UNLOCK_OFFER_ERROR;
            default:
                return this;
        }
    }

    @Override
    public KikOfferTransactionStatus retry() {
        switch (this) {
            case OFFER_JWT_FETCH_ERROR:
                return PENDING_OFFER_JWT_FETCH;
            case KIN_PURCHASE_ERROR:
                return PENDING_KIN_PURCHASE;
            case UNLOCK_OFFER_ERROR:
                return PENDING_UNLOCK_OFFER;
            default:
                return this;
        }
    }

    @Override
    public KikOfferTransactionStatus reset() {
        return Companion.initialValue();
    }

    @Override
    public boolean isSuccessState() {
        return this == COMPLETE;
    }

    @Override
    public boolean isErrorState() {
        switch (this) {
            case OFFER_JWT_FETCH_ERROR:
            case KIN_PURCHASE_ERROR:
            case UNLOCK_OFFER_ERROR:
                return true;
            default:
                return false;
        }
    }
}
