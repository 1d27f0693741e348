/*
 * Adapts the generic network repository to single-file asset downloads. Keys and failed keys are
 * source URLs, and each AssetData response is one result. A response counts as success only when
 * it is non-null and carries a dataUri, and that test drives both the entry count and the
 * failed-key count. Not-found keys are never reported, and invalidation does nothing.
 */
package com.fenterex.content;

import com.fenterex.core.network.AbstractNetworkRepository;

import java.util.ArrayList;
import java.util.List;

import kik.core.assets.AssetData;
import kik.core.content.FileDownloader;

public class NetworkAssetRepository extends AbstractNetworkRepository<String, AssetData, String, AssetData> {
    /**
     * One shared exception instance is returned for every network failure, whatever the key.
     */
    public final Exception DOWNLOAD_FAILED = new Exception("Download Failed");

    public NetworkAssetRepository(FileDownloader downloader) {
        super(downloader);
    }

    @Override
    protected String serverKeytoClientKey(String key) {
        return key;
    }

    @Override
    protected String serverEntityToClientKey(AssetData data) {
        return data.srcUrl;
    }

    @Override
    public void invalidateValues(List<String> keys) {

    }

    @Override
    protected String[] getKeyArray(List<String> keys) {
        return keys.toArray(new String[0]);
    }

    @Override
    protected int getEntriesCount(AssetData data) {
        return success(data) ? 1 : 0;
    }

    @Override
    protected List<AssetData> getEntriesList(AssetData data) {
        // Always wraps the response in a one-element list, even when it failed.
        List<AssetData> list = new ArrayList<>();
        list.add(data);
        return list;
    }

    @Override
    protected int getFailedKeysCount(AssetData data) {
        return success(data) ? 0 : 1;
    }

    @Override
    protected List<String> getFailedKeysList(AssetData data) {
        List<String> list = new ArrayList<>();
        if (!success(data)) list.add(data.srcUrl);
        return list;
    }

    @Override
    protected int getNotFoundKeysCount(AssetData data) {
        // Always zero, so every key ends up either as an entry or as a failed key.
        return 0;
    }

    @Override
    protected List<String> getNotfoundKeysList(AssetData data) {
        return null;
    }

    @Override
    protected Exception getNetworkException(String key) {
        return DOWNLOAD_FAILED;
    }

    public boolean success(AssetData data) {
        if (data == null)
            return false;
        return data.dataUri != null;
    }
}
