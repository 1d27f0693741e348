package kik.core.assets;

import java.io.File;

import javax.annotation.Nonnull;

import kik.core.util.StringUtils;

/**
 * Data structure for the asset caching system
 */
public class AssetData {

    /**
     * srcUrl is fixed for the object's lifetime; dataUri can be reassigned after construction.
     */
    public final String srcUrl;
    public String dataUri;

    /**
     * AssetData constructor
     * @param srcUrl final source url of asset
     * @param dataUri actual Data uri (content of asset)
     */
    public AssetData(@Nonnull String srcUrl, @Nonnull String dataUri) {
        this.srcUrl = srcUrl;
        this.dataUri = dataUri;
    }

    public AssetData(@Nonnull String srcUrl, @Nonnull File dataFile) {
        this.srcUrl = srcUrl;
        // The file's absolute path, not its contents, becomes dataUri.
        this.dataUri = dataFile.getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetData assetData = (AssetData) o;

        // A null and an empty srcUrl count as equal; otherwise both strings must match exactly.
        if (!StringUtils.isNullOrEmpty(srcUrl) ? !srcUrl.equals(assetData.srcUrl) : !StringUtils
                .isNullOrEmpty(assetData.srcUrl)) {
            return false;
        }
        if (!StringUtils.isNullOrEmpty(dataUri) ? !dataUri.equals(assetData.dataUri) : !StringUtils
                .isNullOrEmpty(assetData.dataUri)) {
            return false;
        }

        return true;
    }

}
