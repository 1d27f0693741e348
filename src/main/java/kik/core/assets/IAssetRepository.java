/*
 * Declares asynchronous asset lookup by key, with or without a CachePolicy, and invalidation by a
 * key list or by a single string.
 */
package kik.core.assets;

import com.google.common.base.Optional;

import java.util.List;

import rx.Single;

public interface IAssetRepository {
    void invalidateValues(List<String> keys);
    Single<Boolean> contains(String key);
    void invalidateValues(String key);
    Single<Optional<AssetData>> get(String key, CachePolicy cachePolicy);
    Single<Optional<AssetData>> get(String key);
}
