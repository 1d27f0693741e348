/*
 * Adapts a GIF set into a clickable tray item. The constructor picks the cover GIF's NanoWebM
 * rendition as the URL to show, and the accessors read the name, search term, ID and sponsorship
 * from the set. After detach the set and click callback are cleared, so the accessors fall back to
 * an empty string, false or 0, and clicks do nothing.
 */
package lynx.remix.gifs.vm;

import android.graphics.drawable.Drawable;

import lynx.remix.gifs.api.GifData;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.gifs.api.GifSet;

import rx.functions.Action1;
import rx.functions.Action3;

public class GifSetViewModel extends AbstractGifItemViewModel implements IGifSetViewModel {

	private GifSet gifSet;
	private GifData webmData;
	private Action3<String, String, Boolean> clickCallback;

	public GifSetViewModel(GifSet gifSet, Drawable placeholderDrawable, Action3<String, String, Boolean> clickCallback,
						   Action1<Drawable> drawableAction) {
		super(placeholderDrawable, drawableAction);
		this.gifSet = gifSet;
		final GifResponseData coverGif = this.gifSet.getCoverGif();
		// This is resolved once here, so gifUrl keeps working after detach; a set without a cover
		// GIF yields an empty URL.
		this.webmData = coverGif != null ? coverGif.getGifDataOfType(GifResponseData.MediaType.NanoWebM) : null;
		this.clickCallback = clickCallback;
	}

	@Override
	public void detach() {
		this.gifSet = null;
		this.clickCallback = null;
		super.detach();
	}

	@Override
	public void onClick() {
		if (clickCallback != null) {
			clickCallback.call(searchTerm(), setName(), isSponsored());
		}
	}

	@Override
	public long getId() {
		// A detached item gives 0, and a set without an ID falls back to the set object's own
		// hash.
		return this.gifSet == null
				? 0
				: this.gifSet.getId() == null
				? this.gifSet.hashCode()
				: this.gifSet.getId().hashCode();
	}

	@Override
	public boolean isSponsored() {
		return this.gifSet != null && this.gifSet.isSponsored();
	}

	@Override
	public String gifUrl() {
		return this.webmData != null ? this.webmData.getUrl() : "";
	}

	@Override
	public String gifId() {
		return this.gifSet != null ? this.gifSet.getId() : "";
	}

	@Override
	public String setName() {
		return this.gifSet != null ? this.gifSet.getName() : "";
	}

	@Override
	public String searchTerm() {
		return this.gifSet != null ? this.gifSet.getSearchTerm() : "";
	}
}
