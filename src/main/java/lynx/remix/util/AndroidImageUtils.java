/*
 * Static helpers that turn picked or shared images into files and bitmaps, shrink and re-encode
 * them as JPEG for sending, and draw round group pictures from member avatars. An incoming image
 * goes from an Intent's URI to a local File, copied through the app's file provider when no path
 * is available, then through the decode, rotate and scale steps into the storage layer. Group
 * pictures are drawn onto one square ARGB bitmap: each member picture comes from the image loader
 * and is clipped into a circle at a position from CircleCompositeProperties, with a transparent
 * gap ring around it, and above three members the first circle is redrawn on top. Shaders are set
 * on one shared static Paint under its own lock, and a soft-reference bitmap cache keyed by jid is
 * guarded by its own lock too. Several loader calls accept only responses delivered during the
 * call itself, so they return already available pictures or placeholders rather than waiting for
 * the network.
 */
package lynx.remix.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region.Op;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.cache.ContactImageRequest;
import com.fenterex.cache.DisplayOnlyGroupMemberImageRequest;
import com.fenterex.cache.DisplayOnlyUserImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.KikVolleyImageLoader.ImageContainer;
import com.fenterex.cache.KikVolleyImageLoader.ImageListener;
import com.fenterex.cache.MyPicImageRequest;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;
import com.fenterex.events.Promise;
import com.fenterex.util.Base64;
import com.zenlafen.remix.Mixpanel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IStorage;
import kik.core.util.ImageUtil;

