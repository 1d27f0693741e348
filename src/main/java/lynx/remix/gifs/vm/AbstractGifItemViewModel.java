/*
 * Backs one GIF cell in a list. It holds a placeholder first frame, gets its GIF utility by
 * injection in attach, and gif() fetches the GIF on subscribe, hands frame 0 to the constructor
 * callback and emits the drawable. Subclasses supply the id and URL the fetch uses, plus the
 * sponsorship flag and click handling.
 */
package lynx.remix.gifs.vm;

import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;

import javax.inject.Inject;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.GifConsts;
import lynx.remix.gifs.IGifUtils;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.gifs.view.GifDrawable;

import rx.Observable;
import rx.functions.Action1;

public abstract class AbstractGifItemViewModel extends AbstractViewModel implements IGifItemViewModel {
	private Action1<Drawable> frameCallback;

	@Inject
	protected IGifUtils _gifUtils;

	private Drawable firstFrame;
	protected GifResponseData.MediaType _mediaType;

	public AbstractGifItemViewModel(Drawable firstFrame, Action1<Drawable> cb) {
		this.firstFrame = firstFrame;
		frameCallback = cb;
		// Starts at the fallback media type; subclasses can overwrite the protected field before
		// gif() reads it.
		_mediaType = GifConsts.FALLBACK_MEDIA_TYPE;
	}

	@Override
	public void attach(final CoreComponent component, final INavigator navigator) {
		// Fills _gifUtils, which gif() dereferences, so a gif() subscription made before attach
		// has no utility to call.
		component.inject(this);
		super.attach(component, navigator);
	}

	@Override
	public Drawable firstFrameDrawable() {
		return firstFrame;
	}

	/**
	 * Loads the gif and reports its first frame to the frame callback.
	 */
	@Override
	public Observable<GifDrawable> gif() {
		// Nothing is fetched until subscription, and each subscription issues its own fetchGif
		// call. Only a successful fetch emits, once, and the stream does not complete.
		return Observable.create(sub -> {

			_gifUtils.fetchGif(gifUrl(), 200, _mediaType, gifId())
					.add(new PromiseListener<GifDrawable>() {
						@Override
						public void succeeded(GifDrawable arg) {
							onGifLoaded(arg);
						}

						public void onGifLoaded(GifDrawable drawable) {
							// A null result skips the callback and keeps the old first frame, but
							// null is still emitted to the subscriber.
							if (drawable != null) {
								final Drawable gif = drawable.getFrame(0);
								frameCallback.call(gif);
								// Replaces the placeholder, so later firstFrameDrawable calls
								// return the loaded frame.
								firstFrame = gif;
							}
							sub.onNext(drawable);
						}
					});
		});
	}

	@Override
	public abstract String gifId();

	@Override
	public abstract String gifUrl();

	@Override
	public abstract boolean isSponsored();

	@Override
	public abstract void onClick();
}
