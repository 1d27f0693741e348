/*
 * Contract giving the photo Uri to crop and whether it came from the gallery.
 */
package lynx.remix.chat.vm;

import android.net.Uri;

public interface IBackgroundCropPhotoViewModel {
    Uri getPhotoUri();
    boolean isFromGallery();
}
