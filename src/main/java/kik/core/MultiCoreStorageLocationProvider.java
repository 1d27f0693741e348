/*
 * Resolves app-specific directories under three base folders and creates them on demand. The
 * constructor derives a root folder and an external cache folder from the shared folder name, but
 * creates only the external one right away. The getters then build subfolders of the root, or of
 * the internal cache base, and call mkdirs before returning them. getDirectoryForName and the two
 * cache getters return null when the folder neither exists nor can be created.
 */
package kik.core;

import java.io.File;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;

public class MultiCoreStorageLocationProvider implements IMultiCoreStorageLocationProvider
{
    private final String directoryName;
    private final File rootDirectory;
    private final File externalCacheDirectory;
    private final File internalBaseDirectory;

    public MultiCoreStorageLocationProvider(String appFolderName, File rootDirBase, File externalStorageFolderBase, File cacheDirBase)
    {
        directoryName = appFolderName;
        rootDirectory = new File(rootDirBase, directoryName);
        externalCacheDirectory = new File(externalStorageFolderBase, directoryName);
        // mkdir creates only the last path level and its result is ignored here;
        // getExternalCacheDir later retries with mkdirs.
        externalCacheDirectory.mkdir();
        internalBaseDirectory = cacheDirBase;
    }

    @Override
    public File getRootDirectory()
    {
        return rootDirectory;
    }

    @Override
    public String getDirectoryPathForName(String name)
    {
        File retVal = getDirectoryForName(name);
        if (retVal == null)
        {
            return null;
        }
        return retVal.getAbsolutePath();
    }

    @Override
    public File getDirectoryForName(String name)
    {
        // Example: with rootDirBase /data and folder name app, the name logs resolves to
        // /data/app/logs. If a plain file already sits at that path, exists() is true but
        // isDirectory() is false, and mkdirs fails, so null is returned.
        File directory = new File(rootDirectory, name);
        if ( (directory.exists() && directory.isDirectory()) || directory.mkdirs())
        {
            return directory;
        }
        return null;
    }

    @Override
    public File getExternalCacheDir()
    {
        File directory = externalCacheDirectory;
        if ( (directory.exists() && directory.isDirectory()))
        {
            return directory;
        }
        if (!directory.mkdirs())
        {
            return null;
        }

        return directory;
    }

    @Override
    public File getInternalCacheDir()
    {
        File directory = new File(internalBaseDirectory ,directoryName);
        if ((directory.exists() && directory.isDirectory()) || directory.mkdirs())
        {
            return directory;
        }
        return null;
    }

    @Override
    public File getFilesDirectoryForName(String name)
    {
        File filesDirectory = new File(rootDirectory, "files");
        File directory = new File(filesDirectory, name);
        directory.mkdirs();
        return directory;
    }

    @Override
    public File getFileForName(String name)
    {
        File filesDirectory = new File(rootDirectory, "files");
        File file = new File(filesDirectory, name);
        // The name may contain separators: a/b.txt under root/files creates root/files/a. Only the
        // parent folders are made, never the file itself.
        file.getParentFile().mkdirs();
        return file;
    }
}
