/*
 * Turns links and hashtags in its text into clickable spans, rebuilding lazily. setText, text-size
 * changes and a change to the linkify switch only store state and mark the text dirty with a
 * layout request; the next onMeasure re-sets the stored text as a spannable and adds link and
 * hashtag spans when linkifying is on. Touches on spannable text go to a web link movement method.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenterex.content.themes.ThemesHelper;
import com.fenterex.util.BindingHelpers;

import jalbetro.runtime.guard.StyleLock;

import kik.core.themes.items.IStyle;
import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.util.CleanLinkify;
import lynx.remix.util.KikApiLinks;
import lynx.remix.util.Patterns;
import lynx.remix.util.WebLinkMovementMethod;

import rx.Observable;

public class LinkifiedTextView extends RobotoTextView {
	/**
	 * Raw text as last given to setText, re-applied on each rebuild.
	 */
	private CharSequence text;
	/**
	 * Set by invalidateRendering and cleared by updateText, so the rebuild runs once per change.
	 */
	private boolean textDirty;
	private boolean linkifyEnabled = true;

	@BindingAdapter("app:shouldLinkify")
	public static void bindShouldLinkify(LinkifiedTextView textView, Observable<Boolean> observable) {
		// Binds the shouldLinkify attribute to setShouldLinkify.
		BindingHelpers.bindViewProperty(R.attr.should_linkify, textView::setShouldLinkify, textView, observable, false);
	}

	public LinkifiedTextView(Context context) {
		this(context, null);
	}

	public LinkifiedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinkifiedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void addStyleToView(@NonNull IStyle style) {
		// While the style lock is held, the incoming style, link colour included, is ignored.
		if (!StyleLock.isLocked()) {
			super.addStyleToView(style);
			ThemesHelper.setLinkTextColor(style.getLinkColor(), this);
		}
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		invalidateRendering();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Non-spannable text gets no touch handling and the event is reported as not consumed.
		if(getText() instanceof Spannable)
		{
			return WebLinkMovementMethod.getInstance().onTouchEvent(this, (Spannable)getText(), event);
		}
		return false;
	}

	@Override
	public void setText(final CharSequence text, final BufferType type) {
		super.setText(text, type);
		this.text = text;
		this.invalidateRendering();
	}

	/**
	 * Calls super.setText rather than this class's setText, which would store the text again and
	 * set the dirty flag back, causing another rebuild on every measure.
	 */
	public void updateText() {
		textDirty = false;
		// Null or empty text is cleared without adding any spans.
		if (StringUtils.isNullOrEmpty(text)) {
			super.setText(null, BufferType.SPANNABLE);
			return;
		}
		super.setText(text, BufferType.SPANNABLE);
		if(text.length() > 0 && linkifyEnabled)
		{
			// API links are matched first and open through onLinkClicked; hashtags are then
			// matched and go to onHashtagClicked.
			CleanLinkify.addLinks(this, KikApiLinks.getApiLinkPattern(), KikApiLinks.getLinkSchemes(), 31,
					(address, url) -> onLinkClicked(url));
			CleanLinkify.addLinks(this, Patterns.HASHTAGS, new String[]{""},
					31,
					(address, url) -> onHashtagClicked(url));
		}
	}

	public void setShouldLinkify(boolean value)
	{
		// Setting the current value again does nothing, avoiding a needless relayout.
		if(value != linkifyEnabled)
		{
			linkifyEnabled = value;
			invalidateRendering();
		}
	}

	protected void invalidateRendering()
	{
		textDirty = true;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The text is rebuilt before measuring so the measured size reflects the final spanned
		// text.
		if(textDirty)
			updateText();

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
