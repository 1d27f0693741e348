/*
 * Checks KikCropView's crop on real native graphics. A PNG with coloured vertical bands is written
 * to a temporary file, a frame ratio is bound, and the picture is loaded. The size and pixels of
 * getCroppedBitmap then show which part of the picture the centred frame covers. Rotation and a
 * file that is not a picture are also covered.
 */
package lynx.remix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop of a profile or background picture: the part of the picture under the crop frame,
 * whose shape is ratioWidth : 1, centred until the user moves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KikCropViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picture in three vertical bands: red up to x = 100, green to x = 300, blue after. */
    private File bandedPicture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, height, paint);
        paint.setColor(Color.GREEN);
        canvas.drawRect(100, 0, 300, height, paint);
        paint.setColor(Color.BLUE);
        // The blue band runs from 300 to the given width, so for a 300-wide picture it is empty.
        canvas.drawRect(300, 0, width, height, paint);
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps exact colours even at any quality setting, so band edges and colours read
            // back unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private KikCropView cropViewFor(File picture, int ratioWidth) {
        KikCropView view = new KikCropView(RuntimeEnvironment.getApplication());
        // A ratio width of 0 gives a square frame, as the first test shows.
        KikCropView.bindRatioWidth(view, ratioWidth);
        view.setImageFromFile(picture.getPath());
        return view;
    }

    @Test
    public void squareCropOfAWidePictureIsItsCentreAtFullResolution() throws IOException {
        // For a 400 x 200 picture, the largest centred square is 200 x 200. It spans x = 100..299,
        // which is exactly the green band.
        KikCropView view = cropViewFor(bandedPicture(400, 200), 0);
        assertTrue(view.hasValidImage());

        Bitmap cropped = view.getCroppedBitmap();

        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // Only the green middle band (x 100..299) is inside the frame.
        assertEquals(Color.GREEN, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(199, 199));
    }

    @Test
    public void ratioWidthTwoCropsAWideBandOutOfTheMiddle() throws IOException {
        // A 300 x 300 picture with a 2:1 frame keeps the full width of 300 and a height of 300 / 2
        // = 150.
        KikCropView view = cropViewFor(bandedPicture(300, 300), 2);

        Bitmap cropped = view.getCroppedBitmap();

        assertEquals(300, cropped.getWidth());
        assertEquals(150, cropped.getHeight());
    }

    @Test
    public void rotatingTurnsTheFrameOverThePicture() throws IOException {
        KikCropView view = cropViewFor(bandedPicture(400, 200), 2);
        // Unrotated, a 2:1 frame over a 400 x 200 picture covers the whole picture.
        assertEquals(400, view.getCroppedBitmap().getWidth());

        view.rotateRight();
        Bitmap cropped = view.getCroppedBitmap();

        // Upright the picture is 200 wide and 400 tall, so a 2:1 frame takes 200 x 100.
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    @Test
    public void anUnreadableFileGivesNoPictureAndNoCrop() throws IOException {
        File notAPicture = folder.newFile("notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        // Decoding the text file fails, so the view reports no valid image and getCroppedBitmap
        // returns null instead of throwing.
        KikCropView view = cropViewFor(notAPicture, 1);

        assertFalse(view.hasValidImage());
        assertNull(view.getCroppedBitmap());
    }
}
