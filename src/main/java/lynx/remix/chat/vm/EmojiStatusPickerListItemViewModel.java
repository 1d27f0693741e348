/*
 * View model for one emoji cell in the status picker. It reports taps to the listener it was given
 * and derives its selected state from a shared stream of the current choice. The parent list owns
 * both the listener and the stream, so a selection goes up through onTapped and comes back down
 * through isSelected.
 */
package lynx.remix.chat.vm;

import com.fenterex.cache.EmojiStatusAssetLoader;

import javax.annotation.Nonnull;

import kik.core.chat.profile.EmojiStatus;

import lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel;

import rx.Observable;

public class EmojiStatusPickerListItemViewModel extends AbstractViewModel implements IEmojiStatusPickerListItemViewModel {
    private final EmojiStatus emojiStatus;
    private final EmojiSelectionListener selectionListener;
    private final Observable<EmojiStatus> statusObservable;

    public EmojiStatusPickerListItemViewModel(@Nonnull final EmojiStatus emojiStatus, final EmojiSelectionListener selectionListener, final Observable<EmojiStatus> statusObservable) {
        this.emojiStatus = emojiStatus;
        this.statusObservable = statusObservable;
        this.selectionListener = selectionListener;
    }

    @Override
    public long getId() {
        // The id is the status's hashCode widened to long, so equal statuses give equal ids.
        return this.emojiStatus.hashCode();
    }

    @Override
    public void onTapped() {
        selectionListener.onEmojiSelected(emojiStatus);
    }

    @Override
    public Observable<Boolean> isSelected() {
        // A null current selection maps to false instead of failing on equals.
        return statusObservable.map(currentlySelected ->
                currentlySelected != null && currentlySelected.equals(emojiStatus));
    }

    @Override
    public int emojiResource() {
        return EmojiStatusAssetLoader.emojiResourceForEmojiStatus(emojiStatus);
    }

    public interface EmojiSelectionListener {
        void onEmojiSelected(EmojiStatus status);
    }
}
