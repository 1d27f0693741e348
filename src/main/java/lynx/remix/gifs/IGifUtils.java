/*
 * Declares the asynchronous GIF fetch: a URL, target size, media type and cache context give a
 * promise of a drawable.
 */
package lynx.remix.gifs;

import com.fenterex.events.Promise;

import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.gifs.view.GifDrawable;

public interface IGifUtils {

    Promise<GifDrawable> fetchGif(String url, int size, GifResponseData.MediaType mediaType, String cacheContext);

}
