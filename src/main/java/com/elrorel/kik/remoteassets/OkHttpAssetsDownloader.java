/*
 * Downloads a remote file over HTTP into a per-asset temporary folder under the app's internal
 * files directory, and deletes that folder on request. downloadAsset works out the folder from the
 * asset name, empties it, recreates it and streams the response body into a file named after the
 * URI's last path segment. deleteDownload removes the same folder, so both calls must get the same
 * name to act on one download.
 */
package com.elrorel.kik.remoteassets;

import android.content.Context;
import android.net.Uri;

import com.elrorel.kik.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class OkHttpAssetsDownloader implements IAssetsDownloader {

  private OkHttpClient mHttpClient;
  private final Context mContext;

  public OkHttpAssetsDownloader(final Context context) {
    // Only getFilesDir is read from the context, so the application context is enough.
    mContext = context.getApplicationContext();
    mHttpClient = new OkHttpClient();
  }

  public File downloadAsset(String assetsName, final Uri uri) throws IOException {
    final String assetsFileName = uri.getLastPathSegment();
    File tempLocation = getDownloadLocation(assetsName);
    File downloadedAssetsFile = new File(tempLocation, assetsFileName);

    // Clean download cache
    cleanTempLocation(tempLocation);
    // cleanTempLocation keeps the folder only when it already exists, so on a first download
    // mkdirs has to create it before the file can be written.
    tempLocation.mkdirs();
    okHttpDownload(downloadedAssetsFile, uri);
    return downloadedAssetsFile;
  }

  public void deleteDownload(String assetsName) {
    final File dirToDelete = getDownloadLocation(assetsName);
    deleteTree(dirToDelete, true);
  }

  private void okHttpDownload(final File installFile, final Uri uri) throws IOException {
    Request request = new Request.Builder().url(uri.toString()).build();
    try (Response response = mHttpClient.newCall(request).execute()) {
      // Any status outside 200–299 throws, so an error response body is never saved as the asset.
      if (!response.isSuccessful()) {
        throw new IOException("Unexpected HTTP status " + response.code() + " for " + uri);
      }
      try (BufferedSink sink = Okio.buffer(Okio.sink(installFile))) {
        sink.writeAll(response.body().source());
      }
    }
  }

  private void cleanTempLocation(final File downloadTempLocation) {
    if (downloadTempLocation.exists()) {
      deleteTree(downloadTempLocation, false /* Not deleting folder itself*/);
    }
  }

  /**
   * recursively goes down the folder tree until files are deleted
   *
   * @param file
   * @param ownFolder delete this file/folder
   */
  private void deleteTree(File file, boolean ownFolder) {
    FileUtils.deleteTree(file, ownFolder);
  }

  private String joinToPath(String... segments) {
    return FileUtils.joinToPath(segments);
  }

  /**
   * The folder is the path FileUtils.joinToPath builds from "/temp" and the prefix, resolved under
   * the app's files directory.
   */
  private File getDownloadLocation(String remoteAssetsPathPrefix) {
    return new File(mContext.getFilesDir().getAbsoluteFile(),
        joinToPath("/temp", remoteAssetsPathPrefix));
  }

}
