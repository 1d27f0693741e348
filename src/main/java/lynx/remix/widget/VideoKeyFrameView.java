/*
 * Draws a video filmstrip with two trim handles and a playback scrubber, and lets the user drag
 * them. Handle positions are kept as ratios of the video length from 0 to 1 and turned into pixels
 * on every draw and touch, inside a horizontal band inset by marginedPixels(1) on each side.
 * loadFrames opens the video, and each size change clears the strip, recomputes frame size and
 * spacing, and starts a chain of FrameExtractTask runs. Each run fetches one frame in the
 * background, appends it and then starts the next. Drags are reported through DragHandler with a
 * TYPE_ constant naming the handle that moved.
 */
package lynx.remix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.fenterex.sdkutils.DeviceVersion;

import java.io.IOException;
import java.util.ArrayList;

import lynx.remix.chat.KikApplication;
import lynx.remix.util.KikAsyncTask;

public class VideoKeyFrameView extends View {
    public static final int TYPE_LEFT_TRIMMER = 0x01;
    public static final int TYPE_RIGHT_TRIMMER = 0x02;
    public static final int TYPE_SCRUBBER = 0x03;
    /**
     * At most one of these three is set on ACTION_DOWN when a handle is hit, and all are cleared
     * on ACTION_UP or ACTION_CANCEL; ACTION_MOVE acts only on the one that is set.
     */
    private boolean draggingLeft = false;
    private boolean draggingRight = false;
    private boolean draggingScrubber = false;

    private float leftRatio; // 0 to 1
    private float rightRatio;
    private float scrubberRatio;
    /**
     * Lower and upper bounds on rightRatio - leftRatio, enforced only while a trimmer is being
     * dragged.
     */
    private float minLength;
    private float maxLength; //in ratio of video duration

    /**
     * Distance from the touch point to the grabbed handle's x at ACTION_DOWN, subtracted on each
     * move so the handle keeps its offset under the finger instead of jumping to it.
     */
    private float dragOffset;

    private int margin; //in dip

    private Paint trimPaint;
    private Paint backgroundPaint;

    private Drawable scrubberDrawable;
    private Drawable leftTrimmerDrawable;
    private Drawable rightTrimmerDrawable;

    private long duration; //ms
    /**
     * Time between extracted frames, set by updateFrameLayout as duration / frameCount.
     */
    private long frameInterval; //ms

    private int frameCount;
    private int frameWidth;
    private int frameHeight;
    private MediaMetadataRetriever metadataRetriever;
    private ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    /**
     * Bumped on every size change; each FrameExtractTask captures the value when created and ends
     * its chain once it no longer matches, so frames laid out for an old size are not appended.
     */
    private int extractGeneration;
    private DragHandler dragHandler;

    final float density = getContext().getResources().getDisplayMetrics().density;

    public VideoKeyFrameView(Context context) {
        super(context);
    }

    public VideoKeyFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoKeyFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragHandler(DragHandler dragHandler) {
        this.dragHandler = dragHandler;
    }

    /**
     * Must be set before the first draw or touch, since onDraw and the hit tests read these
     * drawables' intrinsic sizes.
     */
    public void setTrimmingDrawables(Drawable l, Drawable r, Drawable s) {
        leftTrimmerDrawable = l;
        rightTrimmerDrawable = r;
        scrubberDrawable = s;
    }

    public void setPaints(Paint trim, Paint background) {
        trimPaint = trim;
        backgroundPaint = background;
    }

    public void setMaxLength(float max) {
        maxLength = max;
        // Also places the right trimmer at maxLength, so with leftRatio still at 0 the initial
        // selection is the longest span allowed.
        rightRatio = maxLength;
    }

    public void setMinLength(float min) {
        minLength = min + 1 / marginedPixels(1);
    }

    public void setMargin(int mar) {
        margin = mar;
    }

