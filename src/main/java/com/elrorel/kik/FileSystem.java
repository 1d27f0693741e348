/*
 * Resolves files against the app's private files directory and reads a file's whole content as
 * UTF-8 text. getFile with a directory and a file name takes an existing directory path as given,
 * otherwise looks under the files directory. It can create the directory and the file on demand
 * and throws FileNotFoundException when the result is still missing.
 */
package com.elrorel.kik;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileSystem {

    private static final String GET_CONTENT_CHAR_SET = "UTF-8";
    private static final int GET_CONTENT_BUILDER_CAPACITY = 512;

    private final File mApplicationFilesDirectory;

    FileSystem(Context context) {
        mApplicationFilesDirectory = context.getFilesDir();
    }

    /**
     * Builds the path only; the file need not exist.
     */
    public File getFile(String fileFullPath) {
        return new File(mApplicationFilesDirectory, fileFullPath);
    }

    public File getFile(String dirPath, String fileName) throws IOException {
        return getFile(dirPath, fileName, false);
    }

    public File getFile(String dirPath, String fileName, boolean createIfNeeded) throws IOException {

        File dir;
        // A path that already names an existing directory is used as is; anything else is taken
        // relative to the files directory.
        File folder = new File(dirPath);
        if (folder.exists() && folder.isDirectory()) {
            dir = folder;
        } else {
            dir = new File(mApplicationFilesDirectory, dirPath);

            if(!dir.exists() && createIfNeeded) {
                dir.mkdirs();
            }
        }

        File result = null;
        if(dir.exists()) {
            if(dir.isDirectory()) {
                result = new File(dir, fileName);
            }
        }

        // result is null only when the resolved directory is missing or is not a directory, for
        // example when mkdirs could not create it.
        if(result == null) {
            throw new FileNotFoundException();
        }

        if(!result.exists() && createIfNeeded) {
            result.createNewFile();
        }

        // Also catches a createNewFile that did not create the file, since its return value is not
        // checked.
        if(!result.exists()) {
            throw new FileNotFoundException();
        }

        return result;
    }

    /**
     * Reads one character at a time into a builder whose initial capacity of 512 grows as needed.
     * Closing the reader also closes the underlying stream.
     */
    public String getFileContent(File file) throws IOException {
        StringBuilder sb = new StringBuilder(GET_CONTENT_BUILDER_CAPACITY);
        FileInputStream is = new FileInputStream(file);
        Reader reader = new InputStreamReader(is, GET_CONTENT_CHAR_SET);
        try {
            int c;
            while ((c = reader.read()) != -1) {
                sb.append((char) c);
            }
        } finally {
            reader.close();
        }

        return sb.toString();
    }
}
