package lynx.remix.themes;

/**
 * Where a paid theme's purchase stands: each step has a pending state and an error state; a theme
 * is usable once REFRESHED, and COMPLETE once its purchase is settled.
 */
public enum ThemeTransactionStatus {
    NONE(0f),
    STARTED(0.1f),
    PENDING_PRODUCT_JWT_FETCH(0.2f),
    PRODUCT_JWT_FETCH_ERROR(0.2f),
    PENDING_KIN_PURCHASE(0.4f),
    KIN_PURCHASE_ERROR(0.4f),
    PENDING_UNLOCK_PRODUCT(0.6f),
    UNLOCK_PRODUCT_ERROR(0.6f),
    PENDING_REFRESH_THEME(0.8f),
    REFRESH_THEME_ERROR(0.8f),
    REFRESHED(1f),
    COMPLETE(1f);

    private final float percentageComplete;

    ThemeTransactionStatus(float percentageComplete) {
        this.percentageComplete = percentageComplete;
    }

    /** The share of the purchase done when it is at this step (an error stays at the step that failed). */
    public Float percentageComplete() {
        return percentageComplete;
    }
}