    /**
     * Moves only the scrubber and redraws; DragHandler is not called, so driving the scrubber from
     * playback does not echo back through onDrag.
     */
    public void updateScrubber(float ratio) {
        scrubberRatio = ratio;
        invalidate();
    }

    private void updateFrameLayout() {
        frameWidth = dipToPx(36);
        // Number of whole frame slots that fit in the inset band; for example a 720 px band with
        // 72 px slots gives 10.
        frameCount = (getMeasuredWidth() - marginedPixels(2)) / frameWidth;
        frameHeight = (int) ((float) (getMeasuredWidth() - marginedPixels(2)) / frameCount);
        // For a 10000 ms video and 10 slots, frames are taken 1000 ms apart; integer division
        // drops any remainder.
        frameInterval = duration / frameCount;
    }

    public float getLeftRatio() { return leftRatio; }

    public float getRightRatio() { return rightRatio; }

    public float getScrubberRatio() { return scrubberRatio; }

    /**
     * Horizontal inset in pixels for totalMargins margins: margin * totalMargins converted from
     * dips, plus the same count again as raw pixels; (1) is used as the left inset and (2) for
     * both sides together.
     */
    private int marginedPixels(int totalMargins) {
        return dipToPx(margin * totalMargins) + totalMargins * margin;
    }

