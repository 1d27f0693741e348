/*
 * Shows a small circle that holds either an emoji image for an EmojiStatus or a default image, and
 * swaps between the two as statuses arrive. Construction inflates the layout, reads a size style
 * and an animation switch from XML attributes, and may resize both images. After that,
 * setEmojiStatus picks which image is visible; it is called directly or through the data-binding
 * adapter. The state shared across calls is the initialized flag and the two optional Animation
 * fields. The animations exist only when the attribute enables them, and the first emoji ever
 * shown skips its scale-in.
 */
package lynx.remix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.cache.EmojiStatusAssetLoader;
import com.fenterex.util.BindingHelpers;

import kik.core.chat.profile.EmojiStatus;

import lynx.remix.R;
import lynx.remix.util.ViewUtils;

import rx.Observable;

public class EmojiStatusCircleView extends FrameLayout {

    private ImageView emojiImageView;
    private ImageView defaultImageView;

    /**
     * Both animations stay null unless the animation attribute is true. Every use checks for null,
     * so a null here simply means no animation.
     */
    private Animation scaleInAnimation = null;
    private Animation fadeInAnimation = null;

    /**
     * Becomes true the first time an emoji is shown. That first emoji appears without the
     * scale-in, and only later changes animate.
     */
    private boolean initialized = false;

    /**
     * Hands the view, its setEmojiStatus as the setter and the status observable to
     * BindingHelpers.bindViewProperty, keyed by R.attr.emojiDrawable.
     */
    @BindingAdapter("emojiStatus")
    public static void bindEmojiDrawable(EmojiStatusCircleView view, Observable<EmojiStatus> emojiDrawableObs) {
        BindingHelpers.bindViewProperty(R.attr.emojiDrawable, view::setEmojiStatus, view, emojiDrawableObs);
    }

    /**
     * This constructor runs initView without attributes, so the inflated layout keeps its sizes
     * and animations stay off. setEmojiStatus and applySizeStyle need initView to have run.
     */
    public EmojiStatusCircleView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Like the other constructors, runs initView right after super, so the child image views exist
     * before any status is set.
     */
    public EmojiStatusCircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmojiStatusCircleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmojiStatusCircleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated into this FrameLayout itself, and the two findViewById lookups
        // depend on it holding emoji_image and default_image.
        inflate(getContext(), R.layout.emoji_status_circle, this);
        emojiImageView = (ImageView) findViewById(R.id.emoji_image);
        defaultImageView = (ImageView) findViewById(R.id.default_image);

        // styleable indices: 1 = size style, 2 = animation enabled
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EmojiStatusCircleView);
        // The defaults of -1 and false mean a view with no attributes keeps the layout's own sizes
        // and builds no animations.
        final int sizeFlag = styledAttributes.getInt(1, -1);
        final boolean animationEnabled = styledAttributes.getBoolean(2, false);
        styledAttributes.recycle();

        if(animationEnabled) {
            // Grows from nothing to full size around the view's centre (pivot 0.5 of its own width
            // and height) over 200 ms.
            scaleInAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleInAnimation.setDuration(200L);

            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(150L);
        }

        // Must run after the image views are found, since it writes their layout params.
        applySizeStyle(sizeFlag);
    }

    public void setEmojiStatus(final EmojiStatus emojiStatus) {
        if (emojiStatus != null && emojiStatus.hasEmojiSet()) {
            emojiImageView.setImageResource(EmojiStatusAssetLoader.emojiResourceForEmojiStatus(emojiStatus));

            // Visibility is only touched when the emoji image was hidden. A change from one emoji
            // to another leaves both images as they are and just swaps the resource.
            if(emojiImageView.getVisibility() != View.VISIBLE) {
                ViewUtils.setVisibility(emojiImageView, View.VISIBLE);
                ViewUtils.setVisibility(defaultImageView, View.GONE);
            }

            if(!initialized) {
                initialized = true;
            }
            else if(scaleInAnimation != null) {
                emojiImageView.startAnimation(scaleInAnimation);
            }
        }
        else {
            // A null status and a status without an emoji both fall back to the default image.
            // When animations are on, that image fades in on every such call.
            ViewUtils.setVisibility(emojiImageView, View.GONE);
            ViewUtils.setVisibility(defaultImageView, View.VISIBLE);

            if(fadeInAnimation != null) {
                defaultImageView.startAnimation(fadeInAnimation);
            }
        }
    }

    /**
     * Example: flag 2 gives a 24 dp default image and a 32 dp emoji. Flags 0 and 1 give the
     * default image zero size and the emoji 12 or 20 dp. Any other value, including the -1
     * default, changes nothing.
     */
    private void applySizeStyle(int sizeFlag) {
        switch (sizeFlag) {
            case 0:
                setImageSizes(0, 0, 12, 12);
                break;

            case 1:
                setImageSizes(0, 0, 20, 20);
                break;

            case 2:
                setImageSizes(24, 24, 32, 32);
                break;
            default:
                // no-op
        }
    }

    /**
     * Sizes are given in dp and turned into pixels with the view's resources. They are written
     * straight into each image's existing layout params, so both images must already have params
     * from the inflated layout.
     */
    private void setImageSizes(int defHeightDP, int defWidthDP, int emojiHeightDP, int emojiWidthDP) {
        emojiImageView.getLayoutParams().height = ViewUtils.dipToPixels(emojiHeightDP, getResources());
        emojiImageView.getLayoutParams().width = ViewUtils.dipToPixels(emojiWidthDP, getResources());

        defaultImageView.getLayoutParams().height = ViewUtils.dipToPixels(defHeightDP, getResources());
        defaultImageView.getLayoutParams().width = ViewUtils.dipToPixels(defWidthDP, getResources());
    }
}
