/*
 * Supplies the EmojiStatus that a picker screen starts from.
 */
package lynx.remix.chat.vm;

import kik.core.chat.profile.EmojiStatus;

public interface IEmojiPickerViewModel {
    EmojiStatus emojiStatus();
}
