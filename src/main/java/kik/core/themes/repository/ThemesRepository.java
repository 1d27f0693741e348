/*
 * Serves theme collections and individual themes as observable streams, loading each from local
 * storage first and from the product service when storage has nothing. Two SubjectMaps hold the
 * latest value per key, and their fault streams drive loading: a collection fault runs
 * fetchCollection and a theme fault runs fetchTheme. Server results are mapped by
 * ProductThemeMapper, written to storage with the clock's current time, and pushed into the
 * matching subject so every subscriber sees the update. Network and storage work runs on the
 * injected scheduler. The constructor also starts a one-off purge of stored entries older than
 * CACHE_TIME, and tearDown stops the fault-driven loading.
 */
package kik.core.themes.repository;

import com.github.mproberts.rxtools.SubjectMap;
import com.fenterex.product.rpc.ProductDataService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;
import kik.core.themes.items.ThemeCollection;
import kik.core.themes.repository.exception.CollectionNotFoundException;
import kik.core.themes.repository.exception.ThemesNotFoundException;
import kik.core.themes.storage.IThemesStorage;
import kik.core.util.IClock;
import kik.core.xiphias.IProductDataService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Repository for all Theme data. Theme and ThemeCollection objects are
 * loaded from storage or fetched from the server.
 */
public class ThemesRepository implements IThemesRepository {
    /**
     * Public collection ID strings; any of them can be passed as the collectionId of
     * fetchThemes(String).
     */
    public static final String THEMES_COLLECTION_ID = "chat_themes/v1/all";
    public static final String FREE_THEMES_COLLECTION_ID = "chat_themes/v1/free";
    public static final String PAID_THEMES_COLLECTION_ID = "chat_themes/v1/paid";
    /**
     * Evaluates to 86,400,000 ms; entries stored before now minus this are purged when the
     * repository is constructed.
     */
    public static final long CACHE_TIME = 24 * 60 * 60 * 1000; // 1 day

    private static final Logger logger = LoggerFactory.getLogger(ThemesRepository.class.getSimpleName());

    /**
     * Remote source used only when storage has no data for the requested key.
     */
    private final IProductDataService productService;
    private final IThemesStorage storage;
    private final ProductThemeMapper mapper;
    /**
     * Both fault subscriptions are kept only so that tearDown can cancel them.
     */
    private final Subscription faultSubscription;
    private final Subscription themeFaultSubscription;
    private final Scheduler scheduler;
    private final IClock clock;
    /**
     * Latest theme per ID; getTheme subscribers read from here, and fetchThemes(List) writes every
     * theme it returns into it.
     */
    private SubjectMap<UUID, ITheme> themeSubjects;
    /**
     * Latest collection per ID, fed by fetchCollection and fetchNextPage; failures are delivered
     * to subscribers as CollectionNotFoundException.
     */
    private SubjectMap<String, IThemeCollection> collectionSubjects;

    public ThemesRepository(IProductDataService productService, IThemesStorage storage,
                            Scheduler scheduler, IClock clock) {
        mapper = new ProductThemeMapper();
        themeSubjects = new SubjectMap<>();
        collectionSubjects = new SubjectMap<>();

        this.productService = productService;
        this.storage = storage;

        // Each theme ID faulted by the map is loaded through fetchTheme; onErrorComplete turns a
        // failed load into completion so the bare subscribe() never receives an error.
        themeFaultSubscription = themeSubjects.faults()
                .subscribe(id -> fetchTheme(id)
                        .toCompletable()
                        .onErrorComplete()
                        .subscribe());

        // fetchCollection routes its own failures into collectionSubjects, so no error handler is
        // needed here.
        faultSubscription = collectionSubjects.faults()
                .subscribe(collectionId -> fetchCollection(collectionId));

        // Both must be assigned before the purge below: subscribeOn reads the scheduler
        // immediately, and the action reads the clock. Example: clock at 100,000,000 ms gives
        // cleanup(13,600,000).
        this.scheduler = scheduler;
        this.clock  = clock;

        // Clean out old themes from storage
        Completable.fromAction(() -> this.storage.cleanup(this.clock.getCurrentTimeMillis() - CACHE_TIME))
                .subscribeOn(this.scheduler)
                .subscribe();
    }

