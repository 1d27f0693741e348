/*
 * Static helpers for the legacy android.hardware.Camera API. They map display rotation and sensor
 * orientation to preview and JPEG rotation, choose picture, preview and video sizes and a preview
 * frame-rate range, and open cameras by facing. They also decode JPEG or YUV frames into bitmaps
 * bounded by a pixel budget or a longest side. No state is held besides the logger. The size
 * pickers use getDefaultDisplaySize for their screen target, and the bitmap makers use
 * computeSampleSize or computeSampleSizeWithUndershoot to pick a sampling factor before the second
 * decode.
 */
package lynx.remix.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CameraUtils {

    private static final Logger logger = LoggerFactory.getLogger("CameraUtils");

    /**
     * Sentinel returned by getBackCameraId and getFrontCameraId when no camera faces that way.
     */
    public static final int INVALID_CAMERA_ID = -1;
    /**
     * Pixel budgets for makeBitmap, equal to 1200², 800² and 400² pixels.
     */
    public static final int MAX_NUM_PIXELS[] = {1440000, 640000, 400 * 400};
    public static final int ORIENTATION_HYSTERESIS = 5;

    /**
     * Converts the Surface rotation constant into degrees. A null activity or an unrecognised
     * value gives 0.
     */
    public static int getDisplayRotation(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int rotation = activity.getWindowManager()
                .getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    /**
     * Returns 1 or 2, the values of Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE,
     * for the device's natural orientation. A landscape configuration at 0° or 180°, or a portrait
     * one at 90° or 270°, means the natural orientation is landscape. A null activity counts as
     * portrait.
     */
    public static int getNaturalDisplayOrientation(Activity activity) {
        if (activity == null) {
            return 1;
        }
        int rotation = activity.getWindowManager()
                .getDefaultDisplay().getRotation();
        Configuration config = activity.getResources().getConfiguration();
        int naturalOrientation = 1;
        if ((rotation == Surface.ROTATION_0 ||
                rotation == Surface.ROTATION_180) &&
                config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            naturalOrientation = 2;
        }
        if ((rotation == Surface.ROTATION_90 ||
                rotation == Surface.ROTATION_270) &&
                config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            naturalOrientation = 2;
        }
        return naturalOrientation;
    }

    /**
     * Computes the preview rotation from the sensor mounting angle and the display rotation in
     * degrees. Front cameras add the two angles and then mirror: sensor 270 at display 0 gives
     * 270, then (360-270)%360 = 90. Back cameras subtract: sensor 90 at display 90 gives 0.
     */
    public static int getDisplayOrientation(int degrees, int cameraId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                result = (info.orientation - degrees + 360) % 360;
            }
            return result;
        }
        // Before Gingerbread there is no CameraInfo, so the sensor is taken as mounted at 90
        // degrees and treated like a back camera.
        return (90 - degrees + 360) % 360;
    }

    /**
     * Returns the sensor mounting angle in degrees, or 0 before Gingerbread, where CameraInfo is
     * unavailable.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static int getCameraOrientation(int cameraId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            return info.orientation;
        }
        return 0;
    }

    /**
     * Chooses the size whose width/height ratio is within 0.1 of aspectRatio and whose height is
     * nearest a target. The target is the larger of the shorter screen side and
     * maxPictureDimension. For example, a 1080x1920 screen with maxPictureDimension 720 gives a
     * target of 1080, so 1920x1080 beats 1280x720 for a 16:9 ratio. Returns null only when sizes
     * is null or empty.
     */
    public static Camera.Size getOptimalPictureSize(Activity activity, List<Camera.Size> sizes, int maxPictureDimension, double aspectRatio) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        Point optimizeSize = getDefaultDisplaySize(activity, new Point());
        int _targetSize = Math.min(optimizeSize.x, optimizeSize.y);
        int targetSize = Math.max(_targetSize, maxPictureDimension);

        // Pick the size matching the aspect ratio whose height is closest to the target
        for (Camera.Size size : sizes) {
            double currentRatio = ((double) size.width / (double) size.height);
            if (Math.abs(currentRatio - aspectRatio) > 0.1) {
                continue;
            }
            // The comparison is strict, so on equal distance the earlier size is kept.
            if (Math.abs(size.height - targetSize) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetSize);
            }
        }

        // When no size fits the ratio, the ratio check is dropped and only height distance counts.
        if (optimalSize == null) {
            //TODO: unit test to verify this statement
            logger.warn("No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetSize) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetSize);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Returns the supported size that exactly matches the profile's video frame dimensions.
     * Returns null when there is no match or either argument is null.
     */
    public static Camera.Size getCameraSizeForVideoProfile(List<Camera.Size> sizes, CamcorderProfile profile) {
        if(profile == null || sizes == null) {
            return null;
        }

        for(Camera.Size s : sizes) {
            if(s.height == profile.videoFrameHeight && s.width == profile.videoFrameWidth) {
                return s;
            }
        }
        return null;
    }

    /**
     * Picks the smallest-area size that passes three tests: its ratio is within 0.001 of
     * previewAspectRatio, its longer side is at most maxDimension, and its shorter side is at
     * least minDimension. Returns null if none qualifies. The area test rejects only strictly
     * larger sizes, so a later size with equal area replaces an earlier one.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes, double previewAspectRatio, int maxDimension, int minDimension) {
        if(supportedVideoSizes == null) {
            return null;
        }

        double aspectTolerance = 0.001;
        Camera.Size optimalSize = null;
        int minPixelCount = Integer.MAX_VALUE;

        for (Camera.Size size : supportedVideoSizes) {
            double ratio = (double) size.width/ (double) size.height;
            if (Math.abs(previewAspectRatio - ratio) > aspectTolerance) {
                continue;
            }
            if (Math.max(size.width, size.height) > maxDimension) {
                continue;
            }
            if (size.width * size.height > minPixelCount) {
                continue;
            }
            if (Math.min(size.width, size.height) < minDimension) {
                continue;
            }

            optimalSize = size;
            minPixelCount = size.width * size.height;
        }
        return optimalSize;
    }

    /**
     * Runs the same search as getOptimalPictureSize, but with a 0.001 ratio tolerance and a target
     * of just the shorter screen side. A null activity therefore makes the target 0, which favours
     * the smallest height.
     */
    public static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double aspectRatio) {
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        double aspectTolerance = 0.001;
        double minDiff = Double.MAX_VALUE;

        Point optimizeSize = getDefaultDisplaySize(activity, new Point());
        int targetSize = Math.min(optimizeSize.x, optimizeSize.y);

        for (Camera.Size size : sizes) {
            double currentRatio = ((double) size.width / (double) size.height);
            if (Math.abs(currentRatio - aspectRatio) > aspectTolerance) {
                continue;
            }
            if (Math.abs(size.height - targetSize) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetSize);
            }
        }

        if (optimalSize == null) {
            //TODO: unit test to verify this statement
            logger.warn("No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetSize) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetSize);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Fills the caller's Point with the display size and returns it. For a null activity or Point
     * it returns a new (0,0) point and leaves the argument untouched. Below Honeycomb MR2 the
     * older width and height getters are used.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getDefaultDisplaySize(Activity activity, Point size) {

        if (activity == null || size == null) {
            return new Point(0, 0);
        }
        Display d = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            d.getSize(size);
        } else {
            size.set(d.getWidth(), d.getHeight());
        }
        return size;
    }

    /**
     * Before Gingerbread a single camera is assumed, so hasCamera then always returns true.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static int getNumberOfCameras() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Camera.getNumberOfCameras();
        } else {
            return 1;
        }
    }

    /**
     * Snaps an orientation-listener angle to 0, 90, 180 or 270, with hysteresis. Once a last value
     * is known, a new angle is accepted only if it is at least 50 degrees away around the circle.
     * For example, with last 0, current 40 stays 0, current 60 gives (60+45)/90*90 = 90, and
     * current 350 is only 10 away so stays 0.
     */
    public static int roundOrientation(int currentOrientation, int lastOrientation) {
        boolean orientationChangeEnabled = true;
        if (lastOrientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            int dist = Math.abs(currentOrientation - lastOrientation);
            dist = Math.min(dist, 360 - dist);
            orientationChangeEnabled = (dist >= 50);
        }
        if (orientationChangeEnabled) {
            int orientation = (currentOrientation + 45) / 90 * 90 ;
            // Inputs from 315 upward round to 360, and the modulo maps that back to 0.
            return orientation % 360;
        }
        return lastOrientation;
    }

    /**
     * Decodes JPEG bytes in two passes: a bounds-only pass reads the dimensions, then a sampled
     * full decode keeps the pixel count near maxNumOfPixels. Returns null when the bounds cannot
     * be read or memory runs out. For a 4000x3000 image and a 640000 budget, sqrt(12000000/640000)
     * rounds up to 5, which computeSampleSize lifts to 8, giving 500x375.
     */
    public static Bitmap makeBitmap(byte[] jpegData, int maxNumOfPixels) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
            if (options.mCancel || options.outWidth == -1
                    || options.outHeight == -1) {
                return null;
            }
            options.inSampleSize = computeSampleSize(
                    options, -1, maxNumOfPixels);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
            } catch (OutOfMemoryError ex) {
            return null;
        }
    }

    /**
     * Decodes so that the longer side ends at most maxSide. Sampling may stop as much as 20% below
     * maxSide, and an exact scale then finishes the job. For example, a 3000 px side with maxSide
     * 1000 samples by 2 to 1500, then scales by 1000/1500 to 1000.
     */
    public static Bitmap makeBitmapWithMaxSide(byte[] jpegData, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
            if (options.mCancel || options.outWidth == -1
                    || options.outHeight == -1) {
                return null;
            }
            options.inSampleSize = computeSampleSizeWithUndershoot(
                    options, maxSide, (int)(maxSide * 0.2f));
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bmp =  BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
            if(bmp == null) {
                return null;
            }

            int toSide = Math.max(bmp.getWidth(), bmp.getHeight());
            // A side exactly equal to maxSide still goes through createScaledBitmap, with a ratio
            // of 1.
            if(toSide < maxSide) {
                return bmp;
            }

            float ratio = maxSide / (float) toSide;
            return Bitmap.createScaledBitmap(bmp, (int)(ratio * bmp.getWidth()), (int)(ratio * bmp.getHeight()), true);
        } catch (OutOfMemoryError e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * File-path variant of makeBitmapWithMaxSide, using the same sampling and scaling steps.
     */
    public static Bitmap makeBitmapWithMaxSide(String tempFileName, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tempFileName, options);
            if (options.mCancel || options.outWidth == -1
                    || options.outHeight == -1) {
                return null;
            }
            options.inSampleSize = computeSampleSizeWithUndershoot(
                    options, maxSide, (int)(maxSide * 0.2f));
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bmp =  BitmapFactory.decodeFile(tempFileName, options);
            if(bmp == null) {
                return null;
            }

            int toSide = Math.max(bmp.getWidth(), bmp.getHeight());
            if(toSide < maxSide) {
                return bmp;
            }

            float ratio = maxSide / (float) toSide;
            return Bitmap.createScaledBitmap(bmp, (int)(ratio * bmp.getWidth()), (int)(ratio * bmp.getHeight()), true);
        } catch (OutOfMemoryError e) {
            LogUtils.logException(e);
            return null;
        }
    }


    /**
     * Grows the sampling factor along 1, 2, 4, 8, 16, 24, 32… while the longer side divided by it
     * exceeds minSideLength. It refuses any step that would drop the side below minSideLength
     * minus undershoot. For example, side 4000 with bound 1000 and undershoot 200 goes 1, 2
     * (2000), 4 (1000) and stops at 4. Side 3000 stops at 2, because 4 would give 750, below 800.
     * Null options or a negative bound give 1.
     */
    public static int computeSampleSizeWithUndershoot(BitmapFactory.Options options,
                                          int minSideLength, int undershoot) {
        if (options == null || minSideLength < 0) {
            return 1;
        }

        // Negative undershoot is clamped to 0, so the lower bound never exceeds minSideLength.
        int clipedUnderShoot = undershoot >= 0 ? undershoot : 0;
        float width  = options.outWidth;
        float height = options.outHeight;
        float side = Math.max(width, height);

        int rotatedUpperBound = minSideLength;
        int rotatedLowerBound = minSideLength - clipedUnderShoot;

        int initialSize = 1;

        while( side / initialSize > rotatedUpperBound) {
            int nextSize = initialSize;
            if(initialSize < 8) {
                nextSize <<= 1;
            }
            else {
                nextSize = (1 + (initialSize / 8)) * 8;
            }
            double undershootSide = side / nextSize;
            if(undershootSide < rotatedLowerBound) {
                break;
            }
            initialSize = nextSize;
        }
        return initialSize;
    }

    /**
     * Rounds calculateSampleSize's result up to a power of two when it is at most 8, otherwise up
     * to a multiple of 8. For example, 5 becomes 8 and 13 becomes 16.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        int initialSize = calculateSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * The pixel budget sets a lower bound of ceil(sqrt(w*h/maxNumOfPixels)). The minimum side sets
     * an upper bound: the smaller of w and h divided by minSideLength, floored. A negative
     * argument disables its bound, with 128 as the open upper bound. When the bounds cross, the
     * lower bound wins; otherwise the side bound is returned whenever it is given. Expects
     * non-null options whose bounds have been decoded.
     */
    private static int calculateSampleSize(BitmapFactory.Options options,
                                           int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels < 0) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength < 0) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels < 0) && (minSideLength < 0)) {
            return 1;
        } else if (minSideLength < 0) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Computes JPEG rotation from the sensor angle and device orientation. Front cameras subtract,
     * back cameras add: a back sensor at 90 with the device at 90 gives 180. An unknown
     * orientation gives 0.
     */
    public static int getJpegRotation(Camera.CameraInfo info, int orientation) {
        int rotation = 0;
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (info.orientation - orientation + 360) % 360;
            } else {
                rotation = (info.orientation + orientation) % 360;
            }
        }
        return rotation;
    }


    /**
     * Assumes a sensor mounted at 90 degrees, as the pre-Gingerbread path of getDisplayOrientation
     * does.
     */
    public static int getJpegRotationFroyo(int orientation) {
        return (orientation + 90) % 360;
    }

    /**
     * Ranges are in the camera's scaled units, where 30000 means 30 fps. The first pass finds the
     * lowest minimum among ranges that contain 30000. The second returns the first range with that
     * minimum and the highest maximum. For example, [15000,30000], [7000,30000] and [30000,30000]
     * give [7000,30000]. Null or empty input gives null.
     */
    public static int[] getPhotoPreviewFpsRange(List<int[]> frameRates) {
        if (frameRates == null || frameRates.size() == 0) {
            return null;
        }
        int minMin = 400000;
        int previewFps = 30000;
        for (int[] range : frameRates) {
            int thisMin = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int thisMax = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            if (thisMax >= previewFps && thisMin <= previewFps  && thisMin < minMin) {
                minMin = thisMin;
            }
        }
        int maxMax = 0;
        int maxAt = -1;
        for (int i = 0; i < frameRates.size(); ++i) {
            int[] range = frameRates.get(i);
            int thisMin = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int thisMax = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            if (thisMin == minMin && maxMax < thisMax) {
                maxMax = thisMax;
                maxAt = i;
            }
        }

        if (maxAt >= 0) {
            return frameRates.get(maxAt);
        } else {
            return null;
        }
    }

    /**
     * Returns null before Gingerbread, for an id outside 0 to getNumberOfCameras()-1, or when
     * Camera.open throws, for example because the camera is in use. The caller owns the returned
     * Camera and must release it.
     */
    public static Camera openCamera(int cameraId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return null;
        }
        if (cameraId < getNumberOfCameras() && cameraId >= 0) {
            try {
                return Camera.open(cameraId);
            } catch (RuntimeException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Sizes a preview callback buffer as width × height × bits-per-pixel / 8 for the current
     * preview format. For example, 640x480 in a 12-bit format needs 460800 bytes. Null params give
     * null, and the allocation can throw OutOfMemoryError.
     */
    public static byte[] allocateCallbackBuffer(Camera.Parameters params)
            throws OutOfMemoryError {
        if (params == null) {
            return null;
        }
        Camera.Size size = params.getPreviewSize();
        float bpp = ((float) ImageFormat.getBitsPerPixel(params.getPreviewFormat()) / 8.0f);
        return new byte[(int) (size.width * size.height * bpp)];
    }

    /**
     * Scans every camera but keeps the first back-facing id, returning INVALID_CAMERA_ID when none
     * exists. Unlike getNumberOfCameras, it calls the Gingerbread API directly.
     */
    public static int getBackCameraId() {
        int numOfCameras = Camera.getNumberOfCameras();
        int cameraId = INVALID_CAMERA_ID;
        for(int i = 0; i < numOfCameras; ++i) {
            Camera.CameraInfo caminfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, caminfo);

            if(cameraId == INVALID_CAMERA_ID && caminfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
            }
        }

        return cameraId;
    }

    /**
     * Runs the same scan as getBackCameraId, but for the first front-facing camera.
     */
    public static int getFrontCameraId() {
        int numOfCameras = Camera.getNumberOfCameras();
        int cameraId = INVALID_CAMERA_ID;
        for(int i = 0; i < numOfCameras; ++i) {
            Camera.CameraInfo caminfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, caminfo);

            if(cameraId == INVALID_CAMERA_ID && caminfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }

        return cameraId;
    }

    public static boolean hasCamera() {
        return getNumberOfCameras() > 0;
    }

    /**
     * Turns a raw preview frame into a rotated bitmap: it compresses the frame to JPEG at quality
     * 80, decodes that JPEG, and rotates it with a filtered matrix. Any exception or out-of-memory
     * error gives null.
     */
    public static Bitmap decodeYuv(byte[] decodedYuv, int width, int height, int rotation, int imageFormat) {
        Bitmap bitmap = null;
        try {
            YuvImage yuv = new YuvImage(decodedYuv, imageFormat, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            yuv.compressToJpeg(new Rect(0, 0, width, height), 80, out);
            byte[] imageBytes = out.toByteArray();
            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);

        } catch (OutOfMemoryError ignore) {

        } catch (Exception ignore) {

        }

        return bitmap;
    }

    /**
     * Swaps 90 and 270 and passes every other value through unchanged, converting between opposite
     * rotation directions.
     */
    public static int getOrientationToDisplayRotation(int orientation) {
        if(orientation == 90) {
            orientation = 270;
        } else if(orientation == 270) {
            orientation = 90;
        }
        return orientation;
    }

}
