package lynx.remix.themes;

/**
 * Where a paid theme's purchase stands: each step has a pending state and an error state; a theme
 * is usable once REFRESHED, and COMPLETE once its purchase is settled.
 */
public enum ThemeTransactionStatus {
    NONE,
    STARTED,
    PENDING_PRODUCT_JWT_FETCH,
    PRODUCT_JWT_FETCH_ERROR,
    PENDING_KIN_PURCHASE,
    KIN_PURCHASE_ERROR,
    PENDING_UNLOCK_PRODUCT,
    UNLOCK_PRODUCT_ERROR,
    PENDING_REFRESH_THEME,
    REFRESH_THEME_ERROR,
    REFRESHED,
    COMPLETE
}
