package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.fenterex.util.BindingHelpers;

import rx.Observable;

/**
 * Text view for text built from HTML: the links that the HTML carries (URL spans) are kept as
 * they are and open when tapped.
 */
public class HtmlLinkifiedTextView extends RobotoTextView {

    @BindingAdapter("android:text")
    public static void bindAndroidTexSpannable(final HtmlLinkifiedTextView view, Observable<SpannableString> text) {
        BindingHelpers.bindViewProperty(android.R.attr.text, view::setText, view, text);
    }

    public HtmlLinkifiedTextView(Context context) {
        super(context);
        init();
    }

    public HtmlLinkifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtmlLinkifiedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
        setLinksClickable(true);
    }
}
