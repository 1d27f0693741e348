/*
 * Static helpers for file system checks, recursive deletion, directory size, extension parsing and
 * whole-file reads.
 */
package kik.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.slf4j.Logger;

public class FileUtil {

    protected FileUtil() {}

    /**
     * True for null, a path that does not exist, or a directory with no entries; an existing
     * regular file gives false.
     */
    public static boolean isDirEmpty(File dir) {
        if (dir == null) {
            return true;
        }

        return !dir.exists() || (dir.isDirectory() && dir.list().length == 0);
    }

    /**
     * Returns true only if every deletion succeeds. With deleteSelf false, a directory's contents
     * are removed but the directory itself is kept; children are always deleted with deleteSelf
     * true.
     */
    public static boolean recursiveDelete(File file, boolean deleteSelf, Logger logger) {
        boolean success = true;
        if(file.isFile()) {
            success = file.delete();
            if (logger != null) {
                logger.trace("deleting {}, success: {}", file, success);
            }
        } else if(file.isDirectory()) {
            for (File child : file.listFiles()) {
                success &= recursiveDelete(child, true, logger);
            }

            if (deleteSelf) {
                boolean dirSuccess = file.delete();
                if (logger != null) {
                    logger.trace("deleting {}, success: {}", file, dirSuccess);
                }
                success &= dirSuccess;
            }
        }  else {
            // neither a file nor a directory: succeed only if nothing exists there
            success = !file.exists();
        }
        return success;
    }

    /**
     * Sums file lengths recursively; an unlistable directory adds 0.
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size += getDirSize(files[i]);
            }
            else {
                size += files[i].length();
            }
        }
        return size;
    }

    /**
     * Takes the text after the last dot only when that dot is not the first character. Example:
     * "a.tar.gz" gives "gz", and ".bashrc" gives "".
     */
    public static String getExtension(File f) {
        String ext = "";
        String name = f.getName();
        int i = name.lastIndexOf('.');

        if (i > 0) {
            ext = name.substring(i + 1);
        }
        return ext;
    }

    /**
     * Returns null on any exception, including a missing file.
     */
    public static byte[] getByteArrayFromFile(File file) {
        try (InputStream inputStream = new FileInputStream(file)) {

            int length = (int) file.length();
            byte bytes[] = new byte[length];
            inputStream.read(bytes);
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }
}
