package com.fenterex.kin;

import com.fenterex.fsm.StatefulEnum;

/**
 * Where a product purchase paid in Kin stands. Each step is a pending state that advances to the next step on success and
 * falls to its error state on failure; an error state retries into its pending state, and advancing it
 * (a late success) moves on to the next step. UNLOCKED is reached once the payment is confirmed, and
 * COMPLETE once it is cleaned up; COMPLETE does not advance further.
 */
public enum ProductTransactionStatus implements StatefulEnum<ProductTransactionStatus> {
    PENDING_PRODUCT_JWT_FETCH,
    PRODUCT_JWT_FETCH_ERROR,
    PENDING_KIN_PURCHASE,
    KIN_PURCHASE_ERROR,
    PENDING_UNLOCK_PRODUCT,
    UNLOCK_PRODUCT_ERROR,
    UNLOCKED,
    COMPLETE;

    public static final Companion Companion = new Companion();

    public static final class Companion implements StatefulEnum.StatefulEnumCompanion<ProductTransactionStatus> {
        private Companion() {
        }

        @Override
        public ProductTransactionStatus initialValue() {
            return PENDING_PRODUCT_JWT_FETCH;
        }

        @Override
        public ProductTransactionStatus finalValue() {
            return COMPLETE;
        }
    }

    @Override
    public ProductTransactionStatus advance() {
        switch (this) {
            case PENDING_PRODUCT_JWT_FETCH:
            case PRODUCT_JWT_FETCH_ERROR:
                return PENDING_KIN_PURCHASE;
            case PENDING_KIN_PURCHASE:
            case KIN_PURCHASE_ERROR:
                return PENDING_UNLOCK_PRODUCT;
            case PENDING_UNLOCK_PRODUCT:
            case UNLOCK_PRODUCT_ERROR:
                return UNLOCKED;
            default:
                return COMPLETE;
        }
    }

    @Override
    public ProductTransactionStatus error() {
        switch (this) {
            case PENDING_PRODUCT_JWT_FETCH:
                return PRODUCT_JWT_FETCH_ERROR;
            case PENDING_KIN_PURCHASE:
                return KIN_PURCHASE_ERROR;
            case PENDING_UNLOCK_PRODUCT:
                return UNLOCK_PRODUCT_ERROR;
            default:
                return this;
        }
    }

    @Override
    public ProductTransactionStatus retry() {
        switch (this) {
            case PRODUCT_JWT_FETCH_ERROR:
                return PENDING_PRODUCT_JWT_FETCH;
            case KIN_PURCHASE_ERROR:
                return PENDING_KIN_PURCHASE;
            case UNLOCK_PRODUCT_ERROR:
                return PENDING_UNLOCK_PRODUCT;
            default:
                return this;
        }
    }

    @Override
    public ProductTransactionStatus reset() {
        return Companion.initialValue();
    }

    @Override
    public boolean isSuccessState() {
        return this == COMPLETE;
    }

    @Override
    public boolean isErrorState() {
        switch (this) {
            case PRODUCT_JWT_FETCH_ERROR:
            case KIN_PURCHASE_ERROR:
            case UNLOCK_PRODUCT_ERROR:
                return true;
            default:
                return false;
        }
    }
}
