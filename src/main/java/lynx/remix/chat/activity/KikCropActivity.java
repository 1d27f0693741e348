/*
 * Lets the user crop the picture named by the intent's data, shown in a KikCropView. When the file
 * can't be found or the view can't read it, a toast is shown and the activity finishes cancelled
 * at once. Otherwise the buttons rotate the picture, cancel, or save. Saving compresses the
 * cropped bitmap to JPEG at quality 80 into the output address and finishes with RESULT_OK. The
 * crop view is cleaned up in onDestroy.
 */
package lynx.remix.chat.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import lynx.remix.R;
import lynx.remix.databinding.ActivityCropBinding;
import lynx.remix.util.AndroidImageUtils;
import lynx.remix.widget.KikCropView;

/**
 * Crops a picture: the intent's data is the picture, its MediaStore.EXTRA_OUTPUT the address that
 * the cropped picture (JPEG) is written to. The result is RESULT_OK once it is written.
 */
public class KikCropActivity extends KikThemeActivity {
    private KikCropView cropView;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCropBinding binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the binding's first pass (no model here) would write over the title
        binding.executePendingBindings();
        binding.titleView.setText(R.string.title_profile_picture);

        // May be null; that is noticed only when OK is pressed, which then shows an error instead
        // of saving.
        outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File source = AndroidImageUtils.getFileFromResourceUri(getIntent().getData(), this);
        cropView = binding.cropView;
        if (source != null) {
            cropView.setImageFromFile(source.getPath());
        }
        // The short-circuit skips hasValidImage when no file was found, since then nothing was
        // loaded into the view.
        if (source == null || !cropView.hasValidImage()) {
            Toast.makeText(this, R.string.cant_retrieve_image, Toast.LENGTH_LONG).show();
            finishWith(Activity.RESULT_CANCELED);
            return;
        }

        binding.backButton.setOnClickListener(v -> finishWith(Activity.RESULT_CANCELED));
        binding.cancelButton.setOnClickListener(v -> finishWith(Activity.RESULT_CANCELED));
        binding.leftButton.setOnClickListener(v -> cropView.rotateLeft());
        binding.rightButton.setOnClickListener(v -> cropView.rotateRight());
        binding.okButton.setOnClickListener(v -> saveCroppedPicture());
    }

    private void saveCroppedPicture() {
        Bitmap cropped = cropView.getCroppedBitmap();
        if (cropped == null || outputUri == null) {
            Toast.makeText(this, R.string.image_invalid_could_not_attach, Toast.LENGTH_LONG).show();
            return;
        }
        // Mode "wt" truncates the target, so bytes left over from an earlier, larger file don't
        // trail the new JPEG.
        try (OutputStream out = getContentResolver().openOutputStream(outputUri, "wt")) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, R.string.image_invalid_could_not_attach, Toast.LENGTH_LONG).show();
            return;
        } finally {
            // Runs after the stream is closed, on success and on failure alike; the bitmap is not
            // used past this point.
            cropped.recycle();
        }
        // Reached only when the write raised nothing.
        finishWith(Activity.RESULT_OK);
    }

    private void finishWith(int resultCode) {
        // The result is set before finish so that it is delivered to the caller.
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        // cropView is assigned partway through onCreate, so it can still be null if onCreate
        // stopped before that point.
        if (cropView != null) {
            cropView.cleanup();
        }
        super.onDestroy();
    }
}
