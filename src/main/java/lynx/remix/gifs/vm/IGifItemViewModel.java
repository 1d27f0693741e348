package lynx.remix.gifs.vm;

import android.graphics.drawable.Drawable;

import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.gifs.view.GifDrawable;

import rx.Observable;

/**
 * Common contract for tray items. GifSetViewModel returns empty strings, not null, from gifUrl and
 * gifId when there is no cover or after detach.
 */
public interface IGifItemViewModel extends IListItemViewModel {

	/**
	 * Onclick handler.
	 */
	void onClick();

	/**
	 * Returns the url of the gif image.
	 *
	 * @return the url of the gif image
	 */
	String gifUrl();

	/**
	 * Returns the gif drawable.
	 *
	 * @return the gif drawable
	 */
	Observable<GifDrawable> gif();

	/**
	 * Gif id
	 *
	 * @return the gif id
	 */
	String gifId();

	/**
	 * Returns the first frame of the gif
	 *
	 * @return a drawable first frame
	 */
	Drawable firstFrameDrawable();

	/**
	 * Says whether or not the item is sponsored
	 *
	 * @return an indication if the item is sponsored
	 */
	boolean isSponsored();
}
