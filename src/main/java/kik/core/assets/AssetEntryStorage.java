/*
 * Declares the storage for cached asset entries, each keyed by namespace plus source URL and
 * holding a content URI and an expiry; DiskAssetRepository reads, writes and deletes entries
 * through it.
 */
package kik.core.assets;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Functionality to store assets on disk
 */

public interface AssetEntryStorage {
    boolean contains(@Nonnull String srcUrl);

    int deleteAssetEntries(@Nonnull List<AssetEntryStorageItem.PrimaryKey> entries);

    boolean deleteAssetEntry(@Nonnull AssetEntryStorageItem.PrimaryKey assetEntry);

    boolean deleteAssetNamespace(@Nonnull String namespace);

    List<AssetEntryStorageItem> retrieveAllAssetEntries();

    List<AssetEntryStorageItem> retrieveAssetEntries(@Nonnull AssetEntryStorageItem.PrimaryKey... assetEntries);

    @Nullable AssetEntryStorageItem retrieveAssetEntry(@Nonnull AssetEntryStorageItem.PrimaryKey assetEntry);

    /**
     * Takes the source URL alone, with no namespace, unlike the key-based lookups.
     */
    @Nullable String retrieveURI(String srcUrl);

    boolean storeAssetEntries(@Nonnull List<AssetEntryStorageItem> entries);
}
