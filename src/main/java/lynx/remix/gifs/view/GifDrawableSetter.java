/*
 * Wraps a GifView as an Action1 so each GifDrawable emitted by a stream is handed to the view's
 * setGifDrawable.
 */
package lynx.remix.gifs.view;

import rx.functions.Action1;

final class GifDrawableSetter implements Action1<GifDrawable> {

    private final GifView view;

    private GifDrawableSetter(final GifView view) {
        this.view = view;
    }

    static Action1<GifDrawable> forView(GifView view) {
        return new GifDrawableSetter(view);
    }

    @Override
    public void call(GifDrawable gifDrawable) {
        view.setGifDrawable(gifDrawable);
    }
}
