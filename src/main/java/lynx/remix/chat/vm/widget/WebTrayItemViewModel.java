/*
 * Backs one web-app cell of the web tray. The icon is loaded through the content image loader on
 * subscription. A tap logs an analytics event with the URL and the current orientation, then opens
 * the URL in the in-app browser. The owning tray sets the orientation through setIsLandscape.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;
import javax.inject.Named;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;

/**
 * One web app of the web tray: its icon and name; a tap opens the app's page in the in-app browser.
 */
public class WebTrayItemViewModel extends AbstractViewModel implements IWebTrayItemViewModel {

    /**
     * Injected in attach, so previewImage must be subscribed and onAppClick called only after
     * attach.
     */
    @Inject
    @Named("ContentImageLoader")
    KikVolleyImageLoader imageLoader;
    @Inject
    Mixpanel mixpanel;

    private final String name;
    private final String url;
    private final String iconUrl;
    /**
     * Not final: the tray sets it while the cell is shown, and it is read only when the tap event
     * is logged.
     */
    private boolean isLandscape;

    public WebTrayItemViewModel(String name, String url, String iconUrl) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public Observable<Bitmap> previewImage() {
        // A null or empty icon URL yields a single null bitmap and makes no request.
        if (StringUtils.isNullOrEmpty(iconUrl)) {
            return Observable.just(null);
        }
        return Observable.create(subscriber -> imageLoader.getBackground(SimpleUrlRequest.getSimpleUrlRequest(iconUrl, 0, 0),
                new KikVolleyImageLoader.ImageListener() {
                    @Override
                    public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                        // A cached bitmap is emitted at once and an immediate null is skipped; a
                        // later callback is emitted even if its bitmap is null.
                        if (response.getBitmap() != null || !isImmediate) {
                            subscriber.onNext(response.getBitmap());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A load error becomes a null bitmap, so the stream never signals an
                        // error.
                        subscriber.onNext(null);
                    }
                }, 0, 0, false));
    }

    @Override
    public String text() {
        return name;
    }

    @Override
    public void onAppClick() {
        // Logs whichever orientation was last set; it is false until the tray sets it.
        mixpanel.track("Media Tray Item Clicked")
                .put("Url", url)
                .put("Is Landscape", isLandscape)
                .forwardToAugmentum()
                .send();
        getNavigator().navigateTo(BrowserLinkViewModel.Builder.init(url).build(), false);
    }

    @Override
    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    @Override
    public long getId() {
        // A null URL gives id 0; otherwise the id is the URL's hash, which the tray also uses as
        // the cell's key.
        return url == null ? 0 : url.hashCode();
    }
}
