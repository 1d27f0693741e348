package kik.core.themes.storage;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;

/**
 * Local storage for Theme and ThemeCollection objects.
 */
public interface IThemesStorage {
    /**
     * Save all items in the given list.
     *
     * @param themes the list of items to save
     * @param updatedTimestamp the timestamp of the update
     * @return true if the result was saved.
     */
    boolean putThemes(@Nonnull List<ITheme> themes, long updatedTimestamp);

    /**
     * Save the given collection.
     *
     * @param collection the collection to save
     * @param updatedTimestamp the time the collection was updated
     * @return true if the result was saved.
     */
    boolean putCollection(@Nonnull IThemeCollection collection, long updatedTimestamp);

    /**
     * Load all items in the given list.
     *
     * @param ids the IDs of the Themes to load
     * @return a list of all the loaded items
     */
    List<ITheme> loadThemes(@Nonnull List<UUID> ids);

    /**
     * Remove the given items from storage
     * @param ids the IDs of the ITheme objects to remove
     * @return true if the items were removed, false otherwise.
     */
    boolean removeThemes(@Nonnull List<UUID> ids);

    /**
     * Load a single result for the given ID.
     *
     * @param collectionId the ID of the Theme Collection
     * @return the stored Theme Collection
     */
    IThemeCollection loadThemeCollection(@Nonnull String collectionId);

    /**
     * Cleans old values from storage.
     *
     * @param removeTimestamp the timestamp before which everything would be removed
     */
    void cleanup(long removeTimestamp);
}