    /**
     * Convenience constructor that runs all repository work on Schedulers.io().
     */
    public ThemesRepository(IProductDataService productService, IThemesStorage storage, IClock clock) {
        this(productService, storage, Schedulers.io(), clock);
    }


    /**
     * Fetch a ThemeCollection.
     *
     * @param collectionId the unique ID of the Collection
     * @return an {@link Observable} {@link IThemeCollection} that repeatedly emits when the Collection
     * has been modified
     */
    @Override
    @Nonnull
    public Observable<IThemeCollection> fetchThemes(@Nonnull String collectionId) {
        // The first subscriber to an unloaded ID triggers a fault and so fetchCollection; later
        // emissions come from fetchNextPage and from error signals.
        return collectionSubjects.get(collectionId);
    }

    /**
     * Get a list of themes by id.
     *
     * @param themeIds the IDs of the Themes to fetch.
     * @return a {@link Single} of a List of the fetched {@link ITheme}s
     */
    @Override
    @Nonnull
    public Single<List<ITheme>> fetchThemes(@Nonnull List<UUID> themeIds) {
        // Storage is queried first on the scheduler; the product service is called only when
        // storage yields nothing.
        return Single
                .fromCallable(() -> storage.loadThemes(themeIds))
                .flatMap(themes -> {
                    // Null and empty both fall through to the server, but any non-empty stored
                    // list is returned as is, even one shorter than themeIds.
                    if (themes != null && themes.size() != 0) {
                        return Single.just(themes);
                    }

                    return productService.getProducts(themeIds)
                            .flatMap(
                                    (productsResponse) -> {
                                        final ProductDataService.GetProductsResponse.Result result = productsResponse
                                                .getResult();
                                        // Only these two result codes are treated as failure;
                                        // every other code is mapped, and the raw result value
                                        // travels in the exception.
                                        if (result == ProductDataService.GetProductsResponse.Result.NOT_FOUND ||
                                                result == ProductDataService.GetProductsResponse.Result.UNRECOGNIZED) {
                                            return Single.<List<ITheme>>error(
                                                    new ThemesNotFoundException(themeIds, productsResponse.getResultValue(),
                                                            "Themes were not found"));
                                        } else {
                                            // The mapper drops products that lack an ID or
                                            // content, so this list can be shorter than themeIds.
                                            List<kik.core.themes.items.ITheme> retrievedThemes = mapper.toThemes(
                                                    productsResponse.getProductsList());
                                            // A failed write is only logged; the fetched themes
                                            // are still emitted.
                                            if (!storage.putThemes(retrievedThemes, clock.getCurrentTimeMillis())) {
                                                logger.warn("Unable to persist Themes list");
                                            }
                                            return Single.just(retrievedThemes);
                                        }
                                    });
                })
                .doOnSuccess(themes -> {
                    // Runs for storage hits and server hits alike, so getTheme subscribers are
                    // updated whichever source answered.
                    for (ITheme theme : themes) {
                        themeSubjects.onNext(theme.getId(), theme);
                    }
                })
                .subscribeOn(scheduler);
    }

    /**
     * Get the latest Theme from storage or the server.
     *
     * @param themeId the ID of the Theme to fetch
     */
    @Nonnull
    private Single<ITheme> fetchTheme(@Nonnull UUID themeId) {
        // Returns null when no theme came back for the ID.
        return fetchThemes(Collections.singletonList(themeId))
                .map(themes -> {
                    if (themes == null || themes.isEmpty()) {
                        return null;
                    } else {
                        return themes.get(0);
                    }
                });
    }

    /**
     * Get a single Theme.
     *
     * @param themeId the ID of the Theme
     */
    @Override
    @Nonnull
    public Observable<ITheme> getTheme(@Nonnull UUID themeId) {
        // Subscribing to an ID with no value faults it, which triggers fetchTheme through the
        // constructor's subscription.
        return themeSubjects.get(themeId);
    }

    /**
     * Remove the given list of Themes from storage. This will not
     * remove any Result subscribed to the affected items.
     *
     * @param themeIds the IDs of the Themes to remove from storage
     * @return a Completable for the operation
     */
    @Override
    @Nonnull
    public Completable removeThemes(@Nonnull List<UUID> themeIds) {
        // The storage call runs on the scheduler; a false result becomes an IOException so callers
        // see the failure.
        return Observable.fromCallable(() -> storage.removeThemes(themeIds))
                .subscribeOn(scheduler)
                .flatMap(result -> {
                    if (!result) {
                        return Observable.error(new IOException("Unable to remove themes"));
                    }
                    return Observable.just(true);
                })
                .toCompletable();
    }

