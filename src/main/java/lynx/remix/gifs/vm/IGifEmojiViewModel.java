package lynx.remix.gifs.vm;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

/**
 * One emoji cell in the emoji tab. Its searchTerm is the term behind the emoji, and it can be
 * sponsored or custom.
 */
public interface IGifEmojiViewModel extends IListItemViewModel {

	/**
	 * @return get the raw emoji image as bitmap
	 */
	Observable<Bitmap> image();

	/**
	 * @return get the search term used when building this emoji object.
	 */
	String searchTerm();

	/**
	 * Handles clicking this emoji.
	 */
	void onClick();

	/**
	 * @return whether or not this emoji is sponsored
	 */
	boolean isSponsored();

	/**
	 * @return the full emoji name.
	 */
	String name();

	/**
	 * Whether or not this emoji is custom or not.
	 * @return boolean is it custom?
	 */
	boolean isCustom();

}
