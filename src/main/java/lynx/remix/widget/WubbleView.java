package lynx.remix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenterex.cards.web.PluginManager;
import com.fenterex.cards.web.WidgetWebView;
import com.fenterex.view.adapters.WidgetBrowserImplementation;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lynx.remix.chat.ICoreComponentProvider;

import rx.Observable;
import rx.Subscription;

/**
 * The web view inside a web message bubble: it shows the message's page with the card bridge (the
 * Kik, page metadata and browser plugins; the browser opens a page full screen) and says when the
 * page has loaded, so the bubble can swap its cover for the page.
 */
public class WubbleView extends WidgetWebView {
    private static final ScheduledExecutorService BROWSER_SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private String url;
    private String conversationId;
    private String messageId;
    private Runnable pageLoadedCallback;
    private Subscription urlSubscription;

    public WubbleView(Context context) {
        this(context, null);
    }

    public WubbleView(Context context, AttributeSet attrs) {
        super(context, null, null, null, null, null);
        // the card web view takes no attributes: the bubble's layout gives its id and binding tag
        if (attrs != null) {
            setId(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", NO_ID));
            setTag(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"));
        }
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);
                WidgetWebViewFullyLoadedRunner.of(WubbleView.this).run();
                Runnable callback = pageLoadedCallback;
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    @BindingAdapter("url")
    public static void bindUrl(WubbleView view, Observable<String> url) {
        // A new binding replaces the one before; the view follows the latest url stream only.
        if (view.urlSubscription != null) {
            view.urlSubscription.unsubscribe();
            view.urlSubscription = null;
        }
        if (url != null) {
            view.urlSubscription = url.subscribe(WubbleUrlSetter.of(view));
        }
    }

    /** Loads the page unless it is the one already shown; null clears the view. */
    public void setUrl(String url) {
        if (url == null) {
            this.url = null;
            loadUrl("about:blank");
            return;
        }
        if (url.equals(this.url)) {
            return;
        }
        this.url = url;
        loadUrl(url);
        setUpBridge(url);
    }

    /** The page's bridge, as the card screen gives it, for the chat screen this bubble is on. */
    private void setUpBridge(String url) {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        setupPlugins(new PluginManager(((ICoreComponentProvider) context.getApplicationContext()).getCoreComponent(),
                (Activity) context, this, new WidgetBrowserImplementation(context, this), this, null, null, null, null, null)
                .addKikPlugin(url)
                .addBrowserPlugin(BROWSER_SCHEDULER));
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    /** Run when a page has finished loading; null for none. */
    public void onPageLoaded(Runnable callback) {
        this.pageLoadedCallback = callback;
    }
}
