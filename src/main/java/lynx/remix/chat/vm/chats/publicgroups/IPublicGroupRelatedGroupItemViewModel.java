/*
 * Row for a group related to the current search, giving its hashtag, name and member count as
 * display text, plus a stream of image requesters for the group image.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.graphics.Bitmap;

import kik.core.interfaces.IImageRequester;

import rx.Observable;

public interface IPublicGroupRelatedGroupItemViewModel extends IPublicGroupItemViewModel {
  CharSequence hashtag();
  String name();
  String memberCount();
  Observable<IImageRequester<Bitmap>> image();
}
