/*
 * Supplies what a profile share needs: an Observable image requester for the profile picture, the
 * profile data, and one further helper object returned by getter.
 */
package lynx.remix.chat.vm;

import android.graphics.Bitmap;

import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IImageRequester;

import rx.Observable;

public interface IShareProfileViewModel {

    Observable<IImageRequester<Bitmap>> profilePicture();
    UserProfileData profileData();
    Mixpanel getMixpanel();

}
