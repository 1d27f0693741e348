package com.selrenix.ecosystem.common.model;

/**
 * An offer of the app's own shown in the marketplace: its id, price in Kin, title, description and image.
 */
public class NativeOffer {
    private final String id;
    private final int amount;
    private final String title;
    private final String description;
    private final String image;

    NativeOffer(String id, int amount, String title, String description, String image) {
        this.id = id;
        this.amount = amount;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
