/*
 * Tracks the selected GIF tray tab and turns it into on/off icon resources for the four tab
 * buttons. A click records the page in a replaying subject and then forwards it to the owner's
 * callback. Each icon stream maps the latest page to its icon and drops repeats, so a new
 * subscriber gets the current icon at once.
 */
package lynx.remix.gifs.vm;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.widget.GifTrayPage;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class GifTabBarViewModel extends AbstractViewModel implements IGifTabBarViewModel {

	/**
	 * The subject has no initial value, so the icon streams stay silent until the first tab click.
	 */
	private BehaviorSubject<GifTrayPage> pageSubject = BehaviorSubject.create();

	private Action1<GifTrayPage> tabClickCallback;

	public GifTabBarViewModel(Action1<GifTrayPage> tabClickCallback) {
		this.tabClickCallback = tabClickCallback;
	}

	@Override
	public void detach() {
		this.tabClickCallback = null;
		super.detach();
	}

	@Override
	public void onTabClick(GifTrayPage page) {
		// Once detached the callback is null, so clicks no longer change the icons either.
		if (tabClickCallback != null) {
			pageSubject.onNext(page);
			tabClickCallback.call(page);
		}
	}

	@Override
	public Observable<Integer> trendingImageResource() {
		return pageSubject.map(page -> page == GifTrayPage.TRENDING ? R.drawable.ic_trending_on : R.drawable.ic_trending_off).distinctUntilChanged();
	}

	@Override
	public Observable<Integer> featuredImageResource() {
		return pageSubject.map(page -> page == GifTrayPage.FEATURED ? R.drawable.ic_featured_on : R.drawable.ic_featured_off).distinctUntilChanged();
	}

	@Override
	public Observable<Integer> emojiImageResource() {
		return pageSubject.map(page -> page == GifTrayPage.EMOJI ? R.drawable.ic_gif_emoji_on : R.drawable.ic_gif_emoji_off).distinctUntilChanged();
	}

	@Override
	public Observable<Integer> favouritesImageResource() {
		return pageSubject.map(page -> page == GifTrayPage.FAVOURITES ? R.drawable.gif_widget_tab_favourites_active : R.drawable.gif_widget_tab_favourites_non_active).distinctUntilChanged();
	}

}
