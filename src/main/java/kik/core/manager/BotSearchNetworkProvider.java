/*
 * Wraps a remote bot store REST API so that each kind of bot lookup becomes an RxJava stream. The
 * constructor builds one Retrofit client from the given OkHttpClient and base URL, then wraps each
 * of the four endpoint calls in its own ItemTransformer. Each public lookup hands its query to the
 * matching transformer's onNext and returns the Observable it gives back, so callers never touch
 * the Retrofit service directly.
 */
package kik.core.manager;

import kik.core.datatypes.Bot;
import kik.core.datatypes.BotSearchResult;
import kik.core.datatypes.SingleBotSearchResult;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BotSearchNetworkProvider implements BotSearchProvider {

    protected BotService _service;

    /**
     * Each method carries fixed query parameters in its relative path, and Retrofit resolves that
     * path against the base URL; the base URL must therefore end in "/".
     */
    public interface BotService {
        @GET("bots?compact=true&limit=3")
        Observable<BotSearchResult> getSearchBots(@Query("q") String query);

        @GET("bots?inline=true&compact=true")
        Observable<BotSearchResult> getInlineBots(@Query("q") String query);

        @GET("bots?compact=true&group_enabled=true")
        Observable<BotSearchResult> getSearchBotsForGroups(@Query("q") String query);

        /**
         * The username is placed into the path itself, not into a query parameter.
         */
        @GET("bots/{username}")
        Observable<SingleBotSearchResult> getBotFromUsername(@Path("username") String username);
    }

    private ItemTransformer<String, BotSearchResult> searchBotsTransformer;
    private ItemTransformer<String, BotSearchResult> inlineBotsTransformer;
    private ItemTransformer<String, BotSearchResult> groupBotsTransformer;
    private ItemTransformer<String, SingleBotSearchResult> botFromUsernameTransformer;

    protected BotSearchNetworkProvider(OkHttpClient client) {
        // Uses the built-in store address when the caller gives no URL.
        this(client, "https://store-api.example/v1/store/");
    }

    protected BotSearchNetworkProvider(OkHttpClient client, String url) {

        // The call adapter subscribes each request on the io scheduler, and Gson decodes the
        // responses with the same Gson instance Bot supplies.
        Retrofit retrofit = new Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(Bot.getGsonInstance()))
            .build();

        // This must be assigned before the transformers are built, because each of their functions
        // calls through _service.
        _service = retrofit.create(BotService.class);

        // flatMap runs each query's request as soon as it arrives, so responses to overlapping
        // queries can be emitted out of order.
        inlineBotsTransformer = new ItemTransformer<String, BotSearchResult>(50, queries ->
            queries.flatMap(_service::getInlineBots)
            .compose(SchedulerProvider.DEFAULT.applySchedulers()));

        searchBotsTransformer = new ItemTransformer<String, BotSearchResult>(50, queries ->
            queries.flatMap(_service::getSearchBots)
            .compose(SchedulerProvider.DEFAULT.applySchedulers()));

        // This transformer and the group one below are given 0 where the two search transformers
        // are given 50.
        botFromUsernameTransformer = new ItemTransformer<String, SingleBotSearchResult>(0, queries ->
            queries.flatMap(_service::getBotFromUsername)
            .compose(SchedulerProvider.DEFAULT.applySchedulers()));

        groupBotsTransformer = new ItemTransformer<String, BotSearchResult>(0, queries ->
            queries.flatMap(_service::getSearchBotsForGroups)
            .compose(SchedulerProvider.DEFAULT.applySchedulers()));
    }

    @Override
    public Observable<BotSearchResult> getSearchBots(String query) {
        return searchBotsTransformer.onNext(query);
    }

    @Override
    public Observable<BotSearchResult> getInlineBots(String query) {
        return inlineBotsTransformer.onNext(query);
    }

    @Override
    public Observable<BotSearchResult> getBotsForGroup(String query) {
        return groupBotsTransformer.onNext(query);
    }

    @Override
    public Observable<SingleBotSearchResult> getBotFromUsername(String username) {
        return botFromUsernameTransformer.onNext(username);
    }
}
