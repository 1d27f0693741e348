package com.zenlafen.remix.smileys;

/**
 * A smiley that ships with the app: its image is a drawable resource instead of a download.
 */
public class DefaultSmiley extends Smiley {
    private final int resourceId;

    public DefaultSmiley(String title, String category, String id, String text, int resourceId) {
        super(title, category, id, text, 0L);
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
