/*
 * Collects a native offer's fields through chained setters and passes them to NativeOffer's
 * package-private constructor in build(). Unset fields keep Java defaults, so amount is 0 and the
 * strings are null.
 */
package com.selrenix.ecosystem.common.model;

/**
 * Builds a native offer that the user spends Kin on.
 */
public class NativeSpendOfferBuilder {
    private final String id;
    private int amount;
    private String title;
    private String description;
    private String image;

    public NativeSpendOfferBuilder(String id) {
        this.id = id;
    }

    public NativeSpendOfferBuilder amount(int amount) {
        this.amount = amount;
        return this;
    }

    public NativeSpendOfferBuilder title(String title) {
        this.title = title;
        return this;
    }

    public NativeSpendOfferBuilder description(String description) {
        this.description = description;
        return this;
    }

    public NativeSpendOfferBuilder image(String image) {
        this.image = image;
        return this;
    }

    /**
     * Each call makes a new offer from the fields as they are at that moment.
     */
    public NativeOffer build() {
        return new NativeOffer(id, amount, title, description, image);
    }
}
