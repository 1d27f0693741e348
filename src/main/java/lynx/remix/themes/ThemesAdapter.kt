/*
 * Puts the themes interface on top of the conversation profile repository: the key given to
 * getTheme, setTheme, refresh and removeTheme is turned into a ConvoId by mapMethod, and the call
 * is passed to the repository. Reads and changes come from profiles. A profile read becomes its
 * theme id. The change stream drops changes with no profile, and each remaining change is
 * rewritten to carry only the theme id. The three nested Func1 classes hold no state, and each is
 * shared through its companion instance.
 */
package lynx.remix.themes

import com.fenterex.core.storage.Change
import java.util.UUID
import kik.core.chat.profile.ConvoProfile
import kik.core.chat.profile.IConvoProfileRepository
import kik.core.datatypes.ConvoId
import rx.Completable
import rx.Observable

/**
 * This is an implementation of the [IThemesAdapter] interface over the
 * conversation profiles infrastructure.

 */
internal class ThemesAdapter<KeyType>(private val convoProfileRepository: IConvoProfileRepository, private val mapMethod: (KeyType) -> (ConvoId)) : IThemesAdapter<KeyType, UUID> {


    /**
     * Maps the key once, then turns each profile the repository emits into its theme id.
     */
    override fun getTheme(componentKey: KeyType): Observable<UUID?> {
        return convoProfileRepository
                .profileForConvoId(mapMethod(componentKey))
                .map(ProfileThemeIdMapper.instance)
    }

    override fun setTheme(themeId: UUID, componentKey: KeyType): Completable {
        return convoProfileRepository.setTheme(mapMethod(componentKey), themeId)
    }

    override fun refresh(componentKey: KeyType) {
        convoProfileRepository.refreshConvoProfile(mapMethod(componentKey))
    }

    override fun removeTheme(componentKey: KeyType): Completable {
        return convoProfileRepository.removeTheme(mapMethod(componentKey))
    }

    /**
     * The cast is unchecked because repository changes stay keyed by ConvoId and are never turned
     * back through mapMethod, so the emitted keys are ConvoIds whatever KeyType is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getChanges(): Observable<Change<KeyType, UUID>> {
        // The filter must run before the map, because withThemeId calls get() on the change's
        // value.
        return convoProfileRepository
                .changes()
                .filter(PresentValueFilter.instance)
                .map(ChangeThemeIdMapper.instance) as Observable<Change<KeyType, UUID>>
    }

    /**
     * Maps a profile change to a change carrying the theme ID referenced by the profile.
     */
    private class ChangeThemeIdMapper private constructor() : rx.functions.Func1<Change<ConvoId, ConvoProfile>, Change<ConvoId, UUID>> {

        override fun call(change: Change<ConvoId, ConvoProfile>): Change<ConvoId, UUID> {
            return withThemeId(change)
        }

        private fun withThemeId(change: Change<ConvoId, ConvoProfile>): Change<ConvoId, UUID> {
            // Reached only after PresentValueFilter, so the value is present here.
            return Change.of(change.key, change.value.get().convoThemeId)
        }

        companion object {
            val instance = ChangeThemeIdMapper()
        }
    }

    /**
     * Filters the profile change stream to exclude those with a null value.
     */
    private class PresentValueFilter private constructor() : rx.functions.Func1<Change<ConvoId, ConvoProfile>, kotlin.Boolean> {
        override fun call(change: Change<ConvoId, ConvoProfile>): Boolean {
            return hasProfile(change)
        }

        private fun hasProfile(change: Change<ConvoId, ConvoProfile>): Boolean {
            return change.value.isPresent
        }

        companion object {
            val instance = PresentValueFilter()
        }
    }

    /**
     * Maps the result of the profile query to the theme ID referenced by the profile.
     */
    private class ProfileThemeIdMapper private constructor() : rx.functions.Func1<ConvoProfile, UUID> {


        override fun call(convoProfile: ConvoProfile): UUID {
            return getConvoThemeId(convoProfile)
        }

        private fun getConvoThemeId(convoProfile: ConvoProfile): UUID {
            return convoProfile.convoThemeId
        }

        companion object {
            val instance = ProfileThemeIdMapper()
        }
    }
}
