/*
 * Base for one row in a sticker settings list, backed by a single StickerPack. attach injects the
 * image loader, sticker manager and resources, then marks the row visible. The row's title comes
 * straight from the pack. Its icon is loaded in the background only when something subscribes to
 * getImage. Visibility is held in a subject that attach and showItem both write to, and readers
 * see only real changes.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IStickerManager;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IStickerSettingsViewModel;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

public abstract class AbstractStickerSettingsListItemViewModel extends AbstractViewModel implements IStickerSettingsListItem {
    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader _imageLoader;
    @Inject
    protected IStickerManager _stickerManager;

    @Inject
    protected Resources _resources;

    /**
     * Created with no starting value, so visibility() emits nothing until attach or showItem first
     * pushes a value.
     */
    private BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();
    protected final StickerPack _stickerPack;
    /**
     * Parent settings view model passed in by whoever builds the row; subclasses can use it, and
     * nothing here calls it.
     */
    protected IStickerSettingsViewModel _stickerSettingsViewModel;

    public AbstractStickerSettingsListItemViewModel(StickerPack stickerPack, IStickerSettingsViewModel stickerSettingsViewModel) {
        _stickerPack = stickerPack;
        _stickerSettingsViewModel = stickerSettingsViewModel;
    }

    /**
     * The list id is the pack's index, so two rows for packs with the same index would share an
     * id.
     */
    @Override
    public long getId() {
        return _stickerPack.getIndex();
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
        // Pushed after injection and super.attach, so every attached row starts out visible unless
        // showItem later hides it.
        visibilitySubject.onNext(true);
    }


    @Override
    public Observable<String> getText() {
        return Observable.just(_stickerPack.getTitle());
    }

    @Override
    public Observable<Bitmap> getImage() {
        // A null or empty icon URL yields a single null bitmap right away and makes no request.
        if (StringUtils.isNullOrEmpty(_stickerPack.getPackIconUrl())) {
            return Observable.just(null);
        } else {
            // The request is deferred until subscription, so each subscriber starts its own
            // background load; the 0, 0 size passed to the request is handed on to the loader as
            // is.
            return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    final SimpleUrlRequest request = SimpleUrlRequest.getSimpleUrlRequest(_stickerPack.getPackIconUrl(), 0, 0);
                    _imageLoader.getBackground(request, new KikVolleyImageLoader.ImageListener() {
                        @Override
                        public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                            // Skips an immediate reply that has no bitmap and waits for the later
                            // one; any non-immediate reply is passed on, even a null one.
                            if (response.getBitmap() != null || !isImmediate) {
                                subscriber.onNext(response.getBitmap());
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors come through as a null bitmap rather than an error signal, so
                            // the subscriber sees the icon cleared and its stream keeps running.
                            subscriber.onNext(null);
                        }

                    }, 0, 0, false);
                }
            });
        }
    }

    @Override
    public void showItem(boolean show) {
        visibilitySubject.onNext(show);
    }

    /**
     * distinctUntilChanged drops repeated values, so calling showItem(true) twice emits only once.
     */
    @Override
    public Observable<Boolean> visibility() {
        return visibilitySubject.distinctUntilChanged();
    }

    @Override
    public boolean isPackActive() {
        return _stickerPack.getActive();
    }
}
