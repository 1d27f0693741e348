/*
 * Adapts a CachePolicyObservableRepository of String keys and AssetData to IAssetRepository,
 * forwarding every call unchanged with no caching or threading of its own.
 */
package kik.core.assets;

import com.google.common.base.Optional;
import com.fenterex.core.storage.CachePolicyObservableRepository;

import java.util.List;

import rx.Single;

public class AssetRepository implements IAssetRepository {

    private CachePolicyObservableRepository<String, AssetData> repository;

    public AssetRepository(final CachePolicyObservableRepository<String, AssetData> repository) {
        this.repository = repository;
    }

    @Override
    public void invalidateValues(List<String> keys) {
        repository.invalidateValues(keys);
    }

    @Override
    public Single<Boolean> contains(String key) {
        return repository.contains(key);
    }

    /**
     * With a DiskAssetRepository behind it, this string is taken as a namespace, so every entry in
     * that namespace is removed.
     */
    @Override
    public void invalidateValues(String key) {
        repository.invalidateValues(key);
    }

    @Override
    public Single<Optional<AssetData>> get(String key, CachePolicy policy) {
        return repository.get(key, policy);
    }

    @Override
    public Single<Optional<AssetData>> get(String key) {
        return repository.get(key);
    }

}
