/*
 * Resolves assets through a local index first and falls back to a wrapped repository. get looks up
 * the entry under the policy's namespace and the URI recorded for the source URL; if that file
 * exists the entry's expiry is refreshed and its data returned, otherwise the asset is fetched
 * from the wrapped repository and indexed. Each hit also triggers a sweep that removes expired
 * entries and deletes files no live entry still uses. get, invalidation and file deletion run on
 * the supplied scheduler.
 */
package kik.core.assets;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.fenterex.core.storage.CachePolicyObservableRepository;
import com.fenterex.core.storage.Change;
import com.fenterex.core.storage.ObservableRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kik.core.interfaces.IStorage;
import kik.core.util.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class DiskAssetRepository extends CachePolicyObservableRepository<String, AssetData> {

    private final PublishSubject<Change<String, AssetData>> changesSubject = PublishSubject.create();
    private final Scheduler scheduler;
    private final ObservableRepository<String, AssetData> repository;
    private final AssetEntryStorage entryStorage;

    public DiskAssetRepository(final ObservableRepository<String, AssetData> repository,
                               final AssetEntryStorage entryStorage,
                               final Scheduler scheduler,
                               final IStorage storage)
    {
        this.scheduler = scheduler;
        this.repository = repository;
        this.entryStorage = entryStorage;
    }

    @Override
    public Single<Optional<AssetData>> get(final String key, final CachePolicy cachePolicy) {
        return Single.fromCallable(new Callable<AssetEntryStorageItem>() {
            @Override
            public AssetEntryStorageItem call() {
                // The index key carries the policy's namespace, so one URL under different
                // namespaces has separate entries and expiries.
                AssetEntryStorageItem.PrimaryKey primaryKey = new AssetEntryStorageItem.PrimaryKey(cachePolicy.getNamespace(), key);
                return entryStorage.retrieveAssetEntry(primaryKey);
            }
        }).flatMap(new Func1<AssetEntryStorageItem, Single<? extends Optional<AssetData>>>() {
            @Override
            public Single<? extends Optional<AssetData>> call(final AssetEntryStorageItem assetEntry) {
                // Looked up by URL alone, and this URI, not the entry's own, decides whether the
                // file check passes.
                final String uri = entryStorage.retrieveURI(key);

                // Falls back when neither entry nor URI exists, or when the file is absent; since
                // doesFileExist(null) is false, a null URI always leads to a fetch, even when an
                // entry was found.
                if ((assetEntry == null && StringUtils.isNullOrEmpty(uri)) || !doesFileExist(uri)) {

                    // Only a present result is indexed under this policy; an absent result is
                    // passed on without touching the index.
                    return repository.get(key).doOnSuccess(new Action1<Optional<AssetData>>() {
                        @Override
                        public void call(Optional<AssetData> value) {
                            if (value.isPresent()) {
                                storeAssetData(value.get(), cachePolicy);
                            }
                        }
                    });
                } else {
                    final AssetData assetData;

                    // A file known by URL but with no entry in this namespace gets a new entry, so
                    // later lookups in the namespace find it directly.
                    if (assetEntry == null) {
                        AssetEntryStorageItem item = new AssetEntryStorageItem(key, uri, cachePolicy);
                        entryStorage.storeAssetEntries(Collections.singletonList(item));
                        assetData = getAssetDataFromAssetEntry(item);
                    } else {
                        // Each hit slides the expiry forward by recomputing it from the current
                        // policy and writing the entry back.
                        assetEntry.setExpiry(cachePolicy);
                        entryStorage.storeAssetEntries(Collections.singletonList(assetEntry));
                        assetData = getAssetDataFromAssetEntry(assetEntry);
                    }

                    // The sweep runs inside this callback before the hit is emitted; only its file
                    // deletions are handed to the scheduler.
                    runExpiryCleanup();
                    return Single.just(Optional.of(assetData));
                }
            }
        }).subscribeOn(scheduler);
    }

    @Override
    public Single<Boolean> contains(final String key) {
        // No subscribeOn is applied here, unlike get, so the lookup runs on the subscribing
        // thread.
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return entryStorage.contains(key);
            }
        });
    }

    @Override
    public Observable<Change<String, AssetData>> changes() {
        return this.changesSubject;
    }

    @Override
    public void invalidateValues(final List<String> ids)
    {
        // Uses the superclass's DEFAULT_CACHE_POLICY, so only keys in that policy's namespace are
        // matched.
        invalidateValues(ids, DEFAULT_CACHE_POLICY);
    }


    @Override
    public void invalidateValues(final List<String> keys, final CachePolicy cachePolicy) {
        // Keys are built on the caller's thread; deletion is started on the scheduler and the
        // method returns without waiting for it. Only index entries are removed here, no files.
        final List<AssetEntryStorageItem.PrimaryKey> keyList = new ArrayList<>();

        for (String s : keys) {
            keyList.add(new AssetEntryStorageItem.PrimaryKey(cachePolicy.getNamespace(), s));
        }

        Completable.fromAction(new Action0() {
            @Override
            public void call() {
                entryStorage.deleteAssetEntries(keyList);
            }
        }).subscribeOn(scheduler).subscribe();
    }

    @Override
    public void invalidateValues(final String namespace) {
        // Removes the namespace's entries in the same fire-and-forget way, returning before the
        // deletion runs.
        Completable.fromAction(new Action0() {
            @Override
            public void call() {
                entryStorage.deleteAssetNamespace(namespace);
            }
        }).subscribeOn(scheduler).subscribe();
    }

    private void storeAssetData(AssetData assetData, CachePolicy cachePolicy) {
        if (assetData == null) {
            return;
        }
        // Catching here keeps a failed index write from failing the fetch, so the fetched value is
        // still delivered.
        try {
            entryStorage.storeAssetEntries(Collections.singletonList(new AssetEntryStorageItem(assetData.srcUrl, assetData.dataUri, cachePolicy)));
        } catch (Exception ignored) {
        }
    }

    @VisibleForTesting
    protected AssetData getAssetDataFromAssetEntry(AssetEntryStorageItem assetEntry) {
        // A null URI becomes an empty string, which AssetData.equals treats the same as null.
        if (assetEntry.getUri() != null) {
            return new AssetData(assetEntry.getPrimaryKey().getUrl(), assetEntry.getUri());
        } else {
            return new AssetData(assetEntry.getPrimaryKey().getUrl(), "");
        }
    }

    private void deleteFile (String uri) {
        File image = new File(uri);
        image.delete();
    }

    @VisibleForTesting
    protected void runExpiryCleanup () {
        // Expired entries leave the index during collection, before any file is touched; the file
        // deletions then run on the scheduler.
        List<AssetEntryStorageItem> assetEntryStorageItemList = entryStorage.retrieveAllAssetEntries();

        final Map<String, Boolean> uriMap = collectExpiredUris(assetEntryStorageItemList);

        Observable.from(uriMap.keySet())
                .subscribeOn(scheduler)
                .subscribe(new Action1<String>() {
            @Override
            public void call(String uri) {
                // True marks a URI used only by expired entries; e.g. expired entry A and live
                // entry B sharing one URI leave false, so the file stays.
                if (uriMap.get(uri)) {
                    deleteFile(uri);
                }
            }
        });
    }

    @VisibleForTesting
    protected boolean doesFileExist(String uri) {
        // Null short-circuits to false, which get treats as a missing file.
        if (uri != null) {
            File image = new File(uri);
            return image.exists();
        } else {
            return false;
        }
    }

    /*
        entries that share the same uri map to a single item;
        a uri used by both expired and not expired entries is not marked for deletion
     */
    private Map<String, Boolean> collectExpiredUris (List<AssetEntryStorageItem> assetEntryStorageItemList) {
        Map<String, Boolean> uriMap = new HashMap<>();

        for (AssetEntryStorageItem item : assetEntryStorageItemList) {
            if (item.isExpired()) {
                entryStorage.deleteAssetEntry(item.getPrimaryKey());
                // This guard stops a false from an earlier live entry being overwritten by true,
                // and a later live entry overwrites true with false below, so list order does not
                // change the outcome.
                if (!uriMap.containsKey(item.getUri())) {
                    uriMap.put(item.getUri(), true);
                }


            } else {
                uriMap.put(item.getUri(), false);
            }
        }

        return uriMap;
    }

}
