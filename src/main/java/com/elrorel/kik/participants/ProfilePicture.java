/*
 * Holds profile picture pixels as a byte array with width and height for the native client. It is
 * built either from raw bytes or from a Bitmap whose pixels are copied on a background executor.
 * data, width and height read under the same mutex the copy writes under. A caller that finds data
 * still null can register through data(listener) and is called back when the copy completes. save
 * writes the bitmap as a timestamped PNG under the app's external storage folder.
 */
package com.elrorel.kik.participants;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.elrorel.kik.ConversationController;
import com.elrorel.kik.VideoAppModule;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfilePicture {

    private final Bitmap mBitmap;
    private final Object mMutex = new Object();
    private byte[] mData;
    private int mWidth, mHeight;
    private ConversationController.ProfilePictureListener mListener;

    public ProfilePicture(final Bitmap bitmap) {
        mBitmap = bitmap;
        // A negative size marks the dimensions as unknown; width and height report 0 until the
        // copy sets real values.
        mWidth = mHeight = -1;
        if (null != mBitmap) {
            allocateData();
        }
    }

    public ProfilePicture(byte[] data, int width, int height) {
        mBitmap = null;
        mData = data;
        mWidth = width;
        mHeight = height;
    }

    public void save(Context context, String fileName) {
        File pictureFile = getOutputMediaFile(context, fileName);
        if (pictureFile == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            new StringBuilder("saved pic to: ").append(pictureFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            new StringBuilder("File not found: ").append(e.getMessage());
        } catch (IOException e) {
            new StringBuilder("Error accessing file: ").append(e.getMessage());
        }
    }

    private File getOutputMediaFile(Context context, String fileName) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + context.getPackageName()
                + "/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The timestamp has minute precision, so two saves with the same fileName within one
        // minute target the same path.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.US).format(new Date());
        String mediaFile;
        mediaFile = fileName + timeStamp + ".png";

        return new File(mediaStorageDir.getPath() + File.separator + mediaFile);
    }

    public boolean empty() {
        // A Bitmap picture counts as non-empty even before its pixels are copied; only a null
        // bitmap with null data is empty.
        return mBitmap == null && mData == null;
    }

    public boolean isDefaultPicture() {
        // Compares by reference first, then by pixel content with sameAs. Byte-array pictures have
        // no bitmap and never count as the default.
        return mBitmap != null
                && VideoAppModule.defaultProfilePicture() != null
                && (mBitmap.equals(VideoAppModule.defaultProfilePicture().mBitmap)
                || mBitmap.sameAs(VideoAppModule.defaultProfilePicture().mBitmap));
    }

    public int width() {
        synchronized (mMutex) {
            return mWidth < 0 ? 0 : mWidth;
        }
    }

    public int height() {
        synchronized (mMutex) {
            return mHeight < 0 ? 0 : mHeight;
        }
    }

    public byte[] data() {
        synchronized (mMutex) {
            return mData;
        }
    }

    public byte[] data(final ConversationController.ProfilePictureListener listener) {
        synchronized (mMutex) {
            // The listener is stored only while data is missing, and only the latest one is kept.
            if (mData == null) {
                mListener = listener;
            }
            return mData;
        }
    }

    private void allocateData() {

        VideoAppModule.concurrency().execute(new Runnable() {
            @Override
            public void run() {

                // The buffer is sized by getByteCount, and its backing array becomes mData
                // directly, so the data holds raw pixels in the bitmap's own config.
                ByteBuffer picBuffer = ByteBuffer.allocate(mBitmap.getByteCount());
                mBitmap.copyPixelsToBuffer(picBuffer);
                synchronized (mMutex) {
                    mData = picBuffer.array();
                    mWidth = mBitmap.getWidth();
                    mHeight = mBitmap.getHeight();
                }
                // The callback runs on the executor thread, outside the mutex.
                if (null != mListener) {
                    mListener.onProfilePictureUpdated(ProfilePicture.this);
                }
            }
        });

    }
}