    private int dipToPx(int dipValue) {
        return KikApplication.dipToPixels(dipValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (isInEditMode()) {
            return;
        }

        // Shared bottom edge for both trimmer drawables, 16 dip above the view's bottom.
        int trimmerBottomY = getMeasuredHeight() - dipToPx(16);
        float trimmedWidth = getMeasuredWidth() - marginedPixels(2);
        // Ratios map linearly onto the band, x = band width * ratio + left inset; with a 600 px
        // band and a 20 px inset, ratio 0.25 lands at x = 170.
        float leftTrimmerX = trimmedWidth * leftRatio + marginedPixels(1);
        float rightTrimmerX = trimmedWidth * rightRatio + marginedPixels(1);
        float scrubberX = trimmedWidth * scrubberRatio + marginedPixels(1);

        // draw filmstrip background

        int filmStripHeight = dipToPx(36);
        int filmStripY = dipToPx(30);
        canvas.drawRect(marginedPixels(1), filmStripY, dipToPx(margin) + trimmedWidth + 20f, filmStripY + filmStripHeight, backgroundPaint);


        // draw the frames
        if (DeviceVersion.atLeast(Build.VERSION_CODES.GINGERBREAD_MR1) && !frames.isEmpty()) {
            int i = 0;
            // Frames are placed side by side, stepping by frameHeight, which is each stored
            // frame's width because scaleCenterCrop receives frameWidth as its height argument;
            // drawing stops at the band's width or when the extracted frames run out.
            while (marginedPixels(1) + frameHeight * i < trimmedWidth && i < frames.size()) {
                Bitmap b = frames.get(i);
                // Null entries are frames that could not be extracted, and their slot is left
                // showing the background.
                if (b != null) {
                    canvas.drawBitmap(b, marginedPixels(1) + frameHeight * i, dipToPx(30), null);
                }
                i++;
            }
        }

        // draw the trimmers

        //left trimmer
        canvas.drawRect(marginedPixels(1), filmStripY, leftTrimmerX, filmStripY + filmStripHeight, trimPaint);
        //right trimmer
        canvas.drawRect(rightTrimmerX, filmStripY, trimmedWidth + marginedPixels(1), filmStripY + filmStripHeight, trimPaint);

        //draw scrubber
        int scrubX = (int) scrubberX - scrubberDrawable.getIntrinsicWidth() / 2;
        // Centered horizontally on scrubberX and anchored to the top of the view.
        scrubberDrawable.setBounds(scrubX, 0, scrubX + scrubberDrawable.getIntrinsicWidth(), scrubberDrawable.getIntrinsicHeight());
        scrubberDrawable.draw(canvas);

        //draw left trimmer
        int leftTrimmerX2 = (int) leftTrimmerX - leftTrimmerDrawable.getIntrinsicWidth() / 2 - dipToPx(9);
        // Shifted 9 dip left of the centered position, with its bottom edge on trimmerBottomY.
        leftTrimmerDrawable.setBounds(leftTrimmerX2, trimmerBottomY - leftTrimmerDrawable.getIntrinsicHeight(), leftTrimmerX2 + leftTrimmerDrawable.getIntrinsicWidth(), trimmerBottomY);
        leftTrimmerDrawable.draw(canvas);

        //draw right trimmer
        int rightTrimmerX2 = (int) rightTrimmerX - rightTrimmerDrawable.getIntrinsicWidth() / 2 + dipToPx(10);
        // Shifted 10 dip right of the centered position, mirroring the left trimmer.
        rightTrimmerDrawable.setBounds(rightTrimmerX2, trimmerBottomY - rightTrimmerDrawable.getIntrinsicHeight(), rightTrimmerX2 + rightTrimmerDrawable.getIntrinsicWidth(), trimmerBottomY);
        rightTrimmerDrawable.draw(canvas);
    }

    private boolean isOnLeftTrimmer(float touchX, float touchY, float leftTrimmerX) {
        // The hit area reaches three drawable widths to the left of the trimmer but only one to
        // the right, and vertically covers the drawable's height plus margin dips up from the
        // view's bottom.
        return (leftTrimmerX - leftTrimmerDrawable.getIntrinsicWidth() * 3 <= touchX && touchX <= leftTrimmerX + leftTrimmerDrawable.getIntrinsicWidth()) && (touchY >= getMeasuredHeight() - dipToPx(margin) - leftTrimmerDrawable.getIntrinsicHeight() && touchY <= getMeasuredHeight());
    }

    private boolean isOnRightTrimmer(float touchX, float touchY, float rightTrimmerX) {
        // Mirror of the left hit test: three drawable widths to the right and one to the left.
        return (rightTrimmerX - rightTrimmerDrawable.getIntrinsicWidth() <= touchX && touchX <= rightTrimmerX + rightTrimmerDrawable.getIntrinsicWidth() * 3) && (touchY >= getMeasuredHeight() - rightTrimmerDrawable.getIntrinsicHeight() - dipToPx(margin) && touchY <= getMeasuredHeight());
    }

    private boolean isOnScrubber(float touchX, float touchY, float scrubberX) {
        // Accepts touches within the drawable's width plus 10 px on either side, from the top of
        // the view down to the trimmer drawables' height above the bottom, so scrubber and trimmer
        // areas do not overlap vertically.
        return (scrubberX - scrubberDrawable.getIntrinsicWidth() - 10 <= touchX && touchX <= scrubberX + scrubberDrawable.getIntrinsicWidth() + 10) && (touchY >= 0 && touchY <= getMeasuredHeight() - leftTrimmerDrawable.getIntrinsicHeight());
    }

    private void resetDragState() {
        draggingLeft = false;
        draggingRight = false;
        draggingScrubber = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        float trimmedWidth = getMeasuredWidth() - marginedPixels(2);
        float leftTrimmerX = trimmedWidth * leftRatio + marginedPixels(1);
        float rightTrimmerX = trimmedWidth * rightRatio + marginedPixels(1);
        float scrubberX = trimmedWidth * scrubberRatio + marginedPixels(1);


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnLeftTrimmer(touchX, touchY, leftTrimmerX)) {
                    draggingLeft = true;
                    dragOffset = touchX - leftTrimmerX;
                } else if (isOnRightTrimmer(touchX, touchY, rightTrimmerX)) {
                    draggingRight = true;
                    dragOffset = touchX - rightTrimmerX;
                } else if (isOnScrubber(touchX, touchY, scrubberX)) {
                    draggingScrubber = true;
                    dragOffset = touchX - scrubberX;
                }
                // Returns true even when no handle was hit, so the view keeps receiving the rest
                // of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetDragState();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    float dragX = touchX - dragOffset;
                    // Clamped between the band's left edge and the right trimmer, so the left
                    // trimmer can never cross it.
                    if (dragX < marginedPixels(1)) {
                        dragX = marginedPixels(1);

                    } else if (dragX > rightTrimmerX) {
                        dragX = rightTrimmerX;
                    }
                    float leftRatioPrev = leftRatio;
                    leftRatio = (dragX - marginedPixels(1)) / trimmedWidth;
                    // If the new span breaks either bound, the right trimmer shifts by the same
                    // amount the left one moved; with maxLength 0.5, left 0.2 and right 0.7,
                    // dragging left to 0.1 moves right to 0.6.
                    if (rightRatio - leftRatio > maxLength || rightRatio - leftRatio < minLength) {
                        // Capped at 1; if the span was too short and the right trimmer is already
                        // at the end, the cap leaves it short and the check below restores the
                        // previous left ratio.
                        rightRatio = Math.min(1, rightRatio - (leftRatioPrev - leftRatio));
                        if (dragHandler != null) {
                            dragHandler.onDrag(rightRatio, TYPE_RIGHT_TRIMMER);
                        }
                        if (scrubberRatio > rightRatio) {
                            scrubberRatio = rightRatio;
                        }
                        if (rightRatio - leftRatio < minLength) {
                            leftRatio = leftRatioPrev;
                        }
                    }
                    if (dragHandler != null) {
                        dragHandler.onDrag(leftRatio, TYPE_LEFT_TRIMMER);
                    }
                    // scrubberX was computed before this move, so a left trimmer pushed past the
                    // scrubber pulls the scrubber along to the new left ratio.
                    if (dragX > scrubberX) {
                        scrubberRatio = leftRatio;
                    }
                } else if (draggingRight) {
                    float dragX = touchX - dragOffset;
                    if (dragX < leftTrimmerX) {
                        dragX = leftTrimmerX;
                    } else if (dragX > marginedPixels(1) + trimmedWidth) {
                        dragX = marginedPixels(1) + trimmedWidth;
                    }
                    float rightRatioPrev = rightRatio;
                    rightRatio = (dragX - marginedPixels(1)) / trimmedWidth;
                    // Mirror of the left case: the left trimmer follows by the same delta, floored
                    // at 0, and the right move is undone if the span is still below minLength.
                    if (rightRatio - leftRatio > maxLength || rightRatio - leftRatio < minLength) {
                        leftRatio = Math.max(0, leftRatio + rightRatio - rightRatioPrev);
                        if (dragHandler != null) {
                            dragHandler.onDrag(leftRatio, TYPE_LEFT_TRIMMER);
                        }
                        if (scrubberRatio < leftRatio) {
                            scrubberRatio = leftRatio;
                        }
                        if (rightRatio - leftRatio < minLength) {
                            rightRatio = rightRatioPrev;
                        }
                    }
                    if (dragHandler != null) {
                        dragHandler.onDrag(rightRatio, TYPE_RIGHT_TRIMMER);
                    }
                    // A right trimmer dragged onto or past the scrubber's previous position pulls
                    // the scrubber along to the new right ratio.
                    if (scrubberX > dragX) {
                        scrubberRatio = rightRatio;
                    }
                } else if (draggingScrubber) {
                    float dragX = touchX - dragOffset;
                    // The scrubber is confined to the current selection between the two trimmers.
                    if (dragX < leftTrimmerX) {
                        dragX = leftTrimmerX;
                    } else if (dragX > rightTrimmerX) {
                        dragX = rightTrimmerX;
                    }
                    scrubberRatio = (dragX - marginedPixels(1)) / trimmedWidth;
                    if (dragHandler != null) {
                        dragHandler.onDrag(scrubberRatio, TYPE_SCRUBBER);
                    }
                }
                // Redraws on every move, including moves when no handle was grabbed.
                invalidate();
                return true;
            default:
                // Other actions are not consumed.
                return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public void loadFrames(String path, long duration) {
        // Releases the retriever of an earlier video before opening the new one.
        if (metadataRetriever != null) {
            try {
                metadataRetriever.release();
            } catch (IOException ignored) {
                // the old retriever is dropped either way
            }
        }
        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(path);
        // Extraction does not start here; the task chain started in onSizeChanged reads the
        // retriever and duration when it runs, so both must be set before that size change.
        this.duration = duration;
    }

