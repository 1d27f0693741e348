/*
 * Dialog fragment that lets the user crop and rotate an image given by URI, writes the crop to a
 * temporary JPEG and uploads it as the background photo. onCreate resolves the source file from
 * the arguments. onCreateView loads it into the crop view, or closes at once if it cannot. The OK
 * button saves and then uploads. Button and back exits go through finishWithResult, which hands
 * the caller a success flag under EXTRA_CROP_SUCCESS, and each upload result is also tracked in
 * metrics with gallery or camera as its source.
 */
package lynx.remix.chat.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.metrics.events.SettingsBackgroundphotosetFailed;
import com.fenterex.metrics.events.SettingsBackgroundphotosetSuccess;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.ui.fragment.FragmentBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.vm.BackgroundCropViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.ICropPhotoViewModel;
import lynx.remix.databinding.ActivityCropBinding;
import lynx.remix.interfaces.UserPhotoUploader;
import lynx.remix.util.AndroidImageUtils;
import lynx.remix.widget.KikCropView;

public class BackgroundPhotoCropFragment extends KikScopedDialogFragment {

    /**
     * Typed wrapper over the fragment's argument bundle: callers set the image URI and the source
     * flag, and onCreate reads them back.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String EXTRA_TAG_KEY = "BackgroundPhotoCropFragment.EXTRA_TAG_KEY";
        private static final String EXTRA_IS_FROM_GALLERY = "BackgroundPhotoCropFragment.EXTRA_IS_FROM_GALLERY";

        public BackgroundPhotoCropFragment.FragmentBundle setUri(Uri uri) {
            // A null URI is ignored and the key stays unset, but the builder is still returned for
            // chaining.
            if (uri == null) {
                return this;
            }
            putString(EXTRA_TAG_KEY, uri.toString());
            return this;
        }

        protected Uri getUri() {
            return Uri.parse(getString(EXTRA_TAG_KEY));
        }

        public BackgroundPhotoCropFragment.FragmentBundle setIsFromGallery(boolean isFromGallery){
            putBoolean(EXTRA_IS_FROM_GALLERY, isFromGallery);
            return this;
        }

        /**
         * Defaults to false, so a bundle without the flag is tracked as a camera photo.
         */
        protected boolean getIsFromGallery(){
            return getBoolean(EXTRA_IS_FROM_GALLERY, false);
        }
    }

    @Inject
    UserPhotoUploader photoUploader;

    @Inject
    IContactProfileRepository contactProfileRepository;

    @Inject
    IStorage storage;

    @Inject
    MetricsService metricsService;

    /**
     * Key of the boolean in the result bundle: true after a successful upload or a cancel, false
     * after back or a declined retry.
     */
    public static final String EXTRA_CROP_SUCCESS = "BackgroundPhotoCropFragment.EXTRA_CROP_SUCCESS";

    private KikCropView cropView;
    /**
     * Image file resolved from the argument URI; null when it cannot be resolved, which makes
     * onCreateView close the fragment.
     */
    private File sourceFile;
    /**
     * Receives the JPEG crop, is the file handed to the uploader, and is deleted in onDestroy.
     */
    private File outputFile;
    /**
     * One toast is reused for every message, so each new text replaces the old one instead of
     * stacking.
     */
    private Toast toast;
    private boolean fromGallery;

    /**
     * Becomes true once a crop has been written to outputFile; later OK taps upload that file
     * again instead of cropping anew.
     */
    private boolean saving = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        // Created with empty text; showToastMessage and onCreateView fill in the text before
        // showing it.
        this.toast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);

        FragmentBundle fragmentBundle = new FragmentBundle();
        fragmentBundle.setBundle(getArguments());
        Uri imageUri = fragmentBundle.getUri();
        fromGallery = fragmentBundle.getIsFromGallery();

        // Runs after injection and argument parsing; a failed lookup is not handled here but in
        // onCreateView, where the view exists.
        this.sourceFile = AndroidImageUtils.getFileFromResourceUri(imageUri, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityCropBinding activityCropBinding = DataBindingUtil.inflate(inflater, R.layout.activity_crop, container, false);
        ICropPhotoViewModel cropPhotoViewModel = new BackgroundCropViewModel();
        cropPhotoViewModel.attach(getCoreComponent(), getNavigator());
        activityCropBinding.setModel(cropPhotoViewModel);

        View retView = activityCropBinding.getRoot();
        ButterKnife.bind(this, retView);

        // Assigned before the source check, so it is set even when the fragment closes early;
        // onDestroy deletes it.
        outputFile = storage.getGlobalAccessibleFile("tmp");

        cropView = (KikCropView) retView.findViewById(R.id.crop_view);

        // With no source file nothing can be loaded, so the user is warned and the fragment
        // finishes; the inflated view is still returned.
        if (this.sourceFile == null) {
            this.toast.setText(getResources().getString(R.string.cant_retrieve_image));
            this.toast.show();
            finish();
            return retView;
        }

        cropView.setImageFromFile(sourceFile.getPath());

        // The file may exist yet fail to load into the crop view; this check catches that case and
        // closes the fragment the same way.
        if (!cropView.hasValidImage()) {
            showToastMessage(R.string.cant_retrieve_image);
            finish();
        }

        return retView;
    }

    @OnClick(R.id.back_button)
    public void onBackClick() {
        finishWithResult(false);
    }

    @OnClick(R.id.ok_button)
    public void onOkClick() {
        // A crop was already saved, for example before an upload failure, so the same file is sent
        // again without cropping.
        if(saving){
            uploadPhoto();
            return;
        }

        Bitmap croppedBitmap = cropView.getCroppedBitmap();
        // No bitmap came from the crop view: show an error and leave saving false so the user can
        // try again.
        if (croppedBitmap == null) {
            showToastMessage(R.string.image_invalid_could_not_attach);
            return;
        }
        saving = true;

        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(outputFile);
            // JPEG at quality 80, written straight into outputFile; the bitmap is then recycled to
            // free its memory before the upload starts.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fo);
            if (croppedBitmap != null) {
                croppedBitmap.recycle();
            }
            uploadPhoto();
        } catch (FileNotFoundException e) {
            showToastMessage(R.string.image_invalid_could_not_attach);
        } finally {
            // The stream is closed whether or not writing succeeded, and an error from close is
            // ignored.
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClick() {
        // Cancel reports true, the same flag as a successful upload, unlike the back button.
        finishWithResult(true);
    }

    @OnClick(R.id.left_button)
    public void onRotateLeftClick() {
        cropView.rotateLeft();
    }

    @OnClick(R.id.right_button)
    public void onRotateRightClick() {
        cropView.rotateRight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the crop view's resources and removes the temporary JPEG whether or not it was
        // uploaded.
        cropView.cleanup();
        outputFile.delete();
    }

    @Override
    public boolean onHardBackPressed() {
        // Hardware back finishes with a false result, like the on-screen back button, and returns
        // true.
        finishWithResult(false);
        return true;
    }

    private void uploadPhoto(){
        // Both callbacks hide the spinner, so each attempt, including retries from the error
        // dialog, shows and hides it once.
        getNavigator().showLoadingSpinner();

        photoUploader.uploadBackgroundPhoto(outputFile)
                .subscribe(
                        response -> {
                            getNavigator().hideLoadingSpinner();
                            trackPhotoSetSuccess();
                            finishWithResult(true);
                        },
                        throwable -> {
                            getNavigator().hideLoadingSpinner();
                            trackPhotoSetFailure();
                            showUploadErrorDialog();
                        }
                );
    }

    private void showUploadErrorDialog(){
        // Cancel closes with a false result, while Retry calls uploadPhoto again with the same
        // outputFile.
        getNavigator().showDialog(new DialogViewModel.Builder<>()
                .title(getResources().getString(R.string.network_error))
                .message(getResources().getString(R.string.something_went_wrong_image_upload))
                .cancelAction(getResources().getString(R.string.title_cancel), () -> {
                    finishWithResult(false);
                })
                .confirmAction((getResources().getString(R.string.title_retry)), () -> {
                    uploadPhoto();
                })
                .build());
    }

    private void showToastMessage(int messageId) {
        this.toast.setText(getResources().getString(messageId));
        this.toast.show();
    }

    /**
     * Puts the EXTRA_CROP_SUCCESS flag into the result data and then finishes; the early exits in
     * onCreateView call finish without setting it.
     */
    private void finishWithResult(boolean result) {
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_CROP_SUCCESS, result);
        setResultData(b);
        finish();
    }

    private void trackPhotoSetSuccess(){
        // Source is gallery when the arguments set the flag and camera otherwise; failure tracking
        // below follows the same rule.
        metricsService.track(SettingsBackgroundphotosetSuccess.builder()
                .setSource(fromGallery ? SettingsBackgroundphotosetSuccess.Source.gallery() : SettingsBackgroundphotosetSuccess.Source.camera())
                .build());
    }

    private void trackPhotoSetFailure(){
        metricsService.track(SettingsBackgroundphotosetFailed.builder()
                .setSource(fromGallery ? SettingsBackgroundphotosetFailed.Source.gallery() : SettingsBackgroundphotosetFailed.Source.camera())
                .build());
    }
}
