/*
 * Launches the device's image-capture app through the ActivityStarter and saves the bitmap it
 * returns as a JPEG file in the app's cache directory. selectMedia first checks that some app
 * handles the capture intent. It then maps the activity-result promise: a missing photo or a
 * failed write raises an exception, and a good photo becomes a UserMediaItem pointing at the new
 * file.
 */
package com.fenterex.cards.usermedia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenterex.cards.web.ActivityStarter;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kik.core.interfaces.IStorage;

/**
 * Lets the user take a photo with the device's camera app; the photo is kept in the app's cache.
 */
public class CameraMediaSelector {
    private final ActivityStarter activityStarter;
    private final IStorage storage;

    public CameraMediaSelector(ActivityStarter activityStarter, IStorage storage) {
        this.activityStarter = activityStarter;
        this.storage = storage;
    }

    /**
     * Resolves with the photo taken; fails when none is taken.
     */
    public Promise<UserMediaItem> selectMedia() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no installed app handles the capture intent, the method fails at once without
        // starting anything.
        if (intent.resolveActivity(activityStarter.getContext().getPackageManager()) == null) {
            return Promises.failedPromise(new IllegalStateException("No camera"));
        }
        return Promises.apply(activityStarter.startActivityForResult(intent), result -> {
            // Without an output address, the capture app returns its picture as a Bitmap under the
            // "data" extra. A null result or missing extras count as no photo.
            Bitmap photo = result == null || result.getExtras() == null ? null : (Bitmap) result.getExtras().get("data");
            if (photo == null) {
                throw new IllegalStateException("No photo taken");
            }
            // The millisecond timestamp gives each photo its own file name, for example
            // "card-photo-" + 1234567890123 + ".jpg", so a later photo does not overwrite an
            // earlier one.
            File file = new File(activityStarter.getContext().getCacheDir(), "card-photo-" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality is 90 on the 0 to 100 JPEG scale; try-with-resources closes the stream
                // even when compressing fails.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // The checked IOException is rethrown as an unchecked exception from the mapping
                // function.
                throw new IllegalStateException(e);
            }
            // The result is a file: URI for the cache file just written.
            return new UserMediaItem(Uri.fromFile(file));
        });
    }
}