    /**
     * Fetch the next page in the Collection if there is one.
     *
     * @param collection the Collection to fetch
     */
    @Override
    public void fetchNextPage(@Nonnull IThemeCollection collection) {
        // A collection without a next page is a no-op; no request is made and no emission follows.
        if (!collection.hasNextPage()) {
            return;
        }

        productService.getProductCollection(collection.getCollectionId(), collection.getNextPageToken())
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                        productCollection -> {
                            IThemeCollection nextPage = mapper.toThemeCollection(collection.getCollectionId(),
                                    productCollection);
                            // The stored copy is the merge base, not the passed-in collection; if
                            // nothing is stored, only the new page is emitted and it is not
                            // persisted.
                            IThemeCollection existingCollection = storage.loadThemeCollection(
                                    collection.getCollectionId());

                            IThemeCollection updatedCollection = nextPage;
                            if (existingCollection != null) {
                                // Appends in page order and keeps the newest page token. Example:
                                // stored themes [A, B] plus page [C] gives [A, B, C] with the
                                // token from the page just fetched.
                                existingCollection.getThemes().addAll(nextPage.getThemes());
                                ThemeCollection newCollection = new ThemeCollection(collection.getCollectionId(),
                                        existingCollection.getThemes(), nextPage.getNextPageToken());
                                storage.putCollection(newCollection, clock.getCurrentTimeMillis());
                                updatedCollection = newCollection;
                            }

                            // Observers receive the merged collection when one is stored.
                            collectionSubjects.onNext(collection.getCollectionId(), updatedCollection);
                        },
                        error -> collectionSubjects.onError(collection.getCollectionId(),
                                new CollectionNotFoundException(collection.getCollectionId(), error)));
    }

    /**
     * Invalidate a Theme, triggering a refresh of the item.
     *
     * @param id the ID of the Theme to refresh
     * @return Completable for when the Theme has been refreshed
     */
    @Override
    @Nonnull
    public Completable invalidate(@Nonnull UUID id) {
        // Removing first makes the follow-up fetchTheme miss storage and go to the server; that
        // fetch also pushes the fresh theme into themeSubjects.
        return removeThemes(Arrays.asList(id))
                .andThen(fetchTheme(id)).toCompletable();
    }

    /**
     * After this call, newly subscribed IDs with no value are no longer loaded automatically.
     */
    public void tearDown() {
        // Both the collection and theme fault subscriptions are cancelled here.
        faultSubscription.unsubscribe();
        themeFaultSubscription.unsubscribe();
    }

    /**
     * A stored collection is emitted synchronously and no server request is made; it is not
     * checked for age here.
     */
    private void fetchCollection(String collectionId) {
        IThemeCollection savedCollection = storage.loadThemeCollection(collectionId);
        if (savedCollection != null) {
            collectionSubjects.onNext(collectionId, savedCollection);
            return;
        }

        productService.getProductCollection(collectionId)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(productCollection -> {
                            // Any result other than OK, including an unrecognised one, is reported
                            // as a CollectionNotFoundException carrying the result number.
                            if (productCollection.getResult() == ProductDataService.GetProductCollectionResponse.Result.OK) {
                                IThemeCollection themeCollection = mapper.toThemeCollection(collectionId,
                                        productCollection);
                                if (!storage.putCollection(themeCollection, clock.getCurrentTimeMillis())) {
                                    logger.warn("Unable to persist Theme Collection ID " + themeCollection);
                                }

                                // The collection's themes are stored too, so a later
                                // fetchThemes(List) for these IDs is answered from storage.
                                List<ITheme> themes = mapper.toThemes(productCollection.getProductsList());
                                // The write result is ignored; the collection is emitted either
                                // way.
                                storage.putThemes(themes, clock.getCurrentTimeMillis());

                                collectionSubjects.onNext(collectionId, themeCollection);
                            } else {
                                collectionSubjects.onError(collectionId, new CollectionNotFoundException(
                                        collectionId,
                                        productCollection.getResult().getNumber(),
                                        "Collection not found"));
                            }
                        },
                        error -> collectionSubjects.onError(collectionId,
                                new CollectionNotFoundException(collectionId, error)));
    }
}
