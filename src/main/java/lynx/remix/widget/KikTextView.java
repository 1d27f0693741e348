/*
 * A text view that picks a Roboto typeface from a styleable enum attribute at construction, can
 * bind its message background color to an observable through data binding, and forwards link and
 * hashtag clicks to listeners set by callers. Subclasses raise the clicks through onLinkClicked
 * and onHashtagClicked; with no listener set, a click is dropped. If the framework throws an index
 * error while measuring, measuring is retried once with plain text.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.util.RobotoFontUtils;

import rx.Observable;

public class KikTextView extends AppCompatTextView {

    /**
     * Index read from the first RobotoTextView attribute; -1 when the attribute is absent, which
     * toRobotoType maps to Type.NONE.
     */
    private final int styleIndex;
    private LinkClickListener linkClickListener;
    private LinkClickListener hashtagClickListener;

    public KikTextView(Context context) {
        this(context, null);
    }

    public KikTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KikTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        styleIndex = typedArray.getInt(0,
                        -1);
        typedArray.recycle();
        // Runs after styleIndex is assigned, because setDefaultTypeface reads it.
        setDefaultTypeface();
    }

    @BindingAdapter("messageBackgroundColor")
    public static void bindMessageBackgroundColor(KikTextView view,
                    Observable<Integer> observable) {
        // Color.WHITE is passed to the helper as its default color value.
        BindingHelpers.bindViewProperty(R.attr.messageBackgroundColor,
                        view::setMessageBackgroundColor, view, observable,
                        Color.WHITE);
    }

    public void setMessageBackgroundColor(@ColorInt int messageBackgroundColor) {
        setBackground(new ColorDrawable(messageBackgroundColor));
    }

    protected void setDefaultTypeface() {
        Typeface currentFont = getTypeface();
        // Keeps the current typeface's bold/italic style bits (0 when there is no typeface) while
        // the Roboto family is chosen from the attribute.
        RobotoFontUtils.setTypeFaceForTextView(this,
                        toRobotoType(styleIndex),
                        currentFont == null ? 0 : currentFont.getStyle());
    }

    private RobotoFontUtils.Type toRobotoType(int styleIndex) {
        // Any value outside 0..4, such as the -1 default, yields NONE.
        switch (styleIndex) {
            case 0:
                return RobotoFontUtils.Type.BLACK;
            case 1:
                return RobotoFontUtils.Type.CONDENSED;
            case 2:
                return RobotoFontUtils.Type.LIGHT;
            case 3:
                return RobotoFontUtils.Type.MEDIUM;
            case 4:
                return RobotoFontUtils.Type.THIN;
            default:
                return RobotoFontUtils.Type.NONE;
        }
    }


    protected void onLinkClicked(String url) {
        if (linkClickListener != null) {
            linkClickListener.onLinkClicked(url);
        }
    }

    protected void onHashtagClicked(String hashtag) {
        if (hashtagClickListener != null) {
            hashtagClickListener.onLinkClicked(hashtag);
        }
    }

    public void setOnLinkClickListener(LinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setHashtagOnLinkClickListener(LinkClickListener listener) {
        hashtagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // Replacing the text with its plain String form drops any spans before measuring is
            // retried once; a second IndexOutOfBoundsException propagates to the caller.
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Both the link and hashtag listeners use this type; for hashtags the argument is the hashtag
     * text.
     */
    public interface LinkClickListener {
        void onLinkClicked(String link);
    }
}
