/*
 * Holds one CmpComponent for the process. Calling getCmpComponent before setCmpComponent throws
 * UninitializedPropertyAccessException, so callers check isInitialized first.
 */
package ai.brireno.medialabcmp.di

import android.support.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object ComponentHolder {
    private lateinit var cmpComponent: CmpComponent

    @JvmStatic
    fun getCmpComponent(): CmpComponent = cmpComponent

    @JvmStatic
    fun setCmpComponent(component: CmpComponent) {
        cmpComponent = component
    }

    @JvmStatic
    fun isInitialized(): Boolean = ::cmpComponent.isInitialized
}
