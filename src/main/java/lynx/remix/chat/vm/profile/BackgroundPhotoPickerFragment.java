/*
 * Runs a one-shot photo pick for a background image. On creation it resolves a scratch file, reads
 * from its arguments whether to open the gallery or the camera, and starts the matching activity
 * for a result. When that activity returns OK it opens the crop screen, giving it either the Uri
 * returned in the intent or the scratch file. A successful crop is passed back as this fragment's
 * result with an added success flag; every other path just finishes. The scratch file is deleted
 * when the fragment is destroyed.
 */
package lynx.remix.chat.vm.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenterex.ui.fragment.FragmentBase;

import java.io.File;

import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.vm.IBackgroundCropPhotoViewModel;
import lynx.remix.util.AndroidImageUtils;
import lynx.remix.util.BuiltInPlatformUtils;

public class BackgroundPhotoPickerFragment extends KikScopedDialogFragment {
    /**
     * Key set to true in the crop result bundle, and only when the crop succeeds.
     */
    public static final String IMAGE_SUCCESS = "Image Success";
    public static final String IMAGE_FAIL_CODE = "Image Fail Code";
    /**
     * Scratch file the camera or picker is pointed at; it backs the crop Uri when the returned
     * intent has no data.
     */
    private File photoFile;
    private boolean fromGallery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);

        // Resolved before either launcher runs, because both intents are built around this file.
        photoFile = _storage.getGlobalAccessibleFile("kikbgphoto");

        FragmentBundle bundle = new FragmentBundle();
        bundle.setBundle(getArguments());
        fromGallery = bundle.isGallery();
        // The launch happens in onCreate, so the fragment has no UI of its own and exists only to
        // drive the pick and crop.
        if(fromGallery) {
           startPickPicActivity();
        }
        else {
            startTakePicActivity();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code also end the fragment, with no result set.
        if ((requestCode == AndroidImageUtils.IMAGE_RETURNED_CAMERA) || (requestCode == AndroidImageUtils.IMAGE_RETURNED_GALLERY)) {
            // A cancelled or failed pick finishes without setting a result.
            if (resultCode == Activity.RESULT_OK) {
                startCropFromResult(data);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every path, so the scratch file does not outlive the fragment.
        photoFile.delete();
    }

    private void startPickPicActivity(){
        Intent pickPicIntent = BuiltInPlatformUtils.getPickPicIntent(photoFile, getContext());
        startActivityForResult(pickPicIntent, AndroidImageUtils.IMAGE_RETURNED_GALLERY);
    }

    private void startTakePicActivity(){
        Intent takePicIntent = BuiltInPlatformUtils.getTakePicIntent(photoFile, getContext());
        startActivityForResult(takePicIntent, AndroidImageUtils.IMAGE_RETURNED_CAMERA);
    }

    /**
     * Navigates to the crop screen and subscribes to its result bundle; the fragment finishes once
     * that bundle arrives, whether the crop succeeded or not.
     */
    public void startCropFromResult(final Intent data) {
        getNavigator().navigateTo(new IBackgroundCropPhotoViewModel() {
            @Override
            public Uri getPhotoUri() {
                // Prefers the Uri carried in the returned intent; when the intent or its data is
                // null, it falls back to the scratch file the launcher was given.
                if (data != null && data.getData() != null) {
                    return data.getData();
                }
                else {
                    return Uri.fromFile(photoFile);
                }
            }

            @Override
            public boolean isFromGallery() {
                return fromGallery;
            }
        }).subscribe(cropResult -> {
                // A bundle without the crop-success flag reads as false, so no result is set and
                // the fragment finishes with nothing.
                if(cropResult.getBoolean("BackgroundPhotoCropFragment.EXTRA_CROP_SUCCESS", false)){
                    cropResult.putBoolean(IMAGE_SUCCESS, true);
                    setHasResult(true);
                    setResultData(cropResult);
                }
                finish();

        });
    }

    /**
     * Typed wrapper over the argument bundle that stores the gallery-or-camera choice under one
     * fixed key; setIsGallery returns this so calls can be chained.
     */
    public static class FragmentBundle extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        public FragmentBundle setIsGallery(boolean isGallery) {
            putBoolean("PICTURE.PICKER.FRAGMENT_IS.GALLERY.PICKER", isGallery);
            return this;
        }

        private boolean isGallery() {
            return getBoolean("PICTURE.PICKER.FRAGMENT_IS.GALLERY.PICKER");
        }
    }
}
