package lynx.remix.gifs.vm;

import android.graphics.Bitmap;
import android.graphics.Point;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.gifs.api.GifResponseData;

import rx.Observable;

/**
 * An item in a results list, with favourite state and message building. GifWidgetViewModel reads
 * isFavourited() with take(1) on click. The preview still opens, but the previewed event is sent
 * only once this emits.
 */
public interface IGifListItemViewModel extends IGifItemViewModel {

	/**
	 * Returns the aspect ratio of the gif associated with this view model
	 *
	 * @return the aspect ratio of the gif associated with this view model
	 */
	Point aspectRatio();

	/**
	 * Returns a ContentMessage to be displayed in the chat.
	 *
	 * @return the content message from the gif associated with this view model
	 */
	ContentMessage buildContentMessage(Bitmap placeholderBitmap);

	/**
	 * Returns the response data associated with this gif
	 *
	 * @return the response data associated with this gif
	 */
	GifResponseData getResponseData();

	/**
	 * Sets the media type to use when trying to fetch a gif
	 *
	 * @param mediaType the media type to use when fetching a gif
	 * @see #gif()
	 */
	void setMediaType(GifResponseData.MediaType mediaType);

	/**
	 * Emits whether or not this gif item is a user-favourited gif item.
	 * @return Observable boolean to whether it is favourited or not.
	 */
	Observable<Boolean> isFavourited();

	/**
	 * Called when the favourite heart symbol state is toggled
	 */
	void onFavouriteStateToggled();

}
