package ai.brireno.medialabcmp.di

import ai.brireno.medialabcmp.CmpJSBridge
import ai.brireno.medialabcmp.CmpConsentManager
import ai.brireno.medialabcmp.ConsentActivity
import ai.brireno.medialabcmp.ConsentWebViewLoader

import android.support.annotation.RestrictTo

import dagger.Component

import javax.inject.Singleton

/**
 * This interface is used by dagger to inject injectable classes and their components
 * @see [CmpModule]
 */
@Singleton
@Component(modules = [CmpModule::class])
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface CmpComponent {
    fun inject(cmpWebViewClient: ConsentWebViewLoader)
    fun inject(cmpSdkCore: CmpConsentManager)
    fun inject(consentActivity: ConsentActivity)
    fun inject(cmpJSBridge: CmpJSBridge)
}
