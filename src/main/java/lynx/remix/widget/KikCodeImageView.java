/*
 * Draws a circular code of six concentric rings of dots and arcs, with a badge in the centre. The
 * on/off pattern comes from a 39-byte array that setDataByteArray builds from four finder bytes
 * followed by an encoded payload. setKikCode only stores the code object; the recolour methods
 * rebuild it with a new colour index and re-encode it into the drawn data. getBitmap renders the
 * view into a centred square bitmap that is cached until the next invalidate.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.KikCode;
import com.fenterex.scan.RemoteKikCode;
import com.fenterex.scan.UsernameKikCode;

import lynx.remix.R;
import lynx.remix.chat.theming.AccentColourManager;
import lynx.remix.util.LogUtils;

public class KikCodeImageView extends KikCodeBackgroundImageView {
    /**
     * The badge's half-size as a fraction of the code radius; ring 0 is also pulled inward by a
     * tenth of that size.
     */
    private static final float innerRingRatio = .32f;
    /// Ratio of the code radius at which the innermost ring starts
    private static final float ringStartRatio = .425f;
    /// Ratio of the code radius at which the outermost ring ends
    private static final float ringEndRatio = .95f;
    private static final float gapRatio = .1f;

    /**
     * Ring i holds 32 + 8i bits, which gives 32, 40, 48, 56, 64 and 72 for a total of 312 bits,
     * exactly 39 bytes.
     */
    private int ringCount;
    private int segmentStep;

    /**
     * Set on each draw to half the shorter side of the view, so it stays 0 until the first draw.
     */
    float maxRadius;

    private int moduleSize;

    /**
     * Bits 0 to 31, the finder bytes, fill ring 0, and the payload bits fill rings 1 to 5.
     */
    private byte[] dataBytes;
    /**
     * At most four bytes; when there are fewer, the remaining bytes of ring 0 stay zero.
     */
    private byte[] finderBytes;
    private Bitmap cachedBitmap;

    public KikCodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringCount = 6;
        segmentStep = 8;
        moduleSize = 1;
        finderBytes = new byte[4];


        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setARGB(255,255, 255,255);
        // Round caps give each arc rounded ends, matching the dots drawn for single set bits.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        badgeDrawable = getResources().getDrawable(R.drawable.kik_badge);
        spinnerDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.register_textfield_spinner);
    }

    private Drawable badgeDrawable;
    private AnimationDrawable spinnerDrawable;

    private Paint strokePaint;
    private Paint fillPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        final float centerX = width / 2.0f;
        final float centerY = height / 2.0f;

        // For a 400x300 view: maxRadius is 150, the code radius 139.5, the badge half-size 44.64,
        // the data band 59.29 to 132.53, the ring width about 12.21 and the bead width about 9.15.
        this.maxRadius = (width >= height ? height : width) / 2.0f;

        final float scanCodeRadius = (float) (maxRadius * .93);

        if (dataBytes != null) {
            final float innerRingSize = scanCodeRadius * innerRingRatio;
            final float scanCodeDataStart = (scanCodeRadius * ringStartRatio);
            final float scanCodeDataSize = (scanCodeRadius * ringEndRatio) - scanCodeDataStart;

            final float ringWidth = (scanCodeDataSize / ringCount);
            final float beadWidth = (3.0f * ringWidth / 4.0f);
            strokePaint.setStrokeWidth(beadWidth);

            fillPaint.setARGB(255,255, 255,255);

            int byteCount = 0;
            for (int i=0; i < ringCount; i++) {
                // bit index at which this ring starts
                final int ringStart = byteCount;
                // The inner edge of ring i; trueRadius below is the middle of its band, where
                // beads are drawn.
                float radius = scanCodeDataStart + (i * ringWidth);
                if (i == 0){
                    radius -= innerRingSize / 10;
                }
                final int byteLength = 32 + (i * segmentStep);
                // One step per bit; the -π/2 start puts bit 0 at twelve o'clock, and bits run
                // clockwise because canvas y points down.
                final double offset = (Math.PI * 2) / byteLength;
                final float trueRadius = radius + (ringWidth / 2.0f);

                double startAngle = 0f;
                int pointsOn = 0;
                for (int x= 0; x < byteLength; x++) {
                    double angle = (x * offset) - (Math.PI/2.0);
                    // Bits are read least-significant first: for example, bit 13 is mask 0x20 of
                    // byte 1.
                    final boolean isOn = ((1 << ((byteCount % 8)) & dataBytes[(byteCount/8)]) != 0);
                    if (isOn) {
                        if (pointsOn == 0) {
                            startAngle = angle;
                        }

                        pointsOn++;

                        // The next index wraps inside the ring: in ring 1, which starts at bit 32
                        // and is 40 bits long, the bit after 71 is 32.
                        final int nextByteCount = ((byteCount - ringStart) + 1) % byteLength + ringStart;
                        boolean nextOn = ((1 << ((nextByteCount % 8)) & dataBytes[(nextByteCount/8)]) != 0);
                        // On the ring's last bit, when the first bit is also set, the run ends
                        // here but is stretched one step so its arc reaches the first bit's
                        // position. When the whole ring is set, the run covers 2π, a full circle.
                        if (x + 1 == byteLength && nextOn) {
                            nextOn = false;
                            pointsOn++;
                        }

                        // A single set bit becomes a filled dot of bead diameter; a longer run
                        // becomes an arc over pointsOn - 1 steps. For example, three adjacent bits
                        // on ring 0 (11.25° each) give a 22.5° arc.
                        if (!nextOn) {
                            if (pointsOn > 1) {
                                RectF arcBounds = new RectF(centerX - trueRadius, centerY - trueRadius, centerX + trueRadius, centerY + trueRadius);
                                canvas.drawArc(arcBounds, (float)Math.toDegrees(startAngle), (float)Math.toDegrees((pointsOn - 1) * offset), false, strokePaint);
                            } else {
                                final float cx = (float)((Math.cos(angle) * trueRadius) + centerX);
                                final float cy = (float)((Math.sin(angle) * trueRadius) + centerY);
                                canvas.drawCircle(cx, cy, beadWidth / 2.0f, fillPaint);
                            }

                            pointsOn = 0;
                        }
                    }
                    // byteCount is never reset between rings, so it is the absolute bit index
                    // across all 312 bits.
                    byteCount++;
                }
            }

            // draw the badge in the centre
            badgeDrawable.setBounds((int)(centerX - innerRingSize),(int)(centerY - innerRingSize),
                    (int)(centerX + innerRingSize),(int)(centerY + innerRingSize));

            badgeDrawable.draw(canvas);
        }
    }

    /**
     * The payload must be at most 35 bytes, which fills rings 1 to 5; a shorter payload leaves the
     * remaining bits off. Passing null clears the data without invalidating, so the old image
     * remains until the next redraw.
     */
    public void setDataByteArray(byte[] array) {
        if (array != null) {
            dataBytes = new byte[39];
            for (int x= 0; x < finderBytes.length; x++) {
                dataBytes[x] = finderBytes[x];
            }

            for (int x= 4; x < array.length + 4; x++) {
                dataBytes[x] = array[x - 4];
            }
            invalidate();
        } else {
            dataBytes = null;
        }
    }

    private KikCode kikCode;

    public void setKikCode(KikCode code) {
        kikCode = code;
    }

    /**
     * Unknown or null codes give 35 zero bytes, the full payload size.
     */
    public byte[] getKikCodeEncoded() {
        if (kikCode instanceof RemoteKikCode) {
            return ((RemoteKikCode)kikCode).encode();
        } else if (kikCode instanceof UsernameKikCode) {
            return ((UsernameKikCode)kikCode).encode();
        } else if (kikCode instanceof GroupKikCode) {
            return ((GroupKikCode)kikCode).encode();
        } else {
            return new byte[35];
        }
    }

    /**
     * Moves to the next accent index and wraps, so with N colours index N - 1 goes back to 0.
     */
    public void changeColour() {
        if (this.kikCode == null) {
            return;
        }
        int next = kikCode.getColour() + 1;
        recolour(next % AccentColourManager.AccentColours.values().length);
    }

    public void setColorToDefault() {
        int newColor = AccentColourManager.getCurrentAccentColorIndex();
        recolour(newColor);
    }

    /**
     * Builds a new code of the same type with the same payload and the new colour, then re-encodes
     * it into the drawn data; unknown types are reported through throwOrLog.
     */
    private void recolour(int newColour) {
        if (this.kikCode == null) {
            return;
        }
        if (this.kikCode instanceof RemoteKikCode) {
            RemoteKikCode replacement = (RemoteKikCode)kikCode;
            this.kikCode = new RemoteKikCode(replacement.getPayloadId(), newColour);
            setDataByteArray(this.kikCode.encode());
        } else if (this.kikCode instanceof UsernameKikCode) {
            UsernameKikCode replacement = (UsernameKikCode)kikCode;
            this.kikCode = new UsernameKikCode(replacement.getUsername(), replacement.getNonce(), newColour);
            setDataByteArray(kikCode.encode());
        } else if (kikCode instanceof GroupKikCode) {
            GroupKikCode replacement = (GroupKikCode)kikCode;
            this.kikCode = new GroupKikCode(replacement.getInviteCode(), newColour);
            setDataByteArray(kikCode.encode());
        } else {
            LogUtils.throwOrLog(new IllegalArgumentException("Code format unaccounted for! Unable to update view"));
        }
        invalidate();
    }

    public KikCode getKikCode() {
        return kikCode;
    }

    public void setFinderBytes(byte[] bytes) {
        // Null or longer arrays are replaced by four zero bytes. The array is stored as given and
        // takes effect only at the next setDataByteArray.
        if (bytes != null && bytes.length <= 4) {
            finderBytes = bytes;
        } else {
            finderBytes = new byte[4];
        }
    }

    @Override
    public void invalidate() {
        // Dropping the cache makes getBitmap render again after any change.
        cachedBitmap = null;
        super.invalidate();
    }

    /**
     * draw() renders the whole view, including whatever the superclass draws, into a bitmap of the
     * view's size; the cropped square is reused until invalidate clears it.
     */
    public Bitmap getBitmap() {
        if (cachedBitmap == null) {
            Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            {
                Canvas c = new Canvas(b);
                draw(c);
            }
            final int h = getHeight() / 2;
            final int r =  Math.min(getHeight(), getWidth()) / 2;


            final int diameter = 2 * r;
            // Crops a square of the shorter side, centred both ways. A 1080x1500 view gives
            // rows 210 to 1289; a 1500x1080 view gives columns 210 to 1289.
            cachedBitmap = Bitmap.createBitmap(b, getWidth() / 2 - r, h - r, diameter, diameter);
        }
        return cachedBitmap;
    }

    public float getMaxRadius() {
        return maxRadius;
    }
}
