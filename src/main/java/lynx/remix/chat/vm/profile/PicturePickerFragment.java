/*
 * A dialog fragment that runs the picture flow through AndroidProfPicHelper. On creation it starts
 * either the gallery request or the camera request, chosen by a flag in its arguments.
 * onActivityResult starts cropping after a successful pick. After a crop, or when cropping cannot
 * start, it reports the outcome through setResultData and setHasResult. Temporary files are
 * deleted after cancelled picks, after crop results and for unknown request codes.
 */
package lynx.remix.chat.vm.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.interfaces.IImageManager;

import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.util.AndroidProfPicHelper;

public class PicturePickerFragment extends KikScopedDialogFragment {

  /**
   * These are the result bundle keys: IMAGE_SUCCESS is set whenever a result is reported, and
   * IMAGE_FAIL_CODE only when cropping could not start.
   */
  public static final String IMAGE_SUCCESS = "Image Success";
  public static final String IMAGE_FAIL_CODE = "Image Fail Code";

  @Inject
  IImageManager imageManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the pick because onActivityResult passes imageManager to the crop
    // step.
    getCoreComponent().inject(this);

    FragmentBundle bundle = new FragmentBundle();
    bundle.setBundle(getArguments());
    if (bundle.isGallery()) {
      AndroidProfPicHelper.inst().startTakePictureGallery(this);
    } else {
      // If starting the camera throws a SecurityException, the fragment ends without reporting a
      // result.
      try {
        AndroidProfPicHelper.inst().startTakePictureCamera(this);
      } catch (SecurityException e){
        finish();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    Bundle bundle = new Bundle();

    if (requestCode == AndroidProfPicHelper.REQUEST_CAMERA || requestCode == AndroidProfPicHelper.REQUEST_GALLERY) {
      // Picture taken or chosen: start cropping it
      if (resultCode == Activity.RESULT_OK) {
        // On success the crop screen takes over and this fragment waits for REQUEST_CROP,
        // reporting nothing yet.
        boolean success = AndroidProfPicHelper.inst().startCropFromResult(this, getActivity(), requestCode, data, imageManager);
        if(!success){
          bundle.putBoolean(IMAGE_SUCCESS, false);
          // -4 is the only failure code this fragment sets.
          bundle.putInt(IMAGE_FAIL_CODE, -4);

          setResultData(bundle);
          setHasResult(true);
          finish();
        }
      } else {
        AndroidProfPicHelper.inst().deleteTempFiles();
        finish();
      }
    } else if (requestCode == AndroidProfPicHelper.REQUEST_CROP) {
      // Result from crop picture
      if (resultCode == Activity.RESULT_OK) {
        try {
          // The finally block deletes the temp files even if reporting the result throws.
          bundle.putBoolean(IMAGE_SUCCESS, true);

          setHasResult(true);
          setResultData(bundle);
          finish();
        } finally {
          // Always delete temp files
          AndroidProfPicHelper.inst().deleteTempFiles();
        }
      } else {
        AndroidProfPicHelper.inst().deleteTempFiles();
        finish();
      }

    } else {
      // Any other request code ends the fragment the same way as a cancelled pick.
      AndroidProfPicHelper.inst().deleteTempFiles();
      finish();
    }
  }

  public static class FragmentBundle extends FragmentBase.FragmentBundle {

    public PicturePickerFragment.FragmentBundle setIsGallery(boolean isGallery){
      // isGallery reads back this same key, so the two strings must stay identical.
      this.putBoolean("PICTURE.PICKER.FRAGMENT_IS.GALLERY.PICKER", isGallery);
      return this;
    }

    private boolean isGallery(){
     return this.getBoolean("PICTURE.PICKER.FRAGMENT_IS.GALLERY.PICKER");
    }

  }
}
