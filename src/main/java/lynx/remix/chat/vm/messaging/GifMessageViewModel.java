/*
 * Presents a chat content message that carries a GIF, for content that hasSupportFor accepts. Once
 * attach has injected the GIF utilities and analytics client, livePreview merges a still image
 * decoded from the item's stored preview with an animated drawable fetched from its video URL.
 * That fetch tries a default file and media type before a fallback. The item's sponsored fields
 * supply the subtext and secondary action, and tapping that action opens the sponsored URL and
 * logs an analytics event.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.fenterex.cards.web.UrlTools;
import com.fenterex.components.CoreComponent;
import com.fenterex.util.LinkUtils;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.observable.KikObservable;
import kik.core.util.ImageAccessor;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.vm.AbstractLinkViewModel;
import lynx.remix.chat.vm.BranchLinkViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.GifConsts;
import lynx.remix.gifs.IGifUtils;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.gifs.view.GifDrawable;
import lynx.remix.util.BitmapUtils;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class GifMessageViewModel extends ContentMessageViewModel implements IGifMessageViewModel {
  /**
   * Both injected fields stay null until attach runs, so fetching a GIF or tapping the sponsored
   * action must wait for attach.
   */
  @Inject protected IGifUtils _gifUtils;
  @Inject protected Mixpanel _mixpanel;

  /**
   * Needs both an exact match on the gif extension app id and GifConsts approval. A null app id
   * gives false through equals instead of throwing.
   */
  public static boolean hasSupportFor(ContentMessage content) {
    return "com.fenterex.ext.gif".equals(content.getAppId())
           && GifConsts.isValidGifMessage(content);
  }

  public GifMessageViewModel(Message message,
                             String groupId,
                             Observable<ConversationInfoHolder> conversationInfo,
                             Observable<Message> previousMessage,
                             Observable<Message> nextMessage,
                             Observable<IMessageViewModel> messageViewModelChanges,
                             Observable<Boolean> friendlinessOverride) {
    // Supplies a fixed Observable.just(false) for the extra super argument instead of taking it
    // from callers.
    super(message, groupId, conversationInfo, previousMessage, nextMessage, messageViewModelChanges, Observable.just(false), friendlinessOverride);
  }

  @Override
  public void attach(CoreComponent component, INavigator navigator) {
    super.attach(component, navigator);
    component.inject(this);
  }

  @Override
  public LayoutType layoutType() {
    return LayoutType.Gif;
  }

  protected Observable<GifDrawable> fetchGifDrawable(ContentMessage.ContentLinkFileType fileType, GifResponseData.MediaType mediaType) {
    String url = contentItem().getContentVideoUrl(fileType);
    // Turns the fetchGif promise into an Observable, passing 200 and the item id through
    // unchanged.
    return KikObservable.fromPromise(_gifUtils.fetchGif(url, 200, mediaType, contentItem().getId()));
  }

  @Override
  public Observable<Drawable> livePreview() {
    // Stays empty when the item has no preview image or no stored bytes for it, so only the
    // animated GIF can be emitted.
    Observable<Drawable> bitmapObservable = Observable.empty();

    KikImage image = contentItem().getImage("preview");
    if(image != null) {
      byte[] bytes = ImageAccessor.inst().getBytesFromImage(image);
      if (bytes != null) {
        bitmapObservable = Observable.just(BitmapUtils.safeDecodeByteArray(bytes)).map(bitmap -> new BitmapDrawable(_resources, bitmap));
      }
    }

    // Observable.just emits synchronously on subscribe, so the still preview comes out before the
    // fetched GIF. If the default fetch errors, the fallback type is tried. If that also errors,
    // the last onErrorResumeNext completes quietly, leaving the preview alone or nothing. Each GIF
    // is started before it is emitted.
    return bitmapObservable.mergeWith(
      fetchGifDrawable(GifConsts.DEFAULT_FILE_TYPE, GifConsts.DEFAULT_MEDIA_TYPE)
        .onErrorResumeNext(e -> fetchGifDrawable(GifConsts.FALLBACK_FILE_TYPE, GifConsts.FALLBACK_MEDIA_TYPE))
        .doOnNext(AnimationDrawable::start)
        .cast(Drawable.class)
        .onErrorResumeNext(e -> Observable.empty()));
  }

  // Sponsored tagged GIF stuff
  @Override
  public Observable<String> subtext() {
    return Observable.just(contentItem().getString("sponsored-title"));
  }

  @Override
  public Observable<Boolean> hideBorder() {
    return Observable.just(false);
  }

  @Override
  public Observable<String> secondaryAction() {
    return Observable.just(contentItem().getString("sponsored-action"));
  }

  @Override
  public void secondaryActionTapped() {
    String url = contentItem().getString("sponsored-url");
    // A null or empty sponsored URL ends the tap with no navigation and no event.
    if(StringUtils.isNullOrEmpty(url)) {
      return;
    }

    AbstractLinkViewModel model;

    Uri uri = Uri.parse(url);
    // URIs that LinkUtils accepts go to a BranchLinkViewModel. Any other URL opens a browser view
    // model tied to this message, chromeless when isStickerUrl holds.
    if(LinkUtils.isKikDotCoLink(uri)) {
      model = new BranchLinkViewModel(url);
    } else {
      model = BrowserLinkViewModel.Builder.init(url).setContentMessage(contentItem()).setMessage(getMessage()).setIsChromeless(isStickerUrl(url)).build();
    }

    getNavigator().navigateTo(model, false);
    // Logged only after navigation, with the URL's host and the stack depth expected once the new
    // screen is pushed.
    _mixpanel.track("Browser Screen Opened").
      put("Reason", "Sponsored GIF").
      put("URL", url).
      put("Domain", UrlTools.getHost(url)).
      put("Depth", KActivityLauncher.getStackSizeAfterPush()).
      send();
  }

}
