/*
 * A Roboto text view that renders data-bound text as markdown through an injected provider and
 * passes along parameters for the centered image spans the provider produces. The constructors
 * inject the provider and queue a height and an offset parameter from attributes; setMarkdownText
 * then hands the whole collected list to the provider on every call.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;

import com.fenterex.util.BindingHelpers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import lynx.remix.R;
import lynx.remix.commons.MarkdownProvider;
import lynx.remix.util.CenteredImageSpan;
import lynx.remix.util.DaggerUtil;

import rx.Observable;

public class KinRobotoTextView extends RobotoTextView {
    @Inject
    @Named("Kin")
    MarkdownProvider markdownProvider;

    /**
     * Parameters accumulate: each setter call appends, so a later height call adds a second entry
     * and does not replace the one from the attributes.
     */
    private List<MarkdownProvider.SpanParams> spanParams = new ArrayList<>();

    @BindingAdapter("android:text")
    public static void bindText(final KinRobotoTextView view,
                    CharSequence text) {
        // Wraps the single text value in an Observable so that the shared binding helper applies
        // it through setMarkdownText.
        BindingHelpers.bindViewProperty(0, view::setMarkdownText, view,
                        Observable.just(text));
    }

    public KinRobotoTextView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public KinRobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public KinRobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    public void setKinDrawableHeight(float height) {
        spanParams.add(new MarkdownProvider.SpanParams(CenteredImageSpan.class,
                        "setHeight", height));
    }

    public void setKinDrawableOffset(int offset) {
        spanParams.add(new MarkdownProvider.SpanParams(CenteredImageSpan.class,
                        "setOffset", offset));
    }

    public void setMarkdownText(CharSequence markdown) {
        setText(markdownProvider
                        .applyMarkdownWithParams(markdown, spanParams
                                        .toArray(new MarkdownProvider.SpanParams[spanParams.size()])));
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Fills markdownProvider, which setMarkdownText depends on.
        DaggerUtil.getKikCommonsComponent(context).inject(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KinRobotoTextView);
        // When the attributes are absent, the height is 10 and the offset is 2.
        setKinDrawableHeight(typedArray.getFloat(0, 10));
        setKinDrawableOffset(typedArray.getInt(1, 2));
        typedArray.recycle();
    }
}
