/*
 * Item view model for one emoji cell. It answers id, name, search term and flags from the wrapped
 * emoji, forwards clicks to the list's callback, and gets its image from the loader the list
 * supplied. After detach the emoji is null, and all accessors except image return defaults.
 */
package lynx.remix.gifs.vm;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.gifs.api.CustomEmoji;
import lynx.remix.gifs.api.Emoji;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GifEmojiViewModel extends AbstractViewModel implements IGifEmojiViewModel {

    private Emoji emoji;
    private Action1<IGifEmojiViewModel> clickCallback;
    private Func1<Emoji, Observable<Bitmap>> bitmapLoader;

    public GifEmojiViewModel(Emoji emoji, Action1<IGifEmojiViewModel> clickCallback, Func1<Emoji, Observable<Bitmap>> loader) {
        this.emoji = emoji;
        this.clickCallback = clickCallback;
        this.bitmapLoader = loader;
    }

    @Override
    public void detach() {
        emoji = null;
        super.detach();
    }

    @Override
    public long getId() {
        // The emoji's hashCode widened to long, so equal emojis share an id; 0 after detach.
        return emoji != null ? emoji.hashCode() : 0L;
    }

    @Override
    public boolean isSponsored() {
        return emoji != null && emoji.isSponsored();
    }

    @Override
    public boolean isCustom() {
        return emoji != null && emoji instanceof CustomEmoji;
    }

    @Override
    public String searchTerm() {
        // Custom emojis search by search term and plain ones by character; empty after detach.
        return emoji != null ? isCustom() ? emoji.getSearchTerm() : emoji.getCharacter() : "";
    }

    @Override
    public String name() {
        return emoji != null ? emoji.getName() : "";
    }

    @Override
    public void onClick() {
        // Clicks after detach are ignored.
        if (emoji != null) {
            clickCallback.call(this);
        }
    }

    @Override
    public Observable<Bitmap> image() {
        // No null guard here: after detach the loader is called with a null emoji.
        return bitmapLoader.call(emoji);
    }

}
