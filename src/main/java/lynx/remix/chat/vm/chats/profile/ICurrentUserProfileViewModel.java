/*
 * Contract for the signed-in user's profile header, adding its picture, name, username, emoji
 * status and their tap handlers to a navigation bar title.
 */
package lynx.remix.chat.vm.chats.profile;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.INavBarTitleViewModel;

import rx.Observable;

public interface ICurrentUserProfileViewModel extends INavBarTitleViewModel {

    Observable<IImageRequester<Bitmap>> profilePicture();

    Observable<String> name();

    /**
     * Unlike the other values, the username is returned directly rather than as a stream, so it is
     * read once per call.
     */
    String username();

    Observable<Boolean> hasProfilePicture();

    Observable<EmojiStatus> emojiStatus();

    void onProfilePictureTapped();

    void onNameTapped();

    void onEmojiStatusTapped();
}
