/*
 * Serves getPhoto in three nested promise stages. A source is fixed from the args or asked of the
 * user, then the camera or gallery selector yields a media item, then a worker thread decodes,
 * scales and JPEG-encodes it while a wait dialog shows. Each stage ends in ret, which is only ever
 * resolved: a declined choice or a missing photo gives 404, and decode or encode trouble gives
 * 500.
 */
package com.fenterex.cards.web.usermedia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.fenterex.cards.usermedia.CameraMediaSelector;
import com.fenterex.cards.usermedia.DialogSourceSelectorDelegate;
import com.fenterex.cards.usermedia.GalleryMediaSelector;
import com.fenterex.cards.usermedia.UserMediaItem;
import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A photo for the page, taken with the camera or picked from the gallery ("getPhoto" with
 * "source": "camera" or "gallery", else the user chooses), handed over as a JPEG data URL no
 * larger than "maxSize" pixels a side (1280 by default).
 */
public class PhotoPlugin extends BridgePlugin {
    private static final int DEFAULT_MAX_SIZE = 1280;

    private final GalleryMediaSelector gallery;
    private final CameraMediaSelector camera;
    private final DialogSourceSelectorDelegate sourceSelector;
    private final WaitDialogPromiseInterface waitDialog;
    private final ConfirmationInterface confirmation;
    private final Activity activity;
    private final String picassoContainerId;
    private final BrowserPlugin.BrowserImplementation browser;

    public PhotoPlugin(GalleryMediaSelector gallery, CameraMediaSelector camera, DialogSourceSelectorDelegate sourceSelector,
                       WaitDialogPromiseInterface waitDialog, ConfirmationInterface confirmation, Activity activity,
                       String picassoContainerId, BrowserPlugin.BrowserImplementation browser) {
        super("Photo");
        this.gallery = gallery;
        this.camera = camera;
        this.sourceSelector = sourceSelector;
        this.waitDialog = waitDialog;
        this.confirmation = confirmation;
        this.activity = activity;
        this.picassoContainerId = picassoContainerId;
        this.browser = browser;
    }

    public Promise<PluginResult> getPhoto(JSONObject args) {
        // Read before any async step so the listeners can capture it; a zero or negative value
        // turns scaling off in encode.
        final int maxSize = args.optInt("maxSize", DEFAULT_MAX_SIZE);
        final Promise<PluginResult> ret = new Promise<>();
        String source = args.optString("source", null);
        Promise<DialogSourceSelectorDelegate.Source> chosen;
        // Only the exact strings camera and gallery skip the dialog; anything else, including a
        // missing source, asks the user through the source selector.
        if ("camera".equals(source)) {
            chosen = Promises.resolvedPromise(DialogSourceSelectorDelegate.Source.CAMERA);
        } else if ("gallery".equals(source)) {
            chosen = Promises.resolvedPromise(DialogSourceSelectorDelegate.Source.GALLERY);
        } else {
            chosen = sourceSelector.selectSource();
        }
        chosen.add(new PromiseListener<DialogSourceSelectorDelegate.Source>() {
            @Override
            public void succeeded(DialogSourceSelectorDelegate.Source which) {
                // Any source other than CAMERA goes to the gallery.
                Promise<UserMediaItem> item = which == DialogSourceSelectorDelegate.Source.CAMERA
                        ? camera.selectMedia() : gallery.selectMedia();
                item.add(new PromiseListener<UserMediaItem>() {
                    @Override
                    public void succeeded(UserMediaItem media) {
                        // Decoding and scaling a photo takes long: off the main thread, behind a wait dialog.
                        final Promise<PluginResult> encoded = new Promise<>();
                        // The dialog is tied to encoded, not ret, so it closes when encoding ends.
                        waitDialog.showWaitDialog(encoded);
                        new Thread(() -> {
                            PluginResult result;
                            try {
                                result = encode(media, maxSize);
                            } catch (RuntimeException | OutOfMemoryError e) {
                                result = PluginResult.withMessage(PluginResult.ERROR, e.toString());
                            }
                            encoded.resolve(result);
                        }, "card-photo").start();
                        // Copies encoded's outcome to ret once it resolves.
                        Promises.chain(encoded, ret);
                    }

                    @Override
                    public void failedOrCancelled(Throwable e) {
                        ret.resolve(PluginResult.withMessage(PluginResult.NOT_FOUND, "No photo"));
                    }
                });
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // A failed or cancelled source choice ends the same way as a missing photo.
                ret.resolve(PluginResult.withMessage(PluginResult.NOT_FOUND, "No photo"));
            }
        });
        return ret;
    }

    /**
     * Reads the picked item's content URI, decodes it to a full-size bitmap, shrinks it to fit
     * maxSize, and returns it as a base64 JPEG data URL with its final width and height.
     */
    private PluginResult encode(UserMediaItem media, int maxSize) {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(media.getUri())) {
            // A null stream and an undecodable one both leave bitmap null and lead to Not an
            // image.
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return PluginResult.withMessage(PluginResult.ERROR, e.toString());
        }
        if (bitmap == null) {
            return PluginResult.withMessage(PluginResult.ERROR, "Not an image");
        }
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && largest > maxSize) {
            // Scales the longest side to exactly maxSize and keeps the aspect ratio: 4000x3000
            // with maxSize 1280 gives scale 0.32 and 1280x960, while a 1000x800 image is left
            // alone.
            float scale = maxSize / (float) largest;
            // Math.max(1, ...) keeps a thin side from rounding to zero: 20000x5 at maxSize 1280
            // has scale 0.064, so the 5-pixel side rounds to 0 and is raised to 1, giving 1280x1.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        JSONObject ret = new JSONObject();
        try {
            // NO_WRAP keeps the base64 on one line, as a data URL needs; width and height are read
            // after scaling, so they describe the image sent.
            ret.put("photo", "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            ret.put("width", bitmap.getWidth());
            ret.put("height", bitmap.getHeight());
        } catch (JSONException e) {
            return PluginResult.withMessage(PluginResult.ERROR, e.toString());
        }
        return new PluginResult(ret);
    }
}
