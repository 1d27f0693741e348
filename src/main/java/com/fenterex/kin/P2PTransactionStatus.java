package com.fenterex.kin;

import com.fenterex.fsm.StatefulEnum;

/**
 * Where a payment from one user to another (a tip) stands. Each step is a pending state that advances to the next step on success and
 * falls to its error state on failure; an error state retries into its pending state, and advancing it
 * (a late success) moves on to the next step. P2P_PAYMENT_CONFIRMED is reached once the payment is confirmed, and
 * COMPLETE once it is cleaned up; COMPLETE does not advance further.
 */
public enum P2PTransactionStatus implements StatefulEnum<P2PTransactionStatus> {
    PENDING_P2P_PAYMENT_JWT_FETCH,
    P2P_PAYMENT_JWT_FETCH_ERROR,
    PENDING_KIN_P2P_PAYMENT,
    KIN_P2P_PAYMENT_ERROR,
    PENDING_P2P_PAYMENT_CONFIRM,
    P2P_PAYMENT_CONFIRM_ERROR,
    P2P_PAYMENT_CONFIRMED,
    COMPLETE;

    public static final Companion Companion = new Companion();

    public static final class Companion implements StatefulEnum.StatefulEnumCompanion<P2PTransactionStatus> {
        private Companion() {
        }

        @Override
        public P2PTransactionStatus initialValue() {
            return PENDING_P2P_PAYMENT_JWT_FETCH;
        }

        @Override
        public P2PTransactionStatus finalValue() {
            return COMPLETE;
        }
    }

    @Override
    public P2PTransactionStatus advance() {
        switch (this) {
            case PENDING_P2P_PAYMENT_JWT_FETCH:
            case P2P_PAYMENT_JWT_FETCH_ERROR:
                return PENDING_KIN_P2P_PAYMENT;
            case PENDING_KIN_P2P_PAYMENT:
            case KIN_P2P_PAYMENT_ERROR:
                return PENDING_P2P_PAYMENT_CONFIRM;
            case PENDING_P2P_PAYMENT_CONFIRM:
            case P2P_PAYMENT_CONFIRM_ERROR:
                return P2P_PAYMENT_CONFIRMED;
            default:
                return COMPLETE;
        }
    }

    @Override
    public P2PTransactionStatus error() {
        switch (this) {
            case PENDING_P2P_PAYMENT_JWT_FETCH:
                return P2P_PAYMENT_JWT_FETCH_ERROR;
            case PENDING_KIN_P2P_PAYMENT:
                return KIN_P2P_PAYMENT_ERROR;
            case PENDING_P2P_PAYMENT_CONFIRM:
                return P2P_PAYMENT_CONFIRM_ERROR;
            default:
                return this;
        }
    }

    @Override
    public P2PTransactionStatus retry() {
        switch (this) {
            case P2P_PAYMENT_JWT_FETCH_ERROR:
                return PENDING_P2P_PAYMENT_JWT_FETCH;
            case KIN_P2P_PAYMENT_ERROR:
                return PENDING_KIN_P2P_PAYMENT;
            case P2P_PAYMENT_CONFIRM_ERROR:
                return PENDING_P2P_PAYMENT_CONFIRM;
            default:
                return this;
        }
    }

    @Override
    public P2PTransactionStatus reset() {
        return Companion.initialValue();
    }

    @Override
    public boolean isSuccessState() {
        return this == COMPLETE;
    }

    @Override
    public boolean isErrorState() {
        switch (this) {
            case P2P_PAYMENT_JWT_FETCH_ERROR:
            case KIN_P2P_PAYMENT_ERROR:
            case P2P_PAYMENT_CONFIRM_ERROR:
                return true;
            default:
                return false;
        }
    }
}
