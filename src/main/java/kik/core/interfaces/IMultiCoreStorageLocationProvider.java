/*
 * Resolves storage locations: the internal and external cache directories, a root directory, and
 * files or directories derived from a name.
 */
package kik.core.interfaces;

import java.io.File;

public interface IMultiCoreStorageLocationProvider
{
    File getExternalCacheDir();

    File getInternalCacheDir();

    File getFilesDirectoryForName(String name);

    File getFileForName(String name);

    File getDirectoryForName(String name);

    File getRootDirectory();

    /**
     * Returns a path string rather than a File.
     */
    String getDirectoryPathForName(String coreId);
}
