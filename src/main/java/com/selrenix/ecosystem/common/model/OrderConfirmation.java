package com.selrenix.ecosystem.common.model;

/**
 * Proof that an order was paid: the signed confirmation JWT.
 */
public class OrderConfirmation {
    private final String jwtConfirmation;

    public OrderConfirmation(String jwtConfirmation) {
        this.jwtConfirmation = jwtConfirmation;
    }

    public String getJwtConfirmation() {
        return jwtConfirmation;
    }
}
