/*
 * Supplies the BotSearchProvider, and takes its base URL from a string setting that it registers
 * with the shared configuration store.
 */
package kik.core.manager;

import dagger.Provides;

import lynx.remix.config.IConfigurations;
import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;
import okhttp3.OkHttpClient;

@dagger.Module(includes = OkHttpClientModule.class)
public class BotSearchProviderModule {

    /** The setting that holds the bot store's address (as "gif-api-url" holds the GIF API's). */
    public static final String CONFIG_STORE_URL = "bot-store-url";
    public static final String DEFAULT_STORE_URL = "http://127.0.0.1:8090/v1/store/";

    @Provides
    BotSearchProvider provideBotSearchProvider(OkHttpClient client) {
        IConfigurations configurations = KikConfigurations.getInstance();
        // The setting is registered again on every call to the provider method, with the default
        // as its only listed value.
        configurations.addConfiguration(new StringConfiguration(CONFIG_STORE_URL, DEFAULT_STORE_URL,
                new String[]{DEFAULT_STORE_URL}, null, false, null));
        String url = String.valueOf(configurations.getConfiguration(CONFIG_STORE_URL).getValue());
        // Adds a trailing slash when one is missing, so "v1/store" becomes "v1/store/". Retrofit
        // rejects a base URL without it.
        return new BotSearchNetworkProvider(client, url.endsWith("/") ? url : url + "/");
    }

}
