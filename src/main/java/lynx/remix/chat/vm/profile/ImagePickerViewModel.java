/*
 * A cancellable dialog with two actions, take a picture or choose an existing one, whose results
 * go to subscribers. attach injects resources, then builds both actions around a single
 * PromiseListener. Each action asks the navigator for the runtime permissions it needs. Once they
 * are granted, it opens the picker and adds the listener to the returned promise. Successful
 * pictures are pushed into the PublishSubject returned by getImageResponseObservable. title()
 * reads resources, so it depends on attach having run first.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.PictureResponse;
import lynx.remix.chat.vm.widget.PermissionViewModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ImagePickerViewModel extends DialogViewModel implements IImagePickerViewModel {

  @Inject
  Resources resources;

  /**
   * A PublishSubject keeps no history, so a subscriber that arrives after a picture was emitted
   * never receives that picture.
   */
  private PublishSubject<PictureResponse> responseSubject = PublishSubject.create();

  @Override
  public void attach(CoreComponent core, INavigator navigator) {
    // Injection comes first because the action labels below read resources.
    core.inject(this);
    super.attach(core, navigator);
    // One listener is shared by both actions, and only succeeded forwards a picture, so no other
    // outcome reaches the subject.
    PromiseListener<PictureResponse> responseListener = new PromiseListener<PictureResponse>() {
      @Override
      public void succeeded(final PictureResponse image) {
        deliverResponse(image);
      }

      public void deliverResponse(PictureResponse image) {
        responseSubject.onNext(image);
      }
    };

    // The camera action is added first and the gallery action second.
    actions().add(new ActionViewModel(this.resources.getString(R.string.title_take_picture),
        () -> requestCameraPicture(responseListener)));

    actions().add(new ActionViewModel(this.resources.getString(R.string.title_choose_existing),
        () -> requestGalleryPicture(responseListener)));
  }

  @Override
  public String title() {
    return this.resources.getString(R.string.group_change_photo_title);
  }

  @Override
  public Observable<PictureResponse> getImageResponseObservable() {
    return responseSubject;
  }

  @Override
  public boolean isCancellable() {
    return true;
  }

  private void requestCameraPicture(final PromiseListener<PictureResponse> responseListener) {
    // The picker opens only from onPermissionGranted, so if permission is refused the subject
    // emits nothing.
    getNavigator().navigateTo(new PermissionViewModel() {
      @Override
      public String getTitle() {
        return ImagePickerViewModel.this.resources.getString(R.string.profile_picture_permission_title);
      }

      @Override
      public String getBody() {
        return ImagePickerViewModel.this.resources.getString(R.string.group_picture_permission_body);
      }

      @Override
      public String[] getPermissions() {
        // The camera path asks for storage permissions as well as camera, while the gallery path
        // below asks for storage only.
        return new String[]{"android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
      }

      @Override
      public void onNeverAskAgain() {
        // When the user has chosen never to be asked again, the same title and body are reused for
        // a dialog that sends the user to the settings.
        ImagePickerViewModel.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
      }

      @Override
      public void onPermissionGranted() {
        // Passing false here, against true in the gallery path, is the only difference in how the
        // picker is opened.
        ImagePickerViewModel.this.getNavigator().openImagePicker(false).add(responseListener);
      }
    });
  }

  private void requestGalleryPicture(final PromiseListener<PictureResponse> responseListener) {
    getNavigator().navigateTo(new PermissionViewModel() {
      @Override
      public String getTitle() {
        return ImagePickerViewModel.this.resources.getString(R.string.profile_gallery_permission_title);
      }

      @Override
      public String getBody() {
        return ImagePickerViewModel.this.resources.getString(R.string.group_picture_permission_body);
      }

      @Override
      public String[] getPermissions() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
      }

      @Override
      public void onNeverAskAgain() {
        ImagePickerViewModel.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
      }

      @Override
      public void onPermissionGranted() {
        ImagePickerViewModel.this.getNavigator().openImagePicker(true).add(responseListener);
      }
    });
  }
}
