package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rx.Observable;
import rx.Subscription;

/**
 * The web view inside a web message bubble: it shows the message's page and says when the page has
 * loaded, so the bubble can swap its cover for the page.
 */
public class WubbleView extends WebView {

    private String url;
    private String conversationId;
    private String messageId;
    private Runnable pageLoadedCallback;
    private Subscription urlSubscription;

    public WubbleView(Context context) {
        this(context, null);
    }

    public WubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);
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
