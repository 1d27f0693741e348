/*
 * Contract exposing a stream of a profile's current emoji status.
 */
package lynx.remix.chat.vm.chats.profile;

import kik.core.chat.profile.EmojiStatus;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IEmojiStatusViewModel extends IViewModel {
    Observable<EmojiStatus> emojiStatus();
}
