/*
 * Static helpers that change Android views (enabled, visible, pressed, clickable or alpha state,
 * padding, margins, layout size, text styling and backgrounds), most of them ignoring null
 * arguments rather than failing. Vertical expand and collapse run through ValueAnimators that
 * share one height listener, which writes each animated value into the view's layout params.
 * generateOpenButtonParams picks a URL, label and icon from a content message and wraps them in
 * OpenButtonContent. Nested types hold text shadow settings, debounce clicks by elapsed time, and
 * edit one view's margins in a fluent chain.
 */
package lynx.remix.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.AnimatorRes;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenterex.cards.web.UrlTools;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.util.AnimatorListenerTerse;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.util.ImageAccessor;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class ViewUtils {
	/**
	 * Content URIs equal to this string are skipped when generateOpenButtonParams chooses the URL
	 * to open.
	 */
	public static String UNSUPPORTED_CARDS_URL = "http://cdn.example/cards/unsupported.html";

	/**
	 * Setting a background resource can replace the view's padding with the drawable's own
	 * padding. The four paddings are saved first and restored afterwards. A null field or a
	 * negative resource id does nothing.
	 */
	public static void setBackground9PatchResourceKeepPadding(EditText editText, int drawableResourceId) {
		if(editText != null && drawableResourceId >= 0) {
			int bottom = editText.getPaddingBottom();
			int top = editText.getPaddingTop();
			int right = editText.getPaddingRight();
			int left = editText.getPaddingLeft();
			editText.setBackgroundResource(drawableResourceId);
			editText.setPadding(left,  top,  right,  bottom);
		}
	}

	/**
	 * If the view has no height yet, or the drawable is null, the drawable uses its intrinsic
	 * bounds (null clears the right drawable). Otherwise it becomes a square as tall as the
	 * content area, e.g. height 48 with top and bottom padding 8 gives 32x32.
	 */
	public static void setEditTextRightSquareDrawable(EditText view, Drawable drawable) {
		if(view == null) {
			return;
		}
		if(view.getHeight() <= 0 || drawable == null) {
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable , null);
		} else {
			int length = view.getHeight() - view.getPaddingBottom() - view.getPaddingTop();
			drawable.setBounds(0, 0, length, length);
			view.setCompoundDrawables(null, null, drawable, null);
		}
	}

	public static void setDisabled(View... views) {
		for(View v : views) {
			if (v != null) {
				v.setEnabled(false);
			}
		}
	}

	public static void setEnabled(View... views) {
		for(View v : views) {
			if (v != null) {
				v.setEnabled(true);
			}
		}
	}

	public static void setVisibility(View view, int visibility) {
		if(view == null) {
			return;
		}

		view.setVisibility(visibility);
	}

	/**
	 * setFilters replaces any filters already on the field with the single phone-number filter.
	 * The view must not be null.
	 */
	public static void setupAutoFormattingPhoneTextField(final EditText view) {
		view.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		view.setFilters( new InputFilter[] {
				new TelephonyUtils.PhoneNumberInputFilter()
		} );
	}

	/**
	 * Sends a synthetic ACTION_CANCEL at (0,0) so the view drops any press or gesture in progress.
	 * Before Gingerbread it does nothing.
	 */
	public static void cancelViewTouch(final View v) {

		if(v == null) {
			return;
		}

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			//dispatch fake cancel event to the view
			final MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
			v.dispatchTouchEvent(event);
			// The event was taken from the pool by obtain, so it is handed back once it has been
			// dispatched.
			event.recycle();
		}
	}

	/**
	 * Returns true only if at least one non-null view has a view animation that has started and
	 * not yet ended. A null array or null entries give false. Property animators are not seen by
	 * this check.
	 */
	public static boolean isAnimating(View... view) {
		if(view == null) {
			return false;
		}

		for(View v : view) {
			if(v != null) {
				if(v.getAnimation() != null) {
					if(v.getAnimation().hasStarted()) {
						if(!v.getAnimation().hasEnded()) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	public static void setVisible(View... views) {
		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setVisibility(View.VISIBLE);
			}
		}

	}
	public static void setGone(View... views) {
		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setVisibility(View.GONE);
			}
		}

	}

	public static void setAlphas(float alpha ,View... views) {

		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setAlpha(alpha);
			}
		}

	}

	/**
	 * Clears the pressed state before hiding, so no pressed state remains on the hidden view.
	 */
	public static void setInvisibleAndCancelClicks(View... views) {
		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setPressed(false);
				v.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * Takes effect only when the view's layout params carry margins; see MarginEditor.
	 */
	public static void setViewTopMargin(View view, int top) {
		new MarginEditor(view).setTop(top);
	}

	public static MarginEditor editMargins(View view) {
		return new MarginEditor(view);
	}

	public static void setGoneAndCancelClicks(View... views) {
		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setPressed(false);
				v.setVisibility(View.GONE);
			}
		}
	}

	public static void setSelectedAndUnclickable(View... views) {
		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setSelected(true);
				v.setClickable(false);
			}
		}
	}

	/**
	 * The pressed state is cleared only when clickability is turned off.
	 */
	public static void setClickableAndCancelClicks(boolean clickable, View... views) {
		if(views == null) {
			return;
		}

		for(View v : views) {
			if(v != null) {
				v.setClickable(clickable);

				if(!clickable) {
					v.setPressed(false);
				}
			}
		}
	}

	public static boolean isVisible(View view) {
		if(view == null) {
			return false;
		}

		return view.getVisibility() == View.VISIBLE;
	}

	/**
	 * A null view gives false here and also in isVisible.
	 */
	public static boolean isGoneOrInvisible(View view) {
		if (view == null) {
			return false;
		}

		return view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE;
	}

	/**
	 * Returns null if any argument is null or no acceptable URL is found. The URL comes from the
	 * message's Android content URIs in their sorted order. The label may come from the first
	 * external content URI, and the icon depends on the URL's scheme.
	 */
	public static OpenButtonContent generateOpenButtonParams(ContentMessage contentMessage, Context context, String baseUrl) {
		if(context == null || contentMessage == null || baseUrl == null) {
			return null;
		}

		String openUrl = null;
		Bitmap iconBitmap = null;
		String openAppText = null;
		ContentUri currentContentUri = null;


		//Check if the contentMessage has a valid android url set
		for (String url : contentMessage.getSortedContentUris("android")) {
			// Takes the first candidate that passes three checks: it is not the base URL (compared
			// with fragments removed and case ignored), DeviceUtils.canSystemHandleUri accepts it,
			// and it is not the unsupported-cards URL.
			if(UrlTools.removeFragment(baseUrl).equalsIgnoreCase(UrlTools.removeFragment(url))) {
				continue;
			}

			if(!DeviceUtils.canSystemHandleUri(context, url)) {
				continue;
			}

			if(UNSUPPORTED_CARDS_URL.equals(url)) {
				continue;
			}
			openUrl = url;
			break;
		}

		// This runs independently of the chosen URL. The first non-null content URI with no type,
		// and with no platform or an android or cards platform, supplies the byline and is
		// returned in the result, even when its byline is null.
		for(ContentUri contentUri : contentMessage.getContentUris()) {
			if(contentUri != null) {

				//Only look at external urls
				if(contentUri.getType() != null) {
					continue;
				}

				//Check for a url without any platform set or with the android or cards platform
				if((contentUri.getPlatform() == null || contentUri.getPlatform().equals("android") || contentUri.getPlatform().equals("cards"))) {
					currentContentUri = contentUri;
					openAppText = contentUri.getByline();
					break;
				}
			}
		}

		// The label depends on the scheme. http and https keep the byline and fall back to the
		// open-app string. market links use the download string and the Play Store icon. Any other
		// scheme uses the open-in string, overriding any byline.
		if(openUrl != null) {
			if(openUrl.startsWith("http://") || openUrl.startsWith("https://")) {
				if(openAppText == null) {
					openAppText = context.getString(R.string.title_open_app, ContentMessageUtils.getAppName(contentMessage));
				}
			}
			else if(openUrl.startsWith("market://")) {
				openAppText = context.getString(R.string.title_download_app, ContentMessageUtils.getAppName(contentMessage));
				iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_store_icon);
			}
			else {
				openAppText = context.getString(R.string.title_open_in, ContentMessageUtils.getAppName(contentMessage));
			}
		}
		else {
			// With no acceptable URL there is no button.
			return null;
		}

		//load icon for the contentUri
		if(iconBitmap == null) {
			// Unless the market icon was already set, tries the message's icon image, then falls
			// back to the bundled default web icon.
			KikImage image = contentMessage.getImage("icon");
			iconBitmap = decodeBitmapFromImage(image);

			if(iconBitmap == null) {
				iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_web_icon);
			}
		}

		return new OpenButtonContent(openUrl, openAppText, iconBitmap, currentContentUri);
	}

	/**
	 * Returns null for a null image, missing bytes, undecodable data, or an OutOfMemoryError while
	 * decoding, so callers can use a default instead.
	 */
	private static Bitmap decodeBitmapFromImage(KikImage image) {
		if(image == null) {
			return null;
		}

		byte[] data = ImageAccessor.inst().getBytesFromImage(image);

		if(data != null) {
			try {
				return BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (final OutOfMemoryError e) {
				return null;
			}
		}

		return null;
	}

	/**
	 * Ignores null views and alphas outside 0..1. Before Honeycomb, View.setAlpha does not exist,
	 * so a zero-length AlphaAnimation with fill-after holds the alpha instead.
	 */
	public static void setAlphaSafe(View view, float alpha) {
		if(view == null) {
			return;
		}
		if(alpha < 0.0f || alpha > 1.0f) {
			return;
		}
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
			animation.setDuration(0);
			animation.setFillAfter(true);
			view.startAnimation(animation);
		} else {
			view.setAlpha(alpha);
		}

	}

	/**
	 * Multiplies by screen density and truncates toward zero, e.g. 10 dip at density 1.5 gives 15,
	 * and 3 dip gives 4 (4.5 truncated). A density of 0 is treated as 1.
	 */
	public static int dipToPixels(int dip, Resources resources) {
		float density = resources.getDisplayMetrics().density;

		if (density == 0) {
			density = 1;
		}
		float intermediate = (dip * density);

		return (int) (intermediate);
	}

	/**
	 * Adds to the current padding rather than replacing it, converting each dip value with the
	 * application class's dipToPixels first.
	 */
	public static void addPaddingDip(View view, int left, int top, int right, int bottom) {
		addPaddingPx(view, KikApplication.dipToPixels(left),
				KikApplication.dipToPixels(top),
				KikApplication.dipToPixels(right),
				KikApplication.dipToPixels(bottom));
	}

	/**
	 * Each side becomes its current padding plus the given amount, so negative values shrink it.
	 */
	public static void addPaddingPx(View view, int left, int top, int right, int bottom) {
		if(view == null) {
			return;
		}
		setPaddingPx(view, view.getPaddingLeft() + left,
				view.getPaddingTop() + top,
					view.getPaddingRight() + right,
					view.getPaddingBottom() + bottom);
	}

	public static void setPaddingDip(View view, int left, int top, int right, int bottom) {
		setPaddingPx(view, KikApplication.dipToPixels(left),
				KikApplication.dipToPixels(top),
				KikApplication.dipToPixels(right),
				KikApplication.dipToPixels(bottom));
	}

	public static void setPaddingPx(View view, int left, int top, int right, int bottom) {
		if(view == null) {
			return;
		}
		view.setPadding(left, top, right, bottom);
	}

	/**
	 * Toggles only the underline bit and leaves the other paint flags as they were.
	 */
	public static void setTextViewUnderLined(TextView view, boolean isUnderlined) {
		if(view == null) {
			return;
		}
		if(isUnderlined) {
			view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		} else {
			view.setPaintFlags(view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
		}
	}
	/** Retrieves TextView text, converts it to upper case and sets it back to the TextView. */
	public static void toUpper(TextView view) {
		if(view == null) {
			return;
		}
		CharSequence text = view.getText();
		if(text != null) {
			// toUpperCase uses the default locale. Any spans in the text are lost because the text
			// passes through a plain String.
			view.setText(text.toString().toUpperCase());
		}
	}

	/**
	 * Immutable set of arguments for TextView.setShadowLayer, read by setShadow.
	 */
	public static class TextShadowDescription {
		final float shadowRadius;
		final float shadowOffsetX;
		final float shadowOffsetY;
		final int shadowColor;

		public TextShadowDescription (float shadowRadius, float shadowOffsetX, float shadowOffsetY, int shadowColor) {
			this.shadowColor = shadowColor;
			this.shadowRadius = shadowRadius;
			this.shadowOffsetX = shadowOffsetX;
			this.shadowOffsetY = shadowOffsetY;
		}
	}

	public static void setShadow(TextView view, TextShadowDescription description) {
		if(view == null || description == null) {
			return;
		}
		view.setShadowLayer(description.shadowRadius, description.shadowOffsetX, description.shadowOffsetY, description.shadowColor);
	}

	/**
	 * Keeps the RGB of the default text color and replaces its alpha, clamped to 0..255, e.g. 300
	 * becomes 255. A single color is set, so per-state colors such as pressed or disabled are
	 * replaced.
	 */
	public static void setTextOpacity(TextView textView, int alpha) {
		if(textView == null) {
			return;
		}
		if(alpha < 0) {
			alpha = 0;
		} else if(alpha > 255) {
			alpha = 255;
		}
		ColorStateList colorStateList = textView.getTextColors();
		if(colorStateList != null) {
			int color = colorStateList.getDefaultColor();
			textView.setTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
		}
	}

	/**
	 * Same as setTextOpacity, but applied to the link color list.
	 */
	public static void setLinkTextOpacity(TextView textView, int alpha) {
		if(textView == null) {
			return;
		}
		if(alpha < 0) {
			alpha = 0;
		} else if(alpha > 255) {
			alpha = 255;
		}
		ColorStateList colorStateList = textView.getLinkTextColors();
		if(colorStateList != null) {
			int color = colorStateList.getDefaultColor();
			textView.setLinkTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
		}
	}

	/**
	 * Does nothing if the view has no layout params yet.
	 */
	public static void setLayoutWidth(View view, int width) {
		if(view == null) {
			return;
		}

		ViewGroup.LayoutParams params = view.getLayoutParams();
		if(params == null) {
			return;
		}
		params.width = width;
		view.setLayoutParams(params);
	}

	public static void setLayoutHeight(View view, int height) {
		if(view == null) {
			return;
		}

		ViewGroup.LayoutParams params = view.getLayoutParams();
		if(params == null) {
			return;
		}
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * The offset is measured inside the posted runnable, so it reads the layout as it is after the
	 * delay. It is the distance from the visible bottom to the last child's bottom plus bottom
	 * padding, e.g. bottom 1200, padding 20, scrollY 400, height 600 gives 220. The focus line, if
	 * given, is focused after the scroll starts.
	 */
	public static void scrollToBottom(final ScrollView scrollView, long delayedMillis, final EditText focusLine) {
		if(scrollView == null) {
			return;
		}

		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
				int scrollY = scrollView.getScrollY();
				int height = scrollView.getHeight();
				int offset = bottom + scrollView.getPaddingBottom() - (scrollY + height);

				scrollView.smoothScrollBy(0, offset);

				if(focusLine != null) {
					focusLine.requestFocus();
				}
			}
		}, delayedMillis );
	}

	public static void scrollToBottom(final ScrollView scrollView, long delayedMillis) {
		scrollToBottom(scrollView, delayedMillis, null);
	}

	/**
	 * Blurs the bitmap, scales and crops it to the view's size, and layers it at alpha 90 of 255
	 * over the current background. Returns false if an argument is null or any bitmap step yields
	 * null.
	 */
	public static boolean applyBlurOverlayToView(View view, Bitmap blurrableBitmap) {
		if (blurrableBitmap == null || view == null) {
			return false;
		}

		Bitmap blurredBitmap = BitmapUtils.createBlurredBitmap(blurrableBitmap);

		if (blurredBitmap == null) {
			return false;
		}

		int scaledWidth = view.getWidth();
		int scaledHeight = view.getHeight();

		// A zero width or height means the view is not laid out yet, so the size is capped
		// instead, e.g. a 200x80 blur gives a 50x10 thumbnail.
		final int intrinsicThumbnailWidth = scaledWidth == 0 ? Math.min(blurredBitmap.getWidth(), 50) : scaledWidth;
		final int intrinsicThumbnailHeight = scaledHeight == 0 ? Math.min(blurredBitmap.getHeight(), 10) : scaledHeight;

		// OPTIONS_RECYCLE_INPUT lets the call recycle the blurred intermediate. The caller's own
		// bitmap is not passed here.
		Bitmap scaledBitmap = ThumbnailUtils.extractThumbnail(blurredBitmap, intrinsicThumbnailWidth, intrinsicThumbnailHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

		if (scaledBitmap == null) {
			return false;
		}

		BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), scaledBitmap);
		bitmapDrawable.setAlpha(90);
		Drawable background = view.getBackground();
		// The old background stays as the bottom layer, so each call stacks another overlay on
		// top.
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { background, bitmapDrawable });

		view.setBackgroundDrawable(layerDrawable);

		return true;
	}

	/**
	 * Uses 300 ms and no start delay.
	 */
	public static void showViewByExpandingVertically(View view, int heightToExpand, ValueAnimator.AnimatorUpdateListener animatorUpdateListener,
													 Animator.AnimatorListener animatorListener) {
		showViewByExpandingVertically(view, heightToExpand, animatorUpdateListener, animatorListener, 300, 0);
	}

	/**
	 * Sets the layout height to 0 and measures the view with unspecified specs. It then posts the
	 * animator, which grows from that measured height to heightToExpand after the pending layout
	 * pass. The view must already have layout params.
	 */
	public static void showViewByExpandingVertically(final View view, final int heightToExpand, final ValueAnimator.AnimatorUpdateListener animatorUpdateListener,
													 final Animator.AnimatorListener animatorListener, final long duration, final long delay) {
		if (view == null) {
			return;
		}

		view.getLayoutParams().height = 0;
		view.requestLayout();

		view.measure(0, 0);
		view.post(() -> getExpandAnimator(view, heightToExpand, animatorUpdateListener, animatorListener, duration, delay).start());
	}

	public static Animator getExpandAnimator(final View view, final int heightToExpand, final ValueAnimator.AnimatorUpdateListener animatorUpdateListener,
											 final Animator.AnimatorListener animatorListener, final long duration, final long delay) {
		if(view == null) {
			return null;
		}

		// Starts from the measured height, not the layout height. The returned animator is not
		// started.
		final ValueAnimator expand = ValueAnimator.ofInt(view.getMeasuredHeight(), heightToExpand);
		expand.addUpdateListener(getHeightUpdateListener(view, animatorUpdateListener));
		if (animatorListener != null) {
			expand.addListener(animatorListener);
		}
		expand.setStartDelay(delay);
		expand.setDuration(duration);

		return expand;
	}

	public static void hideViewByCollapsingVertically(final View view, AnimatorListenerAdapter listener) {
		hideViewByCollapsingVertically(view, listener, 300);
	}

	/**
	 * After the collapse to 0, the view is made GONE with its pressed state cleared, so it leaves
	 * the layout.
	 */
	public static void hideViewByCollapsingVertically(final View view, AnimatorListenerAdapter listener, final long duration) {
		if(view == null) {
			return;
		}

		final ValueAnimator collapse = getCollapseAnimator(view, 0, listener, duration);

		if (collapse == null) {
			return;
		}
		// Added after the caller's listener, so the caller's onAnimationEnd runs before the view
		// is made GONE.
		collapse.addListener(new AnimatorListenerTerse() {
			@Override
			public void onAnimationEnd(Animator animation) {
				setGoneAndCancelClicks(view);
			}
		});
		collapse.start();
	}

	public static ValueAnimator getCollapseAnimator(final View view, int collapsedHeight, AnimatorListenerAdapter listener, final long duration) {
		return getCollapseAnimator(view, collapsedHeight, null, listener, duration);
	}

	/**
	 * Decelerates from the current measured height to collapsedHeight. Returns null for a null
	 * view and leaves starting the animation to the caller.
	 */
	public static ValueAnimator getCollapseAnimator(final View view, int collapsedHeight, ValueAnimator.AnimatorUpdateListener updateListener, Animator.AnimatorListener listener, final long duration) {
		if(view == null) {
			return null;
		}

		final ValueAnimator collapse = ValueAnimator.ofInt(view.getMeasuredHeight(), collapsedHeight);
		collapse.addUpdateListener(getHeightUpdateListener(view, updateListener));
		if (listener != null) {
			collapse.addListener(listener);
		}
		collapse.setInterpolator(new DecelerateInterpolator());
		collapse.setDuration(duration);

		return collapse;
	}

	/**
	 * Reads the layout params once, when the listener is built, so the view must have
	 * MarginLayoutParams at that point. On each frame it writes the animated Integer (as from
	 * ValueAnimator.ofInt) into their height, reapplies them, requests layout, then calls the
	 * extra listener.
	 */
	public static ValueAnimator.AnimatorUpdateListener getHeightUpdateListener(View view, ValueAnimator.AnimatorUpdateListener additionalAnimationUpdateListener) {

		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		return (ValueAnimator animation) -> {
			params.height = (Integer) animation.getAnimatedValue();
			view.setLayoutParams(params);
			view.requestLayout();

			if (additionalAnimationUpdateListener != null) {
				additionalAnimationUpdateListener.onAnimationUpdate(animation);
			}
		};

	}

	public static void setTextColor(int textColor, TextView... views) {
		for(TextView view : views) {
			if(view != null) {
				view.setTextColor(textColor);
			}
		}
	}

	public static void setText(CharSequence cs, TextView view) {
		if(view != null) {
			view.setText(cs);
		}
	}

	/**
	 * Cancels view animations only; property animators keep running.
	 */
	public static void cancelAnimation(View... view) {
		if(view == null) {
			return;
		}

		for(View v : view) {
			if(v != null && v.getAnimation() != null) {
				v.getAnimation().cancel();
			}
		}
	}

	/**
	 * Any other drawable type is reported through LogUtils.throwOrSilent and not recolored.
	 */
	public static void setGradientDrawableColor(Drawable drawable, int color) {
		if (drawable instanceof GradientDrawable) {
			((GradientDrawable) drawable).setColor(color);
		} else {
			LogUtils.throwOrSilent(new Throwable("Trying to set gradient drawable color on a non-gradient drawable"));
		}
	}

	/**
	 * Parses the view's text as html and sets a link movement method so that
	 * clickable spans in it respond to clicks.
	 *
	 * @param view the text view to convert
	 */
	public static void asHtml(TextView view) {
		// The text is converted to a plain String first, so any existing spans are dropped before
		// the HTML is parsed.
		if(view == null) {
			return;
		}
		view.setText(Html.fromHtml(view.getText().toString()));
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Result of generateOpenButtonParams: the target URL, the button label, the icon, and the
	 * content URI that supplied the byline, which may be null.
	 */
	public static class OpenButtonContent {

		private ContentUri contentUri;
		private String openUrl;
		private String openAppText;
		private Bitmap openIconBitmap;

		public OpenButtonContent(String openUrl, String openAppText, Bitmap openIconBitmap, ContentUri contentUri) {
			this.openUrl = openUrl;
			this.openAppText = openAppText;
			this.openIconBitmap = openIconBitmap;
			this.contentUri = contentUri;
		}

		public ContentUri getContentUri() {
			return contentUri;
		}

		public String getOpenUrl() {
			return openUrl;
		}

		public void setOpenUrl(String openUrl) {
			this.openUrl = openUrl;
		}

		public Bitmap getOpenIconBitmap() {
			return openIconBitmap;
		}

		public void setOpenIconBitmap(Bitmap openIconBitmap) {
			this.openIconBitmap = openIconBitmap;
		}

		public String getOpenAppText() {
			return openAppText;
		}

		public void setOpenAppText(String openAppText) {
			this.openAppText = openAppText;
		}

	}

	/**
	 * Sets the inner child's height to 0; see setFooterViewHeight for the layout it expects.
	 */
	public static void hideFooterView(View view) {
		setFooterViewHeight(view, 0);
	}

	/**
	 * Also sets all four margins of the root's first child to 0 when the view is a ViewGroup.
	 */
	public static void hideFooterViewAndMargins(View view) {
		final int zero = 0;
		hideFooterView(view);

		if (view != null && view instanceof ViewGroup) {
			final ViewGroup rootView = (ViewGroup) view;
			final View roundLineView = rootView.getChildAt(0);

			editMargins(roundLineView)
					.setBottom(zero)
					.setTop(zero)
					.setLeft(zero)
					.setRight(zero);
		}
	}

	public static void setFooterViewHeightAndMargins(View view, int footerHeight, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		setFooterViewHeight(view, footerHeight);

		if (view != null && view instanceof ViewGroup) {
			final ViewGroup rootView = (ViewGroup) view;
			final View roundLineView = rootView.getChildAt(0);

			editMargins(roundLineView)
					.setLeft(leftMargin)
					.setRight(rightMargin)
					.setTop(topMargin)
					.setBottom(bottomMargin);
		}
	}

	/**
	 * Expects a root ViewGroup with exactly one child that is itself a ViewGroup, and sets that
	 * child's layout height. Any other shape is reported through LogUtils.throwOrLog and left as
	 * it is. Null views and views that are not ViewGroups are ignored without a report.
	 */
	public static void setFooterViewHeight(View view, int footerHeight) {
		if (view != null && view instanceof ViewGroup) {
			final ViewGroup rootView = (ViewGroup) view;

			if (rootView.getChildCount() != 1) {
				LogUtils.throwOrLog(new Throwable("To hide or show a footer view it needs to have a single viewGroup child below the root view. Read the docs for this method"));
				return;
			}

			View childView = rootView.getChildAt(0);

			if (!(childView instanceof ViewGroup)) {
				LogUtils.throwOrLog(new Throwable("Child of footer view root is not a ViewGroup!"));
				return;
			}

			setLayoutHeight(childView, footerHeight);
		}
	}

	/**
	 * From Jelly Bean on, sets the fullscreen system UI flag on the decor view, which replaces any
	 * other system UI flags set there. Older versions set the window's fullscreen flag.
	 */
	public static void hideStatusBar(Activity activity) {
		if (activity == null) {
			return;
		}

		if (DeviceVersion.atLeast(Build.VERSION_CODES.JELLY_BEAN)) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		} else {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Skipped when the application reports low memory, which leaves the view without the state
	 * animator. The view must not be null.
	 */
	public static void safeSetStateListAnimator(final View v, @AnimatorRes int animatorResId) {
		if (!KikApplication.isLowMemory()) {
			v.setStateListAnimator(AnimatorInflater.loadStateListAnimator(v.getContext(), animatorResId));
		}
	}

	/**
	 * Checks max before min, so when min is greater than max, any value above max returns max,
	 * e.g. clamp(5, 10, 3) gives 3.
	 */
	public static int clamp(int value, int min, int max) {
		if (value > max) { return max; }
		if (value < min) { return min; }

		return value;
	}

	/**
	 * Passes a click on to onDebouncedClick at most once per interval (1000 ms by default). Time
	 * is measured with elapsedRealtime, so wall-clock changes do not affect it.
	 */
	public abstract static class DebouncedClickListener implements View.OnClickListener {

		private final int debounceIntervalMs;

		private long lastClickTime = 0;

		public DebouncedClickListener() {
			this(1000);
		}

		public DebouncedClickListener(int debounceIntervalMs) {
			this.debounceIntervalMs = debounceIntervalMs;
		}

		@Override
		public final void onClick(View v) {
			long now = SystemClock.elapsedRealtime();
			// The comparison is strict, so a click exactly one interval later is dropped.
			// lastClickTime moves only on an accepted click, so ignored clicks do not extend the
			// window. The first click passes once uptime exceeds the interval.
			if (now - lastClickTime > debounceIntervalMs) {
				lastClickTime = now;

				onDebouncedClick();
			}
		}

		public abstract void onDebouncedClick();
	}

	/**
	 * Each setter does nothing when the view is null or its params lack margins. Otherwise it
	 * reapplies the params so the change takes effect in layout, then returns this for chaining.
	 */
	public static class MarginEditor {
		private final View view;

		/**
		 * Instances are created only through editMargins and setViewTopMargin.
		 */
		private MarginEditor (View view) {
			this.view = view;
		}

		public MarginEditor setTop(int top) {
			if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				layoutParams.topMargin = top;
				view.setLayoutParams(layoutParams);
			}

			return this;
		}

		public MarginEditor setBottom(int bottom) {
			if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				layoutParams.bottomMargin = bottom;
				view.setLayoutParams(layoutParams);
			}

			return this;
		}

		public MarginEditor setLeft(int left) {
			if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				layoutParams.leftMargin = left;
				view.setLayoutParams(layoutParams);
			}

			return this;
		}

		public MarginEditor setRight(int right) {
			if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				layoutParams.rightMargin = right;
				view.setLayoutParams(layoutParams);
			}

			return this;
		}
	}
}
