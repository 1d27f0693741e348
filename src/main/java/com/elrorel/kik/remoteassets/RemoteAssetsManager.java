/*
 * Installs a remote zip of assets on a background thread and reports where the unpacked files are.
 * installRemoteAssets wraps the synchronous install in an RxJava Single that runs on the io
 * scheduler. The install returns early when the file handler already has a directory for the
 * prefix. Otherwise it downloads through OkHttpAssetsDownloader, passes the file to
 * ZipAssetsFileHandler, and removes the temporary download once one was fetched. Exceptions are
 * logged rather than thrown, so callers see a failure only as an InstallResult with a null folder
 * path.
 */
package com.elrorel.kik.remoteassets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Single;
import rx.schedulers.Schedulers;

public class RemoteAssetsManager {

  @SuppressLint("StaticFieldLeak")
  private static final VideoLogger LOGGER = Logging.getLogger(RemoteAssetsManager.class.getSimpleName());
  private IAssetsDownloader mAssetDownloader;
  private AAssetFileHandler mAssetsFileHandler;

  public RemoteAssetsManager(final Context context,
                             final String remoteAssetsPathPrefix) {
    mAssetDownloader = createAssetDownloader(context);
    mAssetsFileHandler = createAssetFileHandler(context, remoteAssetsPathPrefix);
  }

  private IAssetsDownloader createAssetDownloader(Context context) {
    return new OkHttpAssetsDownloader(context);
  }

  private AAssetFileHandler createAssetFileHandler(Context context, String assetsPathPrefix) {
    return new ZipAssetsFileHandler(context, assetsPathPrefix);
  }

  /**
   * fromCallable is deferred, so nothing is downloaded until the Single is subscribed, and each
   * subscription runs the whole install again. requestId is only echoed back so callers can match
   * results to requests.
   */
  public Single<InstallResult> installRemoteAssets(final int requestId, final String remoteZipUrl,
      final String remoteAssetsPathPrefix) {

    return Single.fromCallable(new Callable<InstallResult>() {
      @Override
      public InstallResult call() throws Exception {
        return installRemoteAssetsSync(requestId, remoteZipUrl, remoteAssetsPathPrefix);
      }
    }).subscribeOn(Schedulers.io());
  }

  private InstallResult installRemoteAssetsSync(final int requestId, final String remoteZipUrl,
      final String remoteAssetsPathPrefix) {
    String resultAssetsUnzippedPath = null;
    // No need to continue if the assets are already installed
    if (mAssetsFileHandler.hasExistingFileDirFor(remoteAssetsPathPrefix)) {
      resultAssetsUnzippedPath = mAssetsFileHandler.getAssetsRootDir();
    }

    if (resultAssetsUnzippedPath != null) {
      return new InstallResult(requestId, resultAssetsUnzippedPath);
    }

    Uri remoteZipUri;
    // An empty or null URL with nothing installed gives a result with a null path, the same as a
    // failed install.
    if (!TextUtils.isEmpty(remoteZipUrl)) {
      remoteZipUri = Uri.parse(remoteZipUrl);
    } else {
      return new InstallResult(requestId, resultAssetsUnzippedPath);
    }

    File downloadedAssetsFile = null;
    try {
      downloadedAssetsFile =
          mAssetDownloader.downloadAsset(remoteAssetsPathPrefix, remoteZipUri);
      resultAssetsUnzippedPath = mAssetsFileHandler.installFilesFromDownload(downloadedAssetsFile,
          remoteAssetsPathPrefix);
    } catch (IOException e) {
      reportException(e, "could not download new asets for " + remoteAssetsPathPrefix
          + " from url:" + remoteZipUrl);
    } catch (AAssetFileHandler.AssetsException e) {
      reportException(e, "could not install new asets for " + remoteAssetsPathPrefix
          + " from url:" + remoteZipUrl);
    } catch (Exception e) {
      reportException(e, "could not update assets for " + remoteAssetsPathPrefix
          + " from url:" + remoteZipUrl);
    } finally {
      // Cleanup runs only if downloadAsset returned. If the download itself threw, its temp folder
      // stays until the next downloadAsset for the same prefix empties it.
      if (downloadedAssetsFile != null) {
        mAssetDownloader.deleteDownload(remoteAssetsPathPrefix);
      }
    }

    return new InstallResult(requestId, resultAssetsUnzippedPath);
  }

  /**
   * Protected, so a subclass can override where errors go; the default only logs them.
   */
  protected void reportException(final Exception e, final String message) {
    LOGGER.error(message, e);
  }

  /**
   * Pairs the caller's request id with the installed folder path, which is null when nothing was
   * installed. Neither value changes after construction.
   */
  public static class InstallResult {
    private int mRequestId;
    private String mFolderPath;

    public InstallResult(final int requestId, final String folderPath) {
      mRequestId = requestId;
      mFolderPath = folderPath;
    }

    public int requestId() {
      return mRequestId;
    }

    public String folderPath() {
      return mFolderPath;
    }
  }

}