    //Scale the bitmap so that it covers the new size while keeping its aspect ratio,
    //then crop the overflow equally from both sides of the longer dimension
    public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        // For a 640x360 source into 72x72, xScale is 0.1125 and yScale 0.2, so scale 0.2 gives
        // 128x72 and left = -28, cropping 28 px from each side.
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Create the bitmap to use as the dest for the scaling operation
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());

        // Now initialize the Canvas that will
        // paint the dest bitmap with the scaled, source bitmap
        Canvas canvas = new Canvas(dest);

        // Draw the source bitmap into the target rect of the dest bitmap.
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        if (isInEditMode()) {
            return;
        }
        // frames are only extracted on API level 10 and above
        if (DeviceVersion.atLeast(Build.VERSION_CODES.GINGERBREAD_MR1)) {
            // Order matters: old bitmaps are recycled first, sizes are then recomputed from the
            // new width, and the generation bump orphans any running chain before a new chain
            // starts at frame 0.
            resetFrames();
            updateFrameLayout();
            extractGeneration++;
            new FrameExtractTask(0).executeWithThreadPool(new Void[0]);
        }
    }

    //Recycle the frames so that they can be garbage collected quickly
    public void resetFrames() {
        for (Bitmap frame : frames) {
            // Entries can be null where extraction failed.
            if (frame != null) {
                frame.recycle();
            }
        }
        frames.clear();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private class FrameExtractTask extends KikAsyncTask {

        private int frameIndex;
        /**
         * Captured when the task is created, so a chain started before a later size change can
         * tell it has been superseded.
         */
        private final int generation = extractGeneration;

        public FrameExtractTask(int frameNumber) {
            frameIndex = frameNumber;
        }

        protected Bitmap extractFrame(Void... voids) {
            Bitmap bitmap = null;
            try {
                // getFrameAtTime takes microseconds, so the millisecond offset is multiplied by
                // 1000.
                bitmap = metadataRetriever.getFrameAtTime(frameInterval * frameIndex * 1000);
                if (bitmap == null) { //might not have a frame, so try slightly later
                    bitmap = metadataRetriever.getFrameAtTime(frameInterval * frameIndex * 1000 + 100);
                }
                if (bitmap != null) {
                    // Passed as height = frameWidth and width = frameHeight, so the stored frame
                    // is frameHeight wide; the full-size frame is recycled as soon as the copy
                    // exists.
                    Bitmap resized = scaleCenterCrop(bitmap, frameWidth, frameHeight);
                    bitmap.recycle();
                    bitmap = resized;
                }
            } catch (OutOfMemoryError error) {
                // drop the frame; it is stored as a gap
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = null;
            } catch (Exception e){
                // On any other failure the exception is logged and whatever bitmap is held at that
                // point is returned.
                Crashlytics.log(e.getMessage());
            }
            return bitmap;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return extractFrame((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {

            addFrame((Bitmap) o);
        }

        protected void addFrame(Bitmap frame) {
            // Appends only if the view has not been resized since the chain began and the index is
            // below frameCount; otherwise the result is dropped and the chain ends. Appending in
            // chain order keeps frames.get(i) at time frameInterval * i.
            if (generation == extractGeneration && frameIndex < frameCount) {
                frames.add(frame);
                invalidate();
                // The next frame starts only after this one is stored, so extractions for one
                // chain run one at a time.
                new FrameExtractTask(frameIndex + 1).executeWithThreadPool(new Void[0]);
            }
        }
    }

    public interface DragHandler {
        public void onDrag(float dragRatio, int type);
    }
}
