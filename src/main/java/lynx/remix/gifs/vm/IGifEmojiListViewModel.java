package lynx.remix.gifs.vm;

import android.graphics.Bitmap;

import lynx.remix.gifs.api.Emoji;

import rx.Observable;

/**
 * Page model for the emoji tab of the tray. Bitmaps are returned as streams so they can load
 * later.
 */
public interface IGifEmojiListViewModel extends IGifPageViewModel {

	/**
	 * Returns an observable because the bitmap can be loaded asynchronously.
	 * @param emoji the emoji to get the bitmap for.
	 * @return bitmap that is the emoji.
	 */
	Observable<Bitmap> getBitmapFromEmoji(Emoji emoji);

	/**
	 * Handles clicking an emoji item.
	 *
	 * @param emoji the emoji that was clicked.
	 */
	void onItemClick(IGifEmojiViewModel emoji);

}
