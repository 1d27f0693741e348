package lynx.remix.themes;

import java.util.UUID;

import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;
import rx.Completable;
import rx.Observable;

/**
 * Themes of the components named by KeyType (conversations): which theme each one shows, the paid
 * themes on offer, and the purchase of a paid theme.
 */
public interface IThemesManager<KeyType> {

    /** The theme the component shows now and after each change; the default theme when it has none. */
    Observable<ITheme> getTheme(KeyType componentKey);

    Observable<ITheme> getTheme(UUID themeId);

    ITheme getDefaultTheme();

    Completable setTheme(UUID themeId, KeyType componentKey);

    Observable<IThemeCollection> getPaidThemesCollection();

    /** The themes that the theme picker offers to preview (besides the default theme). */
    Observable<IThemeCollection> getDefaultThemesCollectionForPreview();

    void purchaseTheme(UUID themeId);

    void retryPurchaseTheme(UUID themeId);

    void cancelTransaction(UUID themeId);

    /** The status of the theme's purchase, now and after each change. */
    Observable<ThemeTransactionStatus> themeTransactionStatus(UUID themeId);

    /** How many purchases are under way, now and after each change. */
    Observable<Integer> pendingThemeTransactionCount();
}
