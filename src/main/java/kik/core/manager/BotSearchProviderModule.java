package kik.core.manager;

import dagger.Provides;

import okhttp3.OkHttpClient;

@dagger.Module(includes = OkHttpClientModule.class)
public class BotSearchProviderModule {

    /**
     * Not scoped, so each injection builds a new provider with its own Retrofit service.
     */
    @Provides
    BotSearchProvider provideBotSearchProvider(OkHttpClient client) {
        return new BotSearchNetworkProvider(client);
    }

}
