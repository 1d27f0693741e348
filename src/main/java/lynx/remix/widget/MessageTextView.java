/*
 * Renders a message's text. Setters only record state and call invalidateRendering, and the next
 * onMeasure rebuilds the displayed text once through updateText: smileys from SmileyManager,
 * optional markdown, then link, hashtag and smiley linkification. onMeasure then shrinks the view
 * to its widest laid-out line, caching that width until the layout or the rendering changes.
 * Touches go to the web-link and smiley movement methods first. Binding adapters drive big-smiley
 * mode, clickability and a sticky pressed state, and every constructor has Dagger inject the
 * markdown provider.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.util.BindingHelpers;
import com.zenlafen.remix.smileys.SmileyManager;

import jalbetro.ui.helpers.StyleApplier;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.commons.MarkdownProvider;
import lynx.remix.interfaces.SmileyMessageClickHandler;
import lynx.remix.util.CleanLinkify;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.KikApiLinks;
import lynx.remix.util.Patterns;
import lynx.remix.util.SmileyLinkMovementMethod;
import lynx.remix.util.WebLinkMovementMethod;

import rx.Observable;

public class MessageTextView extends RobotoTextView {

    /**
     * Raw text from the last setText; updateText converts this value, not what is currently shown.
     */
    private CharSequence text;
    /**
     * True from invalidateRendering until updateText runs in the next onMeasure.
     */
    private boolean needsTextUpdate;
    private boolean bigSmiley;
    /**
     * Forces onMeasure to recompute the widest line even when the Layout object is unchanged.
     */
    private boolean layoutInvalidated;
    private SmileyClickListener smileyClickListener;
    private SmileyLongClickListener smileyLongClickListener;
    private boolean hasMarkdown;
    /**
     * When false, onTouchEvent consumes any touch the movement methods did not take.
     */
    private boolean clickable = true;
    /**
     * Pressed state set through binding; OR-ed into every setPressed call so it persists.
     */
    private boolean pressedState = false;
    private RenderInstructionSet renderInstructions;
    /**
     * Cached widest-line width in pixels, without padding.
     */
    private int measuredTextWidth = 0;

    @Inject
    @Named("Kik")
    MarkdownProvider markdownProvider;

    public interface SmileyClickListener {
        void onSmileyClick(String emojiTag, String text, String koraKidKode);
    }

    public interface SmileyLongClickListener {
        void onSmileyLongClick();
    }

    @BindingAdapter("isBigSmiley")
    public static void bindIsBigSmiley(MessageTextView view, Observable<Boolean> observable) {
        // Each adapter binds the observable to a setter through BindingHelpers, with an attribute
        // id and a default: false here and for pressed, true for allowClicks.
        BindingHelpers.bindViewProperty(R.attr.isBigSmiley, view::setIsBigSmiley, view, observable == null ? null : observable, false);
    }

    @BindingAdapter("allowClicks")
    public static void bindAllowClicks(MessageTextView view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.allowClicks, view::setClickableFromBinding, view, observable == null ? null : observable, true);
    }

    @BindingAdapter("pressed")
    public static void bindPressed(MessageTextView view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.pressed, view::setPressedFromBinding, view, observable, false);
    }

    public MessageTextView(Context context) {
        this(context, null);
        injectDependencies();
    }

    public MessageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        injectDependencies();
    }

    public MessageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }

    private void injectDependencies() {
        // Fills markdownProvider, which applyMarkdown needs.
        DaggerUtil.getKikCommonsComponent(getContext()).inject(this);
    }

    @Override
    public void setPressed(boolean pressed) {
        // A pressed state set by binding survives the framework clearing pressed, for example on
        // touch up.
        super.setPressed(pressedState || pressed);
    }

    private void setPressedInternal(boolean b) {
        pressedState = b;
        setPressed(pressedState);
    }

    private void setClickableInternal(boolean clickable) {
        // Only onTouchEvent reads this; the View's own clickable flag is left unchanged.
        this.clickable = clickable;
    }

    public void setHasMarkdown(boolean m) {
        this.hasMarkdown = m;
        invalidateRendering();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        invalidateRendering();
    }

    public void setRenderingInstructions(RenderInstructionSet renderInstructions) {
        this.renderInstructions = renderInstructions;
        invalidateRendering();
    }

    @Override
    public void setBackground(Drawable drawable) {
        // A big smiley shows without a background. A drawable set while bigSmiley is true is
        // dropped, but one set earlier stays until setBackground is called again.
        if (bigSmiley) {
            super.setBackground(null);
        } else {
            super.setBackground(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Web links get the touch first, then smiley links; in big-smiley mode every touch is
        // consumed even when neither handles it.
        if (WebLinkMovementMethod.getInstance().onTouchEvent(this, (Spannable) getText(), event)) {
            return true;
        }
        if (SmileyLinkMovementMethod.getInstance().onTouchEvent(this, (Spannable) getText(), event) || bigSmiley) {
            return true;
        }
        // super.onTouchEvent is never called; when clickable, the touch is reported as unhandled
        // so it can go to the parent.
        return !clickable;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The raw text is kept here, and the super call shows it unconverted until the next
        // measure replaces it.
        this.text = text;
        invalidateRendering();
    }

    /**
     * Runs from onMeasure; it calls super.setText so neither the raw text field nor the
     * invalidation is touched again.
     */
    public void updateText() {
        needsTextUpdate = false;
        if (text == null || text.length() == 0) {
            super.setText((CharSequence) null, BufferType.SPANNABLE);
        } else {
            float density = getResources().getDisplayMetrics().density;
            // Prevents dividing by zero in the smiley size below.
            if (density == 0f) {
                density = 1f;
            }
            CharSequence convertedText = text;
            // In the layout editor the raw text is shown without smileys or markdown.
            if (!isInEditMode()) {
                // The smiley size is the text size in dp scaled by 1.3: 42 px at density 3 gives
                // 14 dp, then 18.2, truncated to 18. Click callbacks reach the listeners only when
                // they are set.
                convertedText = SmileyManager.getTextWithSmileys(getContext(), text, renderInstructions, (int) ((getTextSize() / density) * 1.3), false, new SmileyMessageClickHandler() {

                    @Override
                    public void handleSmileyClick(String emojiTag, String text, final String koraKidKode, Bundle renderParams) {
                        if (smileyClickListener != null) {
                            smileyClickListener.onSmileyClick(emojiTag, text, koraKidKode);
                        }
                    }

                    @Override
                    public void handleSmileyLongClick() {
                        if (smileyLongClickListener != null) {
                            smileyLongClickListener.onSmileyLongClick();
                        }
                    }
                }, bigSmiley);
                // Markdown is applied to text that already has its smileys.
                if (hasMarkdown) {
                    convertedText = applyMarkdown(convertedText);
                }
            }
            super.setText(convertedText, BufferType.SPANNABLE);
            // Links are added to the text now shown: API links, then hashtags, then smileys.
            if (convertedText != null && convertedText.length() > 0) {
                int linkifyMask = 31;
                CleanLinkify.addLinks(this, KikApiLinks.getApiLinkPattern(), KikApiLinks.getLinkSchemes(), linkifyMask, (view, url) -> onLinkClicked(url));
                CleanLinkify.addLinks(this, Patterns.HASHTAGS, new String[]{""}, linkifyMask, (view, hashtag) -> onHashtagClicked(hashtag));
                CleanLinkify.linkifySmileys(this);
            }
        }
    }

    private CharSequence applyMarkdown(CharSequence text) {
        return markdownProvider.applyMarkdown(text);
    }

    /**
     * Marks both the text and the cached width stale and requests layout, so however many setters
     * run, the work happens once in the next onMeasure.
     */
    protected void invalidateRendering() {
        layoutInvalidated = true;
        needsTextUpdate = true;
        requestLayout();
    }

    public void setOnSmileyClickListener(SmileyClickListener listener) {
        smileyClickListener = listener;
    }

    public void setOnSmileyLongClickListener(SmileyLongClickListener listener) {
        smileyLongClickListener = listener;
    }

    public void setIsBigSmiley(boolean isSmiley) {
        bigSmiley = isSmiley;
        invalidateRendering();
    }

    /**
     * Shrinks the measured width to the widest laid-out line of text.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Captured before updateText and super.onMeasure so a rebuilt Layout can be detected by
        // identity.
        Layout oldLayout = getLayout();
        if (needsTextUpdate) {
            updateText();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        int desiredWidth = getMeasuredWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // With no layout, the size measured by super stands.
        if (layout != null) {
            // The widest-line width is recomputed on first layout, when super builds a new layout,
            // or after invalidateRendering. Otherwise the cached value is reused.
            boolean sameLayout = oldLayout != null && oldLayout == layout && !layoutInvalidated;
            layoutInvalidated = false;
            if (!sameLayout) {
                int finalWidth = 0;
                int lines = layout.getLineCount();
                for (int i = 0; i < lines; i++) {
                    int calculatedWidth = (int) Math.ceil(layout.getLineWidth(i));
                    finalWidth = Math.max(calculatedWidth, finalWidth);
                    // Stops once a line reaches the available content width and clamps to it; a
                    // measured width of 300 with 20 px padding on each side caps at 260.
                    if (finalWidth >= desiredWidth - paddingLeft - paddingRight) {
                        finalWidth = desiredWidth - paddingLeft - paddingRight;
                        break;
                    }
                }
                measuredTextWidth = finalWidth;
            }
            // The width becomes the widest line plus padding, so short text gets a narrow view;
            // the height is the layout's height plus padding.
            desiredWidth = measuredTextWidth + paddingLeft + paddingRight;

            int desiredHeight = layout.getHeight() + paddingTop + paddingBottom;

            setMeasuredDimension(desiredWidth, desiredHeight);
        }
    }

    /**
     * Entry points for the binding adapters.
     */
    final void setPressedFromBinding(boolean pressed) {
        setPressedInternal(pressed);
    }

    @Override
    public final void addStyleToView(IStyle style) {
        // Styling goes through StyleApplier instead of the superclass.
        StyleApplier.applyStyle(this, style);
    }

    public void applyStyleDirect(IStyle style) {
        // Applies the style through the superclass directly, bypassing StyleApplier.
        super.addStyleToView(style);
        // its links in the style's link colour
        com.fenterex.content.themes.ThemesHelper.setLinkTextColor(style.getLinkColor(), this);
    }

    final void setClickableFromBinding(boolean clickable) {
        setClickableInternal(clickable);
    }
}
