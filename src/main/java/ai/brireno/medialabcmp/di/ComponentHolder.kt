package ai.brireno.medialabcmp.di

import android.support.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object ComponentHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cmpComponent: CmpComponent

    /**
     * Check this before touching cmpComponent.
     */
    val isInitialized: Boolean
        get() = ::cmpComponent.isInitialized
}
