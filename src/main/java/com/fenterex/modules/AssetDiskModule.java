/*
 * Dagger module that builds the asset repository as three nested layers. The innermost is a
 * network repository over the FileDownloader from the included module. A disk repository wraps it,
 * and the AssetRepository wraps that. Entry storage and general storage come from the constructor
 * and are shared by every repository built.
 */
package com.fenterex.modules;

import com.fenterex.content.NetworkAssetRepository;
import com.fenterex.core.storage.CachePolicyObservableRepository;
import com.fenterex.core.storage.ObservableRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.assets.AssetData;
import kik.core.assets.AssetEntryStorage;
import kik.core.assets.AssetRepository;
import kik.core.assets.DiskAssetRepository;
import kik.core.assets.IAssetRepository;
import kik.core.content.FileDownloader;
import kik.core.interfaces.IStorage;

import rx.schedulers.Schedulers;

@Module(includes = FileDownloadModule.class)
public class AssetDiskModule {

    private final AssetEntryStorage assetEntryStorage;
    private final IStorage storage;

    public AssetDiskModule(AssetEntryStorage assetEntryStorage, IStorage storage) {
        this.assetEntryStorage = assetEntryStorage;
        this.storage = storage;
    }

    @Singleton
    @Provides
    public IAssetRepository providesAssetRepository(FileDownloader fileDownloader) {
        ObservableRepository<String, AssetData> remoteRepository = new NetworkAssetRepository(fileDownloader);
        // The disk layer takes the network layer as its source and receives Schedulers.io(),
        // RxJava's shared pool for blocking I/O.
        CachePolicyObservableRepository<String, AssetData> diskRepository = new DiskAssetRepository(remoteRepository,
                assetEntryStorage, Schedulers.io(), storage);
        // Callers see only this outer layer.
        return new AssetRepository(diskRepository);
    }
}
