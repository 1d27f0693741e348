package kik.core.content;

import kik.core.assets.AssetData;
import kik.core.xiphias.IEntityService;
import rx.Single;

/**
 * Downloads a file into the app's storage; as an entity service it fetches an asset by its url.
 */
public interface FileDownloader extends IEntityService<String, AssetData> {

    /**
     * Emits the url with the path of the saved file.
     */
    Single<AssetData> downloadFile(String url);
}
