/*
 * Contract for the row that follows a single hashtag search. It has streams for the found group's
 * name, member count, hashtag and image. It also has flag streams for the searching, found,
 * not-found, banned and timed-out states, and handlers for create and timeout clicks.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.graphics.Bitmap;

import kik.core.interfaces.IImageRequester;

import rx.Observable;

public interface IPublicGroupSearchingItemViewModel extends IPublicGroupItemViewModel {
  Observable<String> name();
  Observable<String> memberCount();
  Observable<Boolean> searching();
  Observable<Boolean> groupBanned();
  Observable<Boolean> groupFound();
  Observable<String> hashtag();
  Observable<Boolean> groupNotFound();
  Observable<Boolean> searchTimedOut();

  Observable<IImageRequester<Bitmap>> image();

  String createGroupText();
  String notFoundText();

  void onCreateClick();
  void onTimeoutClick();
}
