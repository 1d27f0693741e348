package kik.core.themes.repository;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Source of Theme and ThemeCollection data. Collections and single Themes come as Observables that
 * can keep emitting as the data changes. Fetching themes by id, removing themes and invalidating a
 * theme are one-shot Single or Completable operations. fetchNextPage returns nothing to the
 * caller.
 */
public interface IThemesRepository {

    /**
     * Fetch a ThemeCollection.
     *
     * @param collectionId the unique ID of the Collection
     * @return an {@link Observable} {@link IThemeCollection} that repeatedly emits when the Collection
     * has been modified
     */
    @Nonnull
    Observable<IThemeCollection> fetchThemes(@Nonnull String collectionId);

    /**
     * Fetch a list of themes by id.
     *
     * @param themeIds the IDs of the Themes to fetch.
     * @return a {@link Single} of a List of the fetched {@link ITheme}s
     */
    @Nonnull
    Single<List<ITheme>> fetchThemes(@Nonnull List<UUID> themeIds);

    /**
     * Get a single Theme.
     *
     * @param themeId the ID of the Theme
     */
    @Nonnull
    Observable<ITheme> getTheme(@Nonnull UUID themeId);

    /**
     * Remove the given list of Themes from storage. This will not
     * remove any Result subscribed to the affected items.
     *
     * @param themeIds the IDs of the Themes to remove from storage
     * @return a Completable for the operation
     */
    @Nonnull
    Completable removeThemes(@Nonnull List<UUID> themeIds);

    /**
     * Fetch the next page in the Collection if there is one.
     *
     * @param collection the Collection to fetch
     */
    void fetchNextPage(@Nonnull IThemeCollection collection);

    /**
     * Invalidate a Theme, triggering a refresh of the item.
     *
     * @param themeId the ID of the Theme to refresh
     * @return Completable for when the Theme has been refreshed
     */
    @Nonnull
    Completable invalidate(@Nonnull UUID themeId);
}
