package com.elrorel.kik.remoteassets;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Downloads an asset set's file into a temporary folder of its own.
 */
public interface IAssetsDownloader {

    File downloadAsset(String assetsName, Uri uri) throws IOException;

    void deleteDownload(String assetsName);
}
