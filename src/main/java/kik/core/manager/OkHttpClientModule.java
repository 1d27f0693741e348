package kik.core.manager;

import javax.inject.Singleton;

import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that BotSearchProviderModule hands to the bot search provider.
 */
@dagger.Module
public class OkHttpClientModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }
}
