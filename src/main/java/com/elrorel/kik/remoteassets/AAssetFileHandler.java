package com.elrorel.kik.remoteassets;

import android.content.Context;

import java.io.File;

/**
 * Installs downloaded assets under the app's files folder, in a root folder named by the path
 * prefix given at construction; each asset set gets its own folder below that root.
 */
public abstract class AAssetFileHandler {

    public static class AssetsException extends Exception {

        public AssetsException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final File mRootDir;

    protected AAssetFileHandler(final Context context, final String pathPrefix) {
        mRootDir = new File(context.getFilesDir(), pathPrefix);
    }

    public String getAssetsRootDir() {
        return mRootDir.getAbsolutePath();
    }

    protected File getFilesDirFor(final String assetsName) {
        return new File(mRootDir, assetsName);
    }

    /**
     * True when the folder of this asset set exists and holds something.
     */
    public boolean hasExistingFileDirFor(final String assetsName) {
        final String[] content = getFilesDirFor(assetsName).list();
        return content != null && content.length > 0;
    }

    /**
     * Installs the downloaded file's content; returns the folder the assets are read from.
     */
    public abstract String installFilesFromDownload(File downloadedAssetsFile, String assetsPathPrefix)
            throws AssetsException;
}
