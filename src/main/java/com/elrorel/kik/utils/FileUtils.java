package com.elrorel.kik.utils;

import java.io.File;

public class FileUtils {

    /**
     * Joins path segments with the file separator, e.g. ("a", "b") gives "a/b".
     */
    public static String joinToPath(String... segments) {
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            if (path.length() > 0) {
                path.append(File.separator);
            }
            path.append(segment);
        }
        return path.toString();
    }

    /**
     * Deletes everything under file; the file or folder itself too when ownFolder is true.
     */
    public static void deleteTree(File file, boolean ownFolder) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child, true);
            }
        }
        if (ownFolder) {
            file.delete();
        }
    }
}
