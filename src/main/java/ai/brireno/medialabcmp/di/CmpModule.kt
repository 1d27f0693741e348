/*
 * Supplies the library's dependencies to Dagger from four constructor arguments. Providers without
 * @Singleton run on every injection, so each injected RetryCallback and ConsentStringParser is a
 * new object. ConsentStorage, CmpApiClient and ConsentWebViewLoader are created once per
 * component. The init block rejects a base URL that is not http or https, so a bad URL fails when
 * the module is constructed, before any component exists.
 */
package ai.brireno.medialabcmp.di

import ai.brireno.medialabcmp.ConsentStorage
import ai.brireno.medialabcmp.ConsentStringParser
import ai.brireno.medialabcmp.ConsentWebViewLoader
import ai.brireno.medialabcmp.model.ConsentFetchResponse
import ai.brireno.medialabcmp.network.CmpApiClient
import ai.brireno.medialabcmp.network.RetryCallback

import android.content.Context
import android.support.annotation.RestrictTo
import android.webkit.URLUtil

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor

import sh.whisper.eventtracker.EventTracker

/**
 * used by [CmpComponent] to inject injectable classes and their components
 * @see [CmpComponent]
 */
@Module
@RestrictTo(RestrictTo.Scope.LIBRARY)
open class CmpModule(
        val context: Context,
        private val appVersion: String?,
        private val cmpApiBaseUrl: String,
        val cmpApiInterceptor: Interceptor?) {

    @Provides
    open fun provideContext(): Context = context

    /* Common */
    @Provides
    open fun provideEventTracker(): EventTracker {
        return EventTracker.getInstance()
    }

    /**
     * Returns null when no interceptor was given. The same value is passed to CmpApiClient.
     */
    @Provides
    open fun provideCmpApiInterceptor(): Interceptor? {
        return cmpApiInterceptor
    }

    /**
     * The different generic arguments give the fetch and set callbacks separate Dagger keys.
     */
    @Provides
    open fun provideConsentFetchPublisher(): RetryCallback<ConsentFetchResponse> {
        return RetryCallback()
    }

    @Provides
    open fun provideSetConsentPublisher(): RetryCallback<Void> {
        return RetryCallback()
    }

    @Provides
    open fun provideCmpEventBus(): ConsentStringParser {
        return ConsentStringParser()
    }

    /* Singletons */
    @Provides
    @Singleton
    open fun provideConsentStorage(): ConsentStorage {
        return ConsentStorage(context)
    }

    @Provides
    @Singleton
    open fun provideCmpApi(): CmpApiClient {
        return CmpApiClient(cmpApiBaseUrl, cmpApiInterceptor, appVersion)
    }

    @Provides
    @Singleton
    open fun provideConsentManager(): ConsentWebViewLoader {
        return ConsentWebViewLoader()
    }

    init {
        if (!URLUtil.isNetworkUrl(cmpApiBaseUrl)) {
            throw IllegalArgumentException("cmpApiBaseUrl is not a network URL")
        }
    }
}
