package com.elrorel.kik.remoteassets;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipAssetsFileHandler extends AAssetFileHandler {

  public ZipAssetsFileHandler(final Context context, final String pathPrefix) {
    super(context, pathPrefix);
  }

  /**
   * Unpacks every entry into the folder from getFilesDirFor(prefix), overwriting same-named files
   * and leaving other files alone. Returns getAssetsRootDir(), not that folder.
   */
  @Override
  public String installFilesFromDownload(final File downloadedAssetsFile,
      final String assetsPathPrefix) throws AssetsException {
    ZipInputStream zis = null;
    try {
      String filename;
      zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(downloadedAssetsFile)));
      ZipEntry ze;
      int count;
      byte[] buffer = new byte[1024];
      String UNZIP_ROOT_FOLDER = assetsPathPrefix;

      File unzipRootFolder = getFilesDirFor(UNZIP_ROOT_FOLDER);

      if (!unzipRootFolder.exists()) {
        unzipRootFolder.mkdirs();
      }

      while ((ze = zis.getNextEntry()) != null) {
        filename = ze.getName();
        File fileToUnzip = new File(unzipRootFolder, filename);

        // skip entries whose path leads outside the unzip folder
        if (!fileToUnzip.getCanonicalPath().startsWith(
            unzipRootFolder.getCanonicalPath() + File.separator)) {
          continue;
        }

        if (ze.isDirectory()) {
          fileToUnzip.mkdirs();
          continue;
        }

        // The parent folder must already exist from an earlier directory entry. If it doesn't,
        // this throws and the whole install fails.
        FileOutputStream fout = new FileOutputStream(fileToUnzip);

        // read returns -1 at the end of the current entry, so this copies exactly one entry.
        while ((count = zis.read(buffer)) != -1) {
          fout.write(buffer, 0, count);
        }

        fout.flush();
        fout.close();
      }

      return getAssetsRootDir();
    } catch (IOException e) {
      // Files extracted before the failure stay on disk.
      throw new AssetsException("could not unzip assets file", e);
    } finally {
      if (zis != null) {
        try {
          zis.close();
        } catch (IOException ignore) {
        }
      }
    }
  }
}