import lynx.remix.KikFileProvider;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.KikCropActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class AndroidImageUtils {
    private static final Logger logger = LoggerFactory.getLogger("AndroidImageUtils");


    /**
     * Request codes for results from the camera, the gallery and the crop screen; they must stay
     * distinct from any other request codes used with the same activity.
     */
    public static final int IMAGE_RETURNED_CAMERA = 10334;
    public static final int IMAGE_RETURNED_GALLERY = 10335;
    public static final int IMAGE_CROPPED_RETURN = 10336;
    public static final int MAX_CONTACTS = 9;

    public static final int MAX_CAMERA_PIC_DIM = 1280;

    /**
     * Soft references to contact bitmaps keyed by jid; every read and write in this class
     * synchronizes on this object, and an entry whose reference was cleared reads back as null.
     */
    private static LegacyBitmapLRUCache bitmapCache = new LegacyBitmapLRUCache(15);
    /**
     * Bounds-only decode options reused by getThumbnailFromFile: created once with
     * inJustDecodeBounds set, and each decode overwrites outWidth and outHeight, so the values
     * describe whichever file was read last.
     */
    private static BitmapFactory.Options boundsOptions;

    public static final int[] MAX_GALLERY_PIC_DIMS = new int[] { 1600, 1200, 800, 400 };

    public static final String APP_ID_CAMERA = "com.fenterex.ext.camera";
    public static final String APP_ID_CAMERA_VIDEO = "com.fenterex.ext.video-camera";
    public static final String APP_ID_GALLERY_VIDEO = "com.fenterex.ext.video-gallery";
    public static final String APP_ID_GALLERY = "com.fenterex.ext.gallery";
    public static final String APP_ID_GIFS = "com.fenterex.ext.gif";


    /**
     * Picks the image URI from an intent in this order: the data URI, then the EXTRA_STREAM
     * parcelable that share intents carry, then the action string parsed as a URI. A null intent
     * gives null.
     */
    public static Uri getUriFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Uri imageUri = intent.getData();
        if (imageUri != null) {
            return imageUri;
        }

        Uri streamUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (streamUri != null) {
            return streamUri;
        }

        try {
            // Uri.parse throws on a null action; the Throwable is logged and the method falls
            // through to return imageUri, which is null at that point.
            return Uri.parse(intent.getAction());
        } catch (Throwable e) {
            logger.info("Invalid uri: " + e.toString());
        }

        return imageUri;
    }

    /**
     * Resolves a URI to a File: file URIs map straight to their path; content URIs are looked up
     * through the media DATA column, and when that column is missing, empty or not readable the
     * content is copied into internal storage. Any other scheme gives null, and resourceUri must
     * not be null.
     */
    public static File getFileFromResourceUri(Uri resourceUri, Context context) {
        File imageFile = null;

        // Try to use the URI directly, if possible.
        if ("file".equals(resourceUri.getScheme())) {
            imageFile = new File(resourceUri.getPath());
        } else if ("content".equals(resourceUri.getScheme())) {
            Cursor cursor = null;
            try {
                ContentResolver resolver = context.getContentResolver();
                try {
                    // A provider that rejects this projection or denies access throws here; the
                    // stream copy is then the fallback, and cursor stays null so the block below
                    // is skipped.
                    cursor = resolver.query(resourceUri, new String[] {
                            MediaStore.Images.ImageColumns.DATA
                    }, null, null, null);
                } catch (IllegalArgumentException exception) {
                    imageFile = copyUriToFile(context, resolver, resourceUri);
                } catch (SecurityException exception) {
                    imageFile = copyUriToFile(context, resolver, resourceUri);
                }
                // A null cursor returned without an exception leaves imageFile null.
                if (cursor != null) {
                    int column_index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        String imageFilePath = cursor.getString(column_index);
                        if (imageFilePath != null) {
                            imageFile = new File(imageFilePath);
                            Uri iFile = Uri.parse(imageFilePath);
                            if (iFile != null && iFile.getPath() != null) {
                                imageFile = new File(iFile.getPath());
                            }
                        } else {
                            imageFile = copyUriToFile(context, resolver, resourceUri);
                        }
                    } else {
                        // No DATA column or no rows: copy the content instead.
                        imageFile = copyUriToFile(context, resolver, resourceUri);
                    }
                }
            }
            finally {
                // Closed in finally so a failure during the lookup still releases the cursor.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return imageFile;
    }

    /**
     * Copies the URI's content into internal storage and returns the new file, or null when the
     * stream can't be opened or access is denied. try-with-resources closes the stream; an
     * IOException during the write leaves file null, while one raised only on close after a
     * finished write still returns the written file.
     */
    private static File copyUriToFile(Context context, ContentResolver resolver, Uri resourceUri) {
        File file = null;
        try (InputStream inputStream = resolver.openInputStream(resourceUri)) {
            file = KikFileProvider.writeToInternal(context, inputStream);
            return file;
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return file;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Decodes a base64 data URI into a bitmap, re-encodes it as JPEG at quality 80 and hands the
     * bytes to storage under lightThumbUuid, returning the stored file. It shows a short toast
     * when no bytes could be decoded, and returns null for any caught I/O, null-pointer or
     * out-of-memory error.
     */
    public static File saveImageSendable(String lightUri, String lightThumbUuid, boolean lightDirection, Context context, IStorage mStorage) {
        try {
            Bitmap originalBitmap = null;
            ByteArrayOutputStream scaledOutputStream = new ByteArrayOutputStream(20 * 1024);
            // At most three decode attempts: tryCount goes 3, 2, 1, 0 and the loop breaks at zero,
            // or ends earlier once a bitmap is produced.
            int tryCount = 3;
            byte[] originalImageSdata = null;
            // Retry decoding a few times until a bitmap is produced
            do {

                try {

                    originalImageSdata = Base64.decode(ImageUtil.parseDataUri(lightUri).getBytes());
                    originalBitmap = BitmapFactory.decodeByteArray(originalImageSdata, 0,
                            originalImageSdata.length);
                }
                catch (Exception e) {

                }
                tryCount--;
                if (tryCount <= 0) {
                    break;
                }
            } while (originalBitmap == null);

            // No decoded bytes at all: tell the user and stop.
            if (originalImageSdata == null) {
                Toast.makeText(context, R.string.cant_retrieve_image, Toast.LENGTH_SHORT).show();
                return null;
            }

            // JPEG at quality 80; any alpha channel in the picture is dropped by the JPEG encoder.
            originalBitmap.compress(CompressFormat.JPEG, 80, scaledOutputStream);

            // Recycled right after compressing because only the JPEG bytes are kept; the bitmap
            // must not be touched after this.
            originalBitmap.recycle();

            logger.info("Scaled image upload size: " + scaledOutputStream.size());

            // The boolean flags passed to storage are the same in all three overloads; only
            // lightDirection comes from the caller.
            File imgFile = mStorage.addorUpdateChatImgUuid(lightThumbUuid, scaledOutputStream.toByteArray(),
                    true, lightDirection, false);
            scaledOutputStream.close();
            return imgFile;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError err) {
            LogUtils.logException(err);
        }

        return null;

    }
    
    /**
     * Same pipeline for an image file: reads its bounds, builds a rotated and scaled thumbnail,
     * then stores it as JPEG quality 80. A file that can't be decoded gives null.
     */
    public static File saveImageSendable(File lightUri, String lightThumbUuid, boolean lightDirection, int maxSideLength, IStorage mStorage) {
        try {
            ByteArrayOutputStream scaledOutputStream = new ByteArrayOutputStream(20 * 1024);

            // The thumbnail is rotated by the file's rotation and scaled so its longest side
            // equals maxSideLength; a smaller photo keeps its own size.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(lightUri.getPath(), bounds);
            // For a 4000x3000 photo and maxSideLength 1280 the target is min(1280, 4000) = 1280;
            // for an 800x600 photo it is min(1280, 800) = 800.
            Bitmap originalBitmap = getThumbnailFromFile(lightUri, Math.min(maxSideLength, Math.max(bounds.outWidth, bounds.outHeight)));

            if (originalBitmap == null) {
                return null;
            }

            originalBitmap.compress(CompressFormat.JPEG, 80, scaledOutputStream);

            originalBitmap.recycle();

            logger.info("Scaled image upload size: " + scaledOutputStream.size());

            File imgFile = mStorage.addorUpdateChatImgUuid(lightThumbUuid, scaledOutputStream.toByteArray(),
                    true, lightDirection, false);
            scaledOutputStream.close();
            return imgFile;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError err) {
            LogUtils.logException(err);
        }

        return null;

    }
    
    /**
     * Same pipeline for raw image bytes; null input returns null at once, and sizing to
     * maxSideLength is done by CameraUtils.makeBitmapWithMaxSide.
     */
    public static File saveImageSendable(byte[] lightUri, String lightThumbUuid, boolean lightDirection, int maxSideLength, IStorage mStorage) {
        try {
            if(lightUri == null) { return null; }
            
            Bitmap originalBitmap = null;

            originalBitmap = CameraUtils.makeBitmapWithMaxSide(lightUri, maxSideLength);
            
            ByteArrayOutputStream scaledOutputStream = new ByteArrayOutputStream(20 * 1024);
            
            if (originalBitmap == null) {
                return null;
            }
            
            originalBitmap.compress(CompressFormat.JPEG, 80, scaledOutputStream);

            originalBitmap.recycle();

            // The bytes are taken before the stream is closed; closing a ByteArrayOutputStream has
            // no effect on its contents.
            byte[] imgBytes = scaledOutputStream.toByteArray();
            scaledOutputStream.close();
            
            logger.info("Scaled image upload size: " + (imgBytes == null ? 0 : imgBytes.length));

            return mStorage.addorUpdateChatImgUuid(lightThumbUuid, imgBytes,
                    true, lightDirection, false);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError err) {
            LogUtils.logException(err);
        }

        return null;

    }

    public static Intent getCropImageIntent(Context context, Uri inputUri, Uri resultUri) {
        Intent intent = new Intent(context, KikCropActivity.class);
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
        return intent;
    }

    /**
     * Full-size decode with default options, returning null when the file can't be decoded; no
     * rotation or sampling is applied, so large files decode at full resolution.
     */
    public static Bitmap getBitmapFromFile(File incomingFile) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(incomingFile.getPath(), options);
    }

    /**
     * Encodes the bitmap as JPEG at the given quality (0 to 100) into memory and returns the
     * bytes; the bitmap itself is left as is.
     */
    public static byte[] getJpgBytes(Bitmap bmp, int quality) {
        byte[] ret = null;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(CompressFormat.JPEG, quality, stream);
        ret = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException e) {
            logger.info("couldn't close stream for jpg");
        }
        return ret;
    }

    /**
     * Same as getJpgBytes but lossless PNG; the PNG encoder ignores the quality value of 100.
     */
    public static byte[] getPngBytes(Bitmap bmp) {
        byte[] ret = null;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

        ret = stream.toByteArray();
        try {
            stream.close();
        } catch (IOException e) {
            logger.info("couldn't close stream for png");
        }

        return ret;
    }

    /**
     * Returns a bitmap whose longest side equals size, turned by the rotation BitmapUtils reports
     * for the file. It decodes twice: first only the bounds, to choose a sample size that keeps
     * memory down, then the pixels; a matrix then rotates and scales the result to the exact size.
     * Smaller images are scaled up. Returns null if decoding fails or memory runs out.
     */
    public static Bitmap getThumbnailFromFile(File incomingFile, int size) {

        Bitmap croppedBitmap = null;
        Bitmap bitmap = null;
        try {
            float rotation = 0;

            rotation = BitmapUtils.getRotationDegrees(incomingFile.toString());

            if(boundsOptions == null) {
                boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
            }
            // Reads only the image size; no pixel memory is allocated.
            BitmapFactory.decodeFile(incomingFile.getPath(), boundsOptions);

            BitmapFactory.Options options = new BitmapFactory.Options();

            int longestSide = Math.max(boundsOptions.outWidth, boundsOptions.outHeight);

            if (longestSide > size) {
                // longestSide / size is integer division before the ceil, e.g. 4000 / 1280 = 3, so
                // the decode is subsampled by 3 to about 1333 pixels and stays at least size
                // pixels on its longest side; the matrix below does the final scaling.
                options.inSampleSize = (int) Math.ceil(longestSide / size);
                options.inDither = true;
            }

            // Second decode reads the pixels with the chosen sample size; null means the file is
            // not a decodable image.
            bitmap = BitmapFactory.decodeFile(incomingFile.getPath(), options);

            if (bitmap == null) {
                return null;
            }

            int longestSideBitmap = Math.max(bitmap.getWidth(), bitmap.getHeight());

            // fix rotation.
            Matrix matrix = new Matrix();
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }

            // The scale is taken from the decoded bitmap's longest side, e.g. a 1333x1000 decode
            // with size 1280 uses 1280 / 1333, about 0.96, giving about 1280x960; being uniform,
            // it is unaffected by the rotation that came first.
            float widthHeighRatio = ((float) size) / (float) longestSideBitmap;

            matrix.postScale(widthHeighRatio, widthHeighRatio);

            croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);

            // createBitmap may return the source itself when the matrix changes nothing, so the
            // source is recycled only when a new bitmap was made.
            if (croppedBitmap != bitmap) {
                bitmap.recycle();
            }

        } catch (OutOfMemoryError e) {
            return null;
        }
        return croppedBitmap;
    }

    /**
     * Returns the cached bitmap for jid, or null when there is no entry or its soft reference was
     * cleared; both reads of the entry happen under the same lock.
     */
    public static Bitmap contactImageFromCache(String jid) {
        synchronized (bitmapCache) {
            return bitmapCache.get(jid) != null ? bitmapCache.get(jid).get() : null;
        }
    }

    /**
     * Stores only a soft reference, so the bitmap can still be reclaimed under memory pressure and
     * a later lookup may return null.
     */
    public static void addImageToCache(Bitmap bitmap, String jid) {
        synchronized (bitmapCache) {
            SoftReference<Bitmap> cacherListener = new SoftReference<Bitmap>(bitmap);
            bitmapCache.put(jid, cacherListener);
        }
    }

    /**
     * Shared paint for circles filled by a BitmapShader; its shader is swapped for each draw, so
     * every setShader and draw pair holds this paint's lock.
     */
    private static final Paint bitmapPaint = new Paint() {
        {
            setAntiAlias(true);
            setDither(true);
            setFilterBitmap(true);
        }
    };

    /**
     * The CLEAR transfer mode erases whatever it covers to transparent, which cuts a gap ring
     * around each circle where it overlaps its neighbours.
     */
    private static Paint clearPaint = new Paint() {
        {
            setAntiAlias(true);
            setDither(true);
            setFilterBitmap(true);
            setStyle(Style.FILL);
            setColor(Color.TRANSPARENT);
            setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        }
    };

    /**
     * Thin gray outline, 0.5 dp wide but never less than 1 pixel.
     */
    private static Paint strokePaint = new Paint() {
        {
            setAntiAlias(true);
            setDither(true);
            setStyle(Style.STROKE);
            setColor(Color.GRAY);
            setStrokeWidth(Math.max(1, KikApplication.dipToPixels(0.5f)));
        }

    };

    /**
     * Half-transparent gray fill used where no picture is available.
     */
    private static Paint placeholderPaint = new Paint() {
        {
            setAntiAlias(true);
            setDither(true);
            setStyle(Style.FILL);
            setColor(Color.argb(125, 125, 125, 125));
        }

    };

    /**
     * Redraws the first circle on top of the others. The DIFFERENCE clip keeps drawing out of the
     * rectangle from the origin to (center.x + firstClipOffsetX, center.y + circleSize), so only
     * the part of the first circle outside it is cleared and refilled. A null shader fills it with
     * the placeholder gray, and save and restore undo the clip for later drawing.
     */
    private static void drawOverlapRing(CircleCompositeProperties info, Path mClippingPath, Point overlapCenter,
            Canvas canvas, BitmapShader shader) {
        canvas.save();
        canvas.clipRect(0, 0, overlapCenter.x + info.firstClipOffsetX(), overlapCenter.y
                + info.circleSize(), Op.DIFFERENCE);
        mClippingPath.reset();
        // Clears a disc one stroke wider than the circle, leaving a transparent gap between it and
        // whatever it overlaps.
        mClippingPath.addCircle(overlapCenter.x, overlapCenter.y, (info.circleSize() / 2.0f)
                + info.strokeSize(), Path.Direction.CW);
        canvas.drawPath(mClippingPath, clearPaint);

        // draw circle
        mClippingPath.reset();
        mClippingPath.addCircle(overlapCenter.x, overlapCenter.y, (info.circleSize() / 2.0f),
                Path.Direction.CW);
        if (shader != null) {
            synchronized (bitmapPaint) {
                bitmapPaint.setShader(shader);
                canvas.drawPath(mClippingPath, bitmapPaint);
            }
        } else {
            canvas.drawPath(mClippingPath, placeholderPaint);
        }
        canvas.restore();
    }

    /**
     * Fetches one member picture only if the loader can deliver it during the call: the listener
     * records a bitmap only when isImmediate is true, and later callbacks record nothing. Blocked
     * members and misses get the placeholder drawable, and holder.allFetched follows the fetch
     * holder's synchronous flag.
     */
    private static Bitmap loadCompositeBitmap(final KikVolleyImageLoader mVolleyImageLoader,
            final CompositeResponseHolder holder, final FetchResponseHolder fetchResponseHolder, boolean isBlocked, KikImageRequest request) {
        if(request != null) {
            mVolleyImageLoader.getBackground(request, new ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }

                @Override
                public void onResponse(ImageContainer response, boolean isImmediate) {
                    if (response != null && isImmediate) {
                        fetchResponseHolder.setBitmap(response.getBitmap());
                        fetchResponseHolder.setSynchronousSuccess(true);
                    }
                }
            }, 0, 0, true);
        }
        if (!fetchResponseHolder.isSynchronousSuccess()) {
            holder.allFetched = false;
        }

        if (fetchResponseHolder.getBitmap() != null && fetchResponseHolder.isSynchronousSuccess()) {
            // A blocked member's available picture is replaced by the placeholder.
            if (isBlocked) {
                return KikApplication.getBitmapFromResource(R.drawable.prof_pic_placeholder);
            }
            return fetchResponseHolder.getBitmap();
        }
        return KikApplication.getBitmapFromResource(R.drawable.prof_pic_placeholder);
    }
    
    /**
     * Wraps one fetch in a BehaviorSubject, which replays its latest value to subscribers that
     * arrive later. It emits every non-null bitmap the loader delivers, at once or later, and null
     * on error; a null request emits the placeholder drawable straight away.
     */
    private static BehaviorSubject<Bitmap> loadBitmapSubject(final KikVolleyImageLoader mVolleyImageLoader, KikImageRequest request) {
        
        final BehaviorSubject<Bitmap> subject = BehaviorSubject.create();
        if(request != null) {
            mVolleyImageLoader.getBackground(request, new ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    subject.onNext(null);
                }

                @Override
                public void onResponse(ImageContainer response, boolean isImmediate) {
                    if (response != null && response.getBitmap() != null) {
                        subject.onNext(response.getBitmap());
                    }
                }
            }, 0, 0, true);
            return subject;
        }
          subject.onNext(KikApplication.getBitmapFromResource(R.drawable.prof_pic_placeholder));
          return subject;
    }
    
    /**
     * Group picture of gray placeholder circles at unit scale.
     */
    public static Bitmap emptyGroupPic(int numUsers) {
        return emptyGroupPic(numUsers, 1);
    }
    
    /**
     * Draws the same layout as the composites below but with placeholder circles: no members gives
     * a lone outline centred at 27 dp times scale; one member gives an outline at 36 dp and a
     * filled circle at 18 dp; more members fill the positions from CircleCompositeProperties, and
     * above three the first circle is redrawn over the others.
     */
    public static Bitmap emptyGroupPic(int numUsers, int scale) {
        final CircleCompositeProperties info = new CircleCompositeProperties(numUsers, scale);
        Path mClippingPath = new Path();
        final Bitmap bitmap = Bitmap.createBitmap(info.pictureSize(), info.pictureSize(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        if (info.numContacts() == 0) {
            drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(27*scale), 
                    KikApplication.dipToPixels(27*scale)), canvas, mClippingPath);
        }
        for (int i = 0; i < info.numContacts(); i++) {
            if (numUsers == 1) {
                drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(36*scale), 
                        KikApplication.dipToPixels(36*scale)), canvas, mClippingPath);
                drawCircleWithGap(info.circleSize(), new Point(KikApplication.dipToPixels(18*scale), 
                        KikApplication.dipToPixels(18*scale)), canvas, mClippingPath, info.strokeSize());
                
            } else {
                // Positions beyond those the properties provide are skipped.
                if(i < info.centers().size()) {
                    Point c = info.getCenter(i);
                    drawCircleWithGap(info.circleSize(), c, canvas, mClippingPath, info.strokeSize());
                }
            }
        }
        
        boolean hasOverlap = info.numContacts() > 3;
        if (hasOverlap) {
            Point overlapCenter = info.getCenter(0);
            drawOverlapRing(info, mClippingPath, overlapCenter, canvas, null);
        }
        return bitmap;
    }

    /**
     * Builds a group picture from contacts using only pictures the loader can return during the
     * call; each picture is clipped into a circle, and missing or blocked ones show the
     * placeholder. The returned holder carries the bitmap and the allFetched flag.
     */
    public static CompositeResponseHolder circleCompositeFrom(final ArrayList<KikContact> users, int scale,
            final KikVolleyImageLoader mVolleyImageLoader) {
        final CompositeResponseHolder holder = new CompositeResponseHolder();
        final CircleCompositeProperties info = new CircleCompositeProperties(users.size(), scale);
        // The request factory takes a success and an error listener; both here do nothing, so
        // results that arrive later are not drawn into this bitmap.
        Response.Listener<Bitmap> listener = new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                onBitmap(response);
            }

            public void onBitmap(Bitmap bitmap) { 

            }
        };

        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                
            }
        };
        Path mClippingPath = new Path();
        final Bitmap bitmap = Bitmap.createBitmap(info.pictureSize(), info.pictureSize(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        // One matrix and one path are reused for every circle; each draw resets them first.
        Matrix mMatrix = new Matrix();
        if (info.numContacts() == 0) {
            drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(27*scale), 
                    KikApplication.dipToPixels(27*scale)), canvas, mClippingPath);
        }
        BitmapShader shader = null;
        for (int i = 0; i < info.numContacts(); i++) {
            final FetchResponseHolder fetchResponseHolder = new FetchResponseHolder();
            
            KikContact c = users.get(i);
            boolean blocked = false;
            // A null contact counts as not blocked and is still passed to the request factory.
            if (c != null) {
                if (c.isBlocked()) {
                    blocked = true;
                }
            }
            Bitmap cbm = loadCompositeBitmap(mVolleyImageLoader, holder, fetchResponseHolder, blocked, 
                    ContactImageRequest.getContactImageRequest(c, listener, 0, 0, errListener, false, false));
            
            if (info.numContacts() == 1) {
                drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(36*scale), 
                        KikApplication.dipToPixels(36*scale)), canvas, mClippingPath);
                drawBitmapCircle(info.circleSize(), new Point(KikApplication.dipToPixels(18*scale), 
                        KikApplication.dipToPixels(18*scale)), canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
            } else {
                if(i < info.centers().size()) {
                    Point c1 = info.getCenter(i);
                    BitmapShader tempShader = drawBitmapCircle(info.circleSize(),
                        c1, canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
                    // The first circle's shader is kept so the overlap ring can repaint that
                    // picture.
                    if(i == 0) { shader = tempShader; }
                }
            }
        }

        // With four or more members the first circle is redrawn last so it overlaps; without a
        // first shader, e.g. when that draw got a null argument, no ring is drawn.
        boolean hasOverlap = info.numContacts() > 3;
        if (hasOverlap && shader != null) {
            Point overlapCenter = info.getCenter(0);
            drawOverlapRing(info, mClippingPath, overlapCenter, canvas, shader);
        }
        holder.bitmap = bitmap;
        return holder;
    }
    
    /**
     * Same composite for display-only contacts; no member is treated as blocked.
     */
    public static CompositeResponseHolder circleCompositeFrom(final List<KikDisplayOnlyContact> users,
            int scale, final KikVolleyImageLoader mVolleyImageLoader) {
        final CompositeResponseHolder holder = new CompositeResponseHolder();
        final CircleCompositeProperties info = new CircleCompositeProperties(users.size(), scale);
                
        Path mClippingPath = new Path();
        final Bitmap bitmap = Bitmap.createBitmap(info.pictureSize(), info.pictureSize(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        Matrix mMatrix = new Matrix();
        if (info.numContacts() == 0) {
            drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(27*scale), 
                    KikApplication.dipToPixels(27*scale)), canvas, mClippingPath);
        }
        BitmapShader shader = null;
        for (int i = 0; i < info.numContacts(); i++) {
            Bitmap cbm = loadCompositeBitmap(mVolleyImageLoader, holder, new FetchResponseHolder(), 
                    false, DisplayOnlyGroupMemberImageRequest.getDisplayOnlyGroupMemberImageRequest(users.get(i)));
            if (info.numContacts() == 1) {
                drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(36*scale), 
                        KikApplication.dipToPixels(36*scale)), canvas, mClippingPath);
                drawBitmapCircle(info.circleSize(), new Point(KikApplication.dipToPixels(18*scale), 
                        KikApplication.dipToPixels(18*scale)), canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
            } else {
                if(i < info.centers().size()) {
                    Point c1 = info.getCenter(i);
                    BitmapShader tempShader = drawBitmapCircle(info.circleSize(),
                        c1, canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
                    if(i == 0) { shader = tempShader; }
                }
            }
        }

        boolean hasOverlap = info.numContacts() > 3;
        if (hasOverlap && shader != null) {
            Point overlapCenter = info.getCenter(0);
            drawOverlapRing(info, mClippingPath, overlapCenter, canvas, shader);
        }
        holder.bitmap = bitmap;
        return holder;
    }

    /**
     * Same composite for display-only group users, built from their user image requests.
     */
    public static CompositeResponseHolder displayOnlyGroupCompositeForm(final List<DisplayOnlyUser> users,
            int scale, final KikVolleyImageLoader mVolleyImageLoader) {
        final CompositeResponseHolder holder = new CompositeResponseHolder();
        final CircleCompositeProperties info = new CircleCompositeProperties(users.size(), scale);
        Path mClippingPath = new Path();
        final Bitmap bitmap = Bitmap.createBitmap(info.pictureSize(), info.pictureSize(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        Matrix mMatrix = new Matrix();
        if (info.numContacts() == 0) {
            drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(27*scale), 
                    KikApplication.dipToPixels(27*scale)), canvas, mClippingPath);
        }
        BitmapShader shader = null;
        for (int i = 0; i < info.numContacts(); i++) {

            Bitmap cbm = loadCompositeBitmap(mVolleyImageLoader, holder, new FetchResponseHolder(), 
                    false, DisplayOnlyUserImageRequest.getDisplayOnlyUserImageRequest(users.get(i)));
            if (info.numContacts() == 1) {
                drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(36*scale), 
                        KikApplication.dipToPixels(36*scale)), canvas, mClippingPath);
                drawBitmapCircle(info.circleSize(), new Point(KikApplication.dipToPixels(18*scale), 
                        KikApplication.dipToPixels(18*scale)), canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
            } else {
                if(i < info.centers().size()) {
                    Point c1 = info.getCenter(i);
                    BitmapShader tempShader = drawBitmapCircle(info.circleSize(),
                        c1, canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
                    if(i == 0) { shader = tempShader; }
                }
            }
        }

        boolean hasOverlap = info.numContacts() > 3;
        if (hasOverlap && shader != null) {
            Point overlapCenter = info.getCenter(0);
            drawOverlapRing(info, mClippingPath, overlapCenter, canvas, shader);
        }
        holder.bitmap = bitmap;
        return holder;
    }
    
    /**
     * Asynchronous version: starts one fetch per member at once, takes each member's first result
     * within 500 ms, then draws the composite on the computation scheduler. Members that time out
     * or fail show the placeholder, and only a composite made entirely of real pictures is put
     * into the loader's memory cache under thisRequest with the given width and height.
     */
    public static Observable<Bitmap> getDisplayOnlyGroupCompositeBitmap(final List<DisplayOnlyUser> users,
            int scale, final KikVolleyImageLoader volleyImageLoader, final KikImageRequest thisRequest, final int width, final int height) {
        
        final CircleCompositeProperties info = new CircleCompositeProperties(users.size(), scale);
        
        final List<BehaviorSubject<Bitmap>> observables = new ArrayList<>();
        
        for (int i = 0; i < info.numContacts(); i++) {
            final KikImageRequest request = DisplayOnlyUserImageRequest.getDisplayOnlyUserImageRequest(users.get(i));

            observables.add(loadBitmapSubject(volleyImageLoader, request));
        }
        // Each inner stream completes its subject on the first item, so it normally ends after one
        // value, and the timeout substitutes a single null. flatMap merges in arrival order, so
        // the list, and with it the circle positions, follows the order pictures arrive rather
        // than the order of users.
        return Observable.from(observables).<Bitmap>flatMap(subject -> {
            return subject.observeOn(Schedulers.computation())
                    .timeout(500, TimeUnit.MILLISECONDS, Observable.just(null))
                    .doOnNext(s -> subject.onCompleted());
            }).toList().map((bmps) -> {
                boolean usingPlaceholders = false;
                final Bitmap bitmap = Bitmap.createBitmap(info.pictureSize(), info.pictureSize(), Bitmap.Config.ARGB_8888);
                final Path mClippingPath = new Path();            
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                        Matrix mMatrix = new Matrix();
                        if (info.numContacts() == 0) {
                            drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(27*scale), 
                                    KikApplication.dipToPixels(27*scale)), canvas, mClippingPath);
                        }
                        BitmapShader shader = null;
                        // bmps holds the items the members produced; a null marks a timeout or
                        // error and is drawn as the placeholder.
                        for (int i = 0; i < bmps.size(); i++) {
                            Bitmap cbm = bmps.get(i);
                            
                            if(cbm == null) {
                                cbm = KikApplication.getBitmapFromResource(R.drawable.prof_pic_placeholder);
                                usingPlaceholders = true;
                            }
                            if (info.numContacts() == 1) {
                                drawGroupOutline(info.circleSize(), new Point(KikApplication.dipToPixels(36*scale), 
                                        KikApplication.dipToPixels(36*scale)), canvas, mClippingPath);
                                drawBitmapCircle(info.circleSize(), new Point(KikApplication.dipToPixels(18*scale), 
                                        KikApplication.dipToPixels(18*scale)), canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
                            } else {
                                if(i < info.centers().size()) {
                                    Point c1 = info.getCenter(i);
                                    BitmapShader tempShader = drawBitmapCircle(info.circleSize(),
                                        c1, canvas, info.strokeSize(), mClippingPath, cbm, mMatrix);
                                    if(i == 0) { shader = tempShader; }
                                }
                            }
                        }

                        boolean hasOverlap = info.numContacts() > 3;
                        if (hasOverlap && shader != null) {
                            Point overlapCenter = info.getCenter(0);
                            drawOverlapRing(info, mClippingPath, overlapCenter, canvas, shader);
                        }
                if(!usingPlaceholders) {
                volleyImageLoader.addBitmapToMemoryCache(bitmap, thisRequest, width, height);
                }
            return bitmap;
            });
    }
    
    /**
     * Returns a picture only when the loader can supply it during this call; otherwise null,
     * without waiting for the network. As with Volley's ImageLoader, isImmediate marks a callback
     * made inside getBackground itself. A null loader or request gives null.
     */
    public static Bitmap getSynchronousBitmap(KikVolleyImageLoader volleyImageLoader, final KikImageRequest request, boolean fromDisk) {
        if(volleyImageLoader == null || request == null) {
            return null;
        }
        final FetchResponseHolder fetchResponseHolder = new FetchResponseHolder();
        volleyImageLoader.getBackground(request, new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response != null && isImmediate) {
                    fetchResponseHolder.setBitmap(response.getBitmap());
                    fetchResponseHolder.setSynchronousSuccess(true);
                }
            }
        }, 0, 0, fromDisk);
        
        return fetchResponseHolder.getBitmap();
    }

    /**
     * Asynchronous fetch as a Promise: null arguments give an already-failed promise, an error or
     * a null response fails it, and the first usable response resolves it.
     */
    public static Promise<Bitmap> getBitmapPromise(KikVolleyImageLoader volleyImageLoader,
            final KikImageRequest request, boolean fromDisk) {

        if (volleyImageLoader == null || request == null) {
            Promise<Bitmap> p = new Promise<>();
            p.fail(new IllegalArgumentException("request or loader was null"));
            return p;
        }

        final Promise<Bitmap> promise = new Promise<>();

        volleyImageLoader.getBackground(request, new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                promise.fail(error);
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response == null) {
                    promise.fail(new IllegalArgumentException("null response"));
                } else if (response.getBitmap() != null || !isImmediate) {
                    promise.resolve(response.getBitmap());
                }
            }
        }, 0, 0, fromDisk);

        return promise;
    }

    /**
     * Clears a disc one stroke wider than the circle, then fills a circle of diameter circleSize
     * around topLeft, which is used as the centre, with the picture. The shader matrix stretches
     * the bitmap to circleSize by circleSize and moves that square over the circle, e.g. a 200x100
     * picture with circleSize 60 is scaled by 0.3 and 0.6. Returns the shader, or null without
     * drawing when any argument is null.
     */
    private static BitmapShader drawBitmapCircle(int circleSize, Point topLeft, Canvas canvas, int strokeSize,
            Path mClippingPath, Bitmap bitmap, Matrix mMatrix) {
        if(bitmap == null || topLeft == null || canvas == null || mMatrix == null || mClippingPath == null) { return null; }
        BitmapShader shader;

        mClippingPath.reset();
        mClippingPath.addCircle(topLeft.x, topLeft.y, (circleSize / 2.0f) + strokeSize, Path.Direction.CW);
        canvas.drawPath(mClippingPath, clearPaint);

        // draw circle
        mClippingPath.reset();
        mClippingPath.addCircle(topLeft.x, topLeft.y, (circleSize / 2.0f), Path.Direction.CW);
        shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
        final float scaleWidth = circleSize / ((float) bitmap.getWidth());
        final float scaleHeight = circleSize / ((float) bitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(scaleWidth, scaleHeight);
        mMatrix.postTranslate(topLeft.x - circleSize / 2, topLeft.y - circleSize / 2);
        shader.setLocalMatrix(mMatrix);
        synchronized (bitmapPaint) {
            bitmapPaint.setShader(shader);
            canvas.drawPath(mClippingPath, bitmapPaint);
        }
        return shader;

    }

    /**
     * Gray outline circle whose radius is reduced by the stroke width so the stroke stays inside
     * circleSize; null arguments draw nothing.
     */
    private static void drawGroupOutline(int circleSize, Point topLeft, Canvas canvas, Path path) {
        if(topLeft == null || canvas == null || path == null) { return; }
        path.reset();
        path.addCircle(topLeft.x, topLeft.y, circleSize / 2.0f - strokePaint.getStrokeWidth(), Direction.CW);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Placeholder form of drawBitmapCircle: the same cleared gap ring, then a gray fill instead of
     * a picture.
     */
    private static void drawCircleWithGap(int circleSize, Point topLeft, Canvas canvas, Path path, int strokeSize) {
        if(topLeft == null || canvas == null || path == null) { return; }
        // Draw the clipping circle
        path.reset();
        path.addCircle(topLeft.x, topLeft.y, (circleSize / 2.0f) + strokeSize, Path.Direction.CW);
        canvas.drawPath(path, clearPaint);
        path.reset();
        path.addCircle(topLeft.x, topLeft.y, (circleSize / 2.0f), Path.Direction.CW);
        canvas.drawPath(path, placeholderPaint);
    }
    
    /**
     * Result of a composite build: the drawn bitmap and the allFetched flag, which starts true.
     */
    public static class CompositeResponseHolder {
        public Bitmap bitmap;
        public boolean allFetched = true;
    }

    /**
     * Collects what an image listener reports during a loader call; synchronousSuccess starts
     * true.
     */
    public static class FetchResponseHolder {
        private Bitmap bitmap;
        private boolean synchronousSuccess = true;
        
        public Bitmap getBitmap() {
            return bitmap;
        }
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
        public boolean isSynchronousSuccess() {
            return synchronousSuccess;
        }
        public void setSynchronousSuccess(boolean synchronousSuccess) {
            this.synchronousSuccess = synchronousSuccess;
        }
    }

    /**
     * Draws a 640x640 share card in fixed pixels, independent of screen density: a white
     * background, the picture scaled to 220x220 and clipped to a circle centred at (320, 268), a
     * logo in the lower right, and two centred lines of text. Out-of-memory errors propagate to
     * the caller.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap makeSharedImage(Context c, String displayName, Bitmap pic) throws OutOfMemoryError {
        // Load images
        Bitmap logo = BitmapFactory.decodeResource(c.getResources(), R.drawable.img_profile_share_kik);
        String additional = c.getString(R.string.share_image_additional_text);
        Bitmap prof = Bitmap.createScaledBitmap(pic, 220, 220, true);

        Bitmap backer = Bitmap.createBitmap(640, 640, Config.ARGB_8888);
        Canvas canvas = new Canvas(backer);
        canvas.drawColor(c.getResources().getColor(R.color.white));

        Paint imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);

        /***********************
         * Make profile picture
         **********************/

        // Create rounded pic
        Paint roundPrevPaint = new Paint();
        BitmapShader shader = new BitmapShader(prof, TileMode.CLAMP, TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The shader is shifted so the 220x220 picture's top-left lands at (210, 158), making it
        // fill the circle of radius 110 drawn around (320, 268).
        matrix.setTranslate(320 - prof.getWidth() / 2, 268 - prof.getHeight() / 2);
        shader.setLocalMatrix(matrix);

        roundPrevPaint.setAntiAlias(true);
        roundPrevPaint.setDither(true);
        roundPrevPaint.setFilterBitmap(true);
        roundPrevPaint.setShader(shader);
        canvas.drawCircle(320, 268, (prof.getWidth() / 2), roundPrevPaint);

        // Paste logo
        imagePaint.setColorFilter(null);
        // The logo is stretched into the 100x49 pixel box from (510, 561) to (610, 610).
        canvas.drawBitmap(logo, null, new Rect(510, 561, 610, 610), imagePaint);
        imagePaint.setColorFilter(null);

        /***********************
         * Write Text
         **********************/
        imagePaint.setTypeface(Typeface.createFromAsset(c.getAssets(),
                "fonts/Roboto-Medium.ttf"));
        imagePaint.setTextAlign(Paint.Align.CENTER);
        imagePaint.setColor(c.getResources().getColor(R.color.text_primary));
        imagePaint.setTextSize(36);
        // Both text lines are centred on x = 320, with baselines at 423 and 467; a null string is
        // skipped.
        if (additional != null) {
            canvas.drawText(additional, 320, 423, imagePaint);
        }

        // Each typeface is loaded from assets on every call.
        imagePaint.setTypeface(Typeface.createFromAsset(c.getAssets(),
                "fonts/Roboto-Regular.ttf"));
        imagePaint.setTextSize(30);
        imagePaint.setColor(c.getResources().getColor(R.color.text_secondary));
        if (displayName != null) {
            canvas.drawText(displayName, 320, 467, imagePaint);
        }

        return backer;
    }
    
    /**
     * Returns the user's profile picture if the loader has it during this call, otherwise the
     * placeholder share image, without waiting for the network; a null request from the factory
     * also gives the placeholder.
     */
    public static Bitmap getProfileShareImage(UserProfileData data, Context c, KikVolleyImageLoader volleyImageLoader, Mixpanel mixpanel) {
        KikImageRequest request = MyPicImageRequest.getProfileRequest(data, null, 0, 0, null, false, false, mixpanel);
        
        if (request == null) {
            return BitmapFactory.decodeResource(c.getResources(),
                    R.drawable.img_profile_share_placeholder);
        }
        
        final FetchResponseHolder responseHolder = new FetchResponseHolder();
        
        volleyImageLoader.get(request, new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response != null && isImmediate) {
                    responseHolder.setBitmap(response.getBitmap());
                }
            }
        }, 0, 0, true);
        
        if(responseHolder.getBitmap() == null) {
            responseHolder.setBitmap(BitmapFactory.decodeResource(c.getResources(),
                    R.drawable.img_profile_share_placeholder));
        }
        return responseHolder.getBitmap();
        
    }
    
    /**
     * Largest size with the same aspect ratio that fits in maxWidth by maxHeight, using the
     * smaller ratio and rounding up, e.g. 400x300 into 200x200 gives min(0.5, 0.667) = 0.5 and
     * 200x150. Smaller images are scaled up the same way, and a zero side returns the size
     * unchanged.
     */
    public static Point getMaxImageSizeInsideBounds(int width, int height, int maxWidth, int maxHeight) {
        if(height == 0 || width == 0) { return new Point(width, height); }
        double widthRatio = maxWidth / (double) width;
        double heightRatio = maxHeight / (double) height;
        double ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
        int newHeight = (int) Math.ceil(ratio * height);
        int newWidth = (int) Math.ceil(ratio * width);
        return new Point(newWidth, newHeight);
    }
    
    /**
     * Scales the bitmap to fit inside a box given in dp, converted to pixels first; returns null
     * for a zero box side or when memory runs out. The input bitmap is not recycled.
     */
    public static Bitmap getGetCenteredImageForMaxWidth(Bitmap in, int maxWidthDip, int maxHeightDip) {
        if(maxWidthDip == 0 || maxHeightDip == 0) return null;
        
        Point p = getMaxImageSizeInsideBounds(in.getWidth(), in.getHeight(),
                KikApplication.dipToPixels(maxWidthDip), KikApplication.dipToPixels(maxHeightDip));
        
        Bitmap bmp = null;
        
        try {
            bmp = Bitmap.createScaledBitmap(in, p.x, p.y, true);
        } catch(OutOfMemoryError err) {
            LogUtils.logException(err);
        }
        
        return bmp;
    }
    
    /**
     * Turns a Unicode code point into a String; code points above U+FFFF, such as 0x1F600, become
     * a two-char surrogate pair, and Character.toChars throws IllegalArgumentException for values
     * outside the valid range.
     */
    public static String getEmojiByUnicode(int unicode){
        char[] chars = Character.toChars(unicode);
        return chars != null ? new String(chars): "";
    }
}
