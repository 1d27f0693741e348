package lynx.remix.themes

import com.fenterex.core.storage.Change
import rx.Completable
import rx.Observable

/**
 * A mechanism to marshall conversations and users to the themes
 * data store.
 */
interface IThemesAdapter<KeyType, ID> {

    /**
     * Gets the given theme from the data store.

     * @param componentKey The key used to select the component whose theme is being retrieved.
     * *
     * @return An [Observable] that emits the theme identifier (or null) and completes,
     * *         or alternatively emits an error.
     */
    fun getTheme(componentKey: KeyType): Observable<ID?>

    /**
     * Sets the given theme into the data store.

     * @param themeId The identifier of the theme to set it to.
     * *
     * *
     * @param componentKey The key used to select the component whose theme is being set.
     * *
     * @return A [Completable] representing the asynchronous operation.
     */
    fun setTheme(themeId: ID, componentKey: KeyType): Completable

    /**
     * Causes the state of the key whose value is unable to be immediately returned
     * by [getTheme] to be updated and emitted in the [.getChanges]
     * stream.

     * @param componentKey The key used to select the component whose theme is being referenced.
     */
    fun refresh(componentKey: KeyType)

    /**
     * Removes the theme that is currently set that is associated with the specified component.

     * @param componentKey The key used to select the component whose theme is to be removed.
     * *
     * @return A [Completable] representing the asynchronous operation.
     */
    fun removeTheme(componentKey: KeyType): Completable

    /**
     * Gets an [Observable] that emits [Change] events on key-value pairs
     * stored by the current instance.

     * @return An [Observable] representing the change stream for the theme mapping.
     */
    fun getChanges(): Observable<Change<KeyType, ID>>
}
