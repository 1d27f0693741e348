/*
 * Adapters that the data binding library calls for layout attributes, mostly tying an rx
 * Observable to one view setter. Most Observable overloads pass an attribute id, a setter lambda,
 * the view and the stream to BindingHelpers, sometimes with an extra fallback value and a clear
 * action. Plain-value overloads call the view directly. Some streams are reshaped first: booleans
 * become visibility constants or alpha, image requesters are fetched at the view's measured size
 * and decoded, and styles are switched into background-image streams. Two BindingConversion
 * methods turn Action0 and Runnable into click listeners.
 */
package com.fenterex.util;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.fenterex.content.themes.IStyleableView;
import com.fenterex.content.themes.ThemesHelper;
import com.fenterex.sdkutils.DeviceVersion;

import java.io.File;

import kik.core.assets.IAssetRepository;
import kik.core.interfaces.IImageRequester;
import kik.core.themes.items.IStyle;
import kik.core.themes.items.Style;

import lynx.remix.MessageTippingStatusLayout;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.IntegerEnum;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.LogUtils;
import lynx.remix.util.StringUtils;
import lynx.remix.widget.ConvoThemeStyleableImageBackground;
import lynx.remix.widget.KinMessageTippingLayout;
import lynx.remix.widget.ViewModelRecyclerAdapter;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Holds only static methods, so there is no shared state between bindings. Which overload runs for
 * an attribute depends on the type of the bound expression, such as Observable<String>,
 * Observable<Integer> or a plain int.
 */
public class BindingAdapters {

    /**
     * Reuses the CharSequence overload by widening each String with an identity map. A null stream
     * is passed on as null instead of being mapped. With requireAll false, a missing
     * hasSkeletonLoadingState arrives as false.
     */
    @BindingAdapter(value = {"android:text", "hasSkeletonLoadingState"}, requireAll = false)
    public static void bindAndroidText(final TextView text, Observable<String> observable, boolean hasSkeletonLoadingState) {

        bindAndroidTextWithCharSequence(text, observable == null ? null : observable.map((str) -> str), hasSkeletonLoadingState);
    }

    @BindingAdapter(value = {"android:text", "hasSkeletonLoadingState"}, requireAll = false)
    public static void bindAndroidTextWithCharSequence(final TextView text, Observable<CharSequence> observable, boolean hasSkeletonLoadingState) {

       // Runs once per emitted text. If hasSkeletonLoadingState is set, the placeholder background
       // is removed before the new text is shown.
       BindingHelpers.bindViewProperty(android.R.attr.text, (str) -> {

           // setBackgroundResource(0) removes the background entirely. Without this step the
           // skeleton block would stay behind the real text.
           if (hasSkeletonLoadingState) {
               // clear any skeleton loading background.
               text.setBackgroundResource(0);
           }

           text.setText(str);
       }, text, observable);
    }
    
    /**
     * Used for Observable<SpannableString>, so styled spans reach setText without first being
     * converted to a plain String.
     */
    @BindingAdapter(value = {"android:text"})
    public static void bindAndroidTexSpannable(final TextView text, Observable<SpannableString> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.text, text::setText, text, observable);
    }

    @BindingAdapter(value = {"android:hint"})
    public static void bindAndroidHint(final EditText text, Observable<String> observable) {

        BindingHelpers.bindViewProperty(android.R.attr.hint, text::setHint, text, observable);
    }

    @BindingAdapter(value = {"android:drawableLeft"})
    public static void bindDrawableLeft(final TextView view, Observable<Integer> observable) {

       // The emitted value is a drawable resource id for the left slot. The top, right and bottom
       // slots are always reset to 0, which clears any drawable set there earlier, and an emitted
       // 0 clears the left drawable too.
       BindingHelpers.bindIntegerViewProperty(android.R.attr.drawableLeft, (drawableRes) -> {
           view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
       }, view, observable);
    }

    @BindingAdapter(value = {"android:imageLevel"})
    public static void bindAndroidImageLevel(final ImageView view, Observable observable) {

       // The view's current drawable must be a LevelListDrawable, or the cast throws. The untyped
       // stream must emit IntegerEnum values, whose intValue becomes the level; a null value
       // selects level 0.
       BindingHelpers.bindViewProperty(android.R.attr.drawable, (value) -> {
           ((LevelListDrawable) view.getDrawable()).setLevel(value == null ? 0 : ((IntegerEnum)value).intValue());
       }, view, observable);
    }

    /**
     * Changing a field on the existing LayoutParams does not by itself trigger a new layout.
     * Calling setLayoutParams afterwards is what makes the view resize. The value goes through the
     * scaled-integer helper, not the plain-integer one.
     */
    @BindingAdapter(value = {"width"})
    public static void bindWidth(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.layout_width, (width) -> {
           final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
           layoutParams.width = width;
           view.setLayoutParams(layoutParams);
       }, view, observable);
    }

    /**
     * Same body as bindWidth, but bound to the standard android:layout_width attribute name
     * instead of the custom "width".
     */
    @BindingAdapter(value = {"android:layout_width"})
    public static void bindLayoutWidth(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.layout_width, (width) -> {
           final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
           layoutParams.width = width;
           view.setLayoutParams(layoutParams);
       }, view, observable);
    }

    /**
     * setMinimumHeight is passed as the setter, so each emitted value replaces the view's minimum
     * height.
     */
    @BindingAdapter(value = {"android:minHeight"})
    public static void bindMinHeight(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.minHeight, view::setMinimumHeight, view, observable);
    }


    /**
     * Writes height on the existing LayoutParams, then re-applies them so the change triggers a
     * layout pass. getLayoutParams must be non-null, so the view needs to be inside a parent.
     */
    @BindingAdapter(value = {"android:layout_height"})
    public static void bindLayoutHeight(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.layout_height, (height) -> {
           final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
           layoutParams.height = height;
           view.setLayoutParams(layoutParams);
       }, view, observable);
    }


    /**
     * Custom "height" counterpart of bindLayoutHeight, with the same body.
     */
    @BindingAdapter(value = {"height"})
    public static void bindHeight(final View view, Observable<Integer> observable) {

        BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.layout_height, (height) -> {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }, view, observable);
    }

    /**
     * All five attributes are required plain ints. They are forwarded in one call so the layout
     * can apply height, margins and padding together rather than one at a time.
     */
    @BindingAdapter(value = {"height", "android:layout_marginTop", "android:layout_marginBottom", "android:paddingTop", "android:paddingBottom"})
    public static void bindKinTippingHeight(final KinMessageTippingLayout view, int height, int marginTop, int marginBottom, int paddingTop, int paddingBottom) {

        view.setHeightParameters(height, marginTop, marginBottom, paddingTop, paddingBottom);
    }


    @BindingAdapter(value = {"android:textColor"})
    public static void bindAndroidTextColor(final TextView view, Observable<Integer> observable) {

       BindingHelpers.bindIntegerViewProperty(android.R.attr.textColor, view::setTextColor, view, observable);
    }

    /**
     * Each emitted float goes straight to setAlpha, where 0 is fully transparent and 1 is opaque.
     */
    @BindingAdapter(value = {"android:alpha"})
    public static void bindAndroidAlphaFloat(final View view, Observable<Float> observable) {

       BindingHelpers.bindFloatViewProperty(android.R.attr.alpha, view::setAlpha, view, observable);
    }

    /**
     * Maps true to 1.0f and false to 0.0f. A null stream is replaced by one that emits only 0.0f,
     * so an unbound expression hides the view through alpha.
     */
    @BindingAdapter(value = {"android:alpha"})
    public static void bindAndroidAlphaBoolean(final View view, Observable<Boolean> observable) {

       BindingHelpers.bindFloatViewProperty(android.R.attr.alpha, view::setAlpha, view, observable == null ? Observable.just(0.0f) : observable.map((value) -> value ? 1.0f : 0.0f));
    }

    /**
     * The int is read as scaled pixels (COMPLEX_UNIT_SP), so 14 means 14sp and follows the user's
     * font-scale setting.
     */
    @BindingAdapter(value = {"android:textSize"})
    public static void bindAndroidTextSize(final TextView view, int value) {

        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    /**
     * Same sp unit as the plain-int overload. Each emitted integer is applied as a text size in
     * sp.
     */
    @BindingAdapter(value = {"android:textSize"})
    public static void bindAndroidTextSize(final TextView view, Observable<Integer> observable) {

       BindingHelpers.bindIntegerViewProperty(android.R.attr.textSize, (size) -> view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size), view, observable);
    }

    /**
     * Emits drawable resource ids for setImageResource. This overload goes through the integer
     * helper, with no fallback value or clear action.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcResourceId(final ImageView view, Observable<Integer> observable) {
       BindingHelpers.bindIntegerViewProperty(android.R.attr.src, view::setImageResource, view, observable);
    }

    /**
     * Passes null as the extra value plus a clear action that empties the image, so the helper has
     * a way to reset the ImageView.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcBitmap(final ImageView view, Observable<Bitmap> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageBitmap, view, observable, null, () -> { view.setImageBitmap(null); });

    }

    /**
     * Emitted Drawables go to setImageDrawable. The clear action empties the view through
     * setImageBitmap(null).
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcDrawable(final ImageView view, Observable<Drawable> observable) {

        BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageDrawable, view, observable, null, () -> { view.setImageBitmap(null); });
    }

    /**
     * Resource-id variant that passes 0 as the extra value, alongside a clear action that sets a
     * null bitmap.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcResource(final ImageView view, Observable<Integer> observable) {
       BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageResource, view, observable, 0, () -> { view.setImageBitmap(null); });
    }

    /**
     * Each IImageRequester is asked for a bitmap at the view's measured width and height. Because
     * the size is read when the requester arrives, the view's layout params must not be
     * WRAP_CONTENT; that case throws at bind time. MATCH_PARENT and fixed sizes pass the check.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcBitmapRequest(final ImageView view, Observable<IImageRequester<Bitmap>> observable) {

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Throws if either dimension is WRAP_CONTENT. A wrap-content view has no fixed size to
        // request, so the fetch size would depend on the image it is waiting for.
        if (layoutParams.width == FrameLayout.LayoutParams.WRAP_CONTENT ||
            layoutParams.height == FrameLayout.LayoutParams.WRAP_CONTENT) {
            throw new IllegalArgumentException("You cannot bind an ImageRequester against an ImageView with height or width set to WRAP_CONTENT. " +
                    "See binding adapter documentation for more details.");
        }
        // flatMap starts a fetch for every requester emitted. Results are moved to the scheduler
        // from AndroidImmediateScheduler.mainThread() before setImageBitmap touches the view.
        BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageBitmap, view,
                observable == null ? null : observable.flatMap((imageRequester) ->
                        imageRequester.fetch(view.getMeasuredWidth(), view.getMeasuredHeight()).observeOn(AndroidImmediateScheduler.mainThread())
                ),
                null,
                () -> { view.setImageBitmap(null); },
                true);
    }

    /**
     * The requester returns raw bytes, which are decoded with BitmapFactory after observeOn. The
     * decode therefore runs on the scheduler that observeOn delivers to. Decoding invalid bytes
     * yields a null bitmap, which setImageBitmap shows as no image.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcByteArrayRequest(final ImageView view, Observable<IImageRequester<byte[]>> observable) {

        BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageBitmap, view,
                observable == null ? null : observable.flatMap((imageRequester) ->
                                imageRequester.fetch(view.getMeasuredWidth(), view.getMeasuredHeight())
                                        .observeOn(AndroidImmediateScheduler.mainThread())
                                        .map((origBytes) -> BitmapFactory.decodeByteArray(origBytes, 0, origBytes.length, new BitmapFactory.Options()))),
                null,
                () -> { view.setImageBitmap(null); });
    }


    /**
     * nullBackground must actually be a BitmapDrawable, or the cast throws. Its bitmap serves
     * three roles: the fallback passed to each fetch, the extra value handed to the helper, and
     * the image the clear action restores instead of leaving the view empty.
     */
    @BindingAdapter(value = {"android:src", "nullBackground"})
    public static void bindAndroidSrcBitmapRequest(final ImageView view, Observable<IImageRequester<Bitmap>> observable, Drawable nullBackground) {

        BitmapDrawable defaultBackground = (BitmapDrawable) nullBackground;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Same WRAP_CONTENT rule as the two-argument request overload, for the same reason: the
        // fetch size comes from the measured view.
        if (layoutParams.width == FrameLayout.LayoutParams.WRAP_CONTENT ||
                layoutParams.height == FrameLayout.LayoutParams.WRAP_CONTENT) {
            throw new IllegalArgumentException("You cannot bind an ImageRequester against an ImageView with height or width set to WRAP_CONTENT. " +
                    "See binding adapter documentation for more details.");
        }
        BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageBitmap, view,
                observable == null ? null : observable.flatMap((imageRequester) ->
                        imageRequester.fetch(view.getMeasuredWidth(), view.getMeasuredHeight(), defaultBackground.getBitmap()).observeOn(AndroidImmediateScheduler.mainThread())
                ),
                defaultBackground.getBitmap(),
                () -> { view.setImageBitmap(defaultBackground.getBitmap()); },
                true);
    }

    /**
     * Plain int overload, applied once at bind time with no stream involved.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcDrawableResource(final ImageView view, int resid) {

        view.setImageResource(resid);
    }


    /**
     * Each emitted integer is passed to setLinkTextColor as a color value.
     */
    @BindingAdapter(value = {"android:textColorLink"})
    public static void bindAndroidTextColorLink(final TextView view, Observable<Integer> observable) {

       BindingHelpers.bindIntegerViewProperty(android.R.attr.textColorLink, view::setLinkTextColor, view, observable);
    }

    /**
     * Integer values are treated as drawable resource ids via setBackgroundResource, not as
     * colors. Colors go through the "backgroundColor" adapter instead.
     */
    @BindingAdapter(value = {"android:background"})
    public static void bindAndroidBackground(final View view, Observable<Integer> observable) {

       BindingHelpers.bindIntegerViewProperty(android.R.attr.background, view::setBackgroundResource, view, observable);
    }

    /**
     * Wraps each Bitmap in a BitmapDrawable built with the view's Resources, so the drawable uses
     * the display's density. A null stream is passed on as null.
     */
    @BindingAdapter(value = {"android:background"})
    public static void bindAndroidBackgroundBitmap(final View view, Observable<Bitmap> observable) {

        BindingHelpers.bindViewProperty(android.R.attr.background, view::setBackground, view, observable == null ? null : observable.map((bmp) -> {
            return new BitmapDrawable(view.getResources(), bmp);
        }));
    }

    /**
     * Static resource-id overload, applied once at bind time.
     */
    @BindingAdapter(value = {"android:background"})
    public static void bindAndroidBackground(final View view, final int src) {
        view.setBackgroundResource(src);
    }


    /**
     * A null view model detaches the adapter. Otherwise itemCreator must name a class with a
     * public no-argument constructor that implements ItemViewCreator. It is created by reflection,
     * and a new ViewModelRecyclerAdapter replaces any previous one on every bind.
     */
    @BindingAdapter(value = {"model", "itemCreator"})
    public static void bindAndroidRecyclerView(final RecyclerView view, final IListViewModel viewModel, String creatorClassName) {


        if (viewModel == null)
        {
            view.setAdapter(null);
        }
        else {
            ViewModelRecyclerAdapter.ItemViewCreator viewCreator = null;
            try {
                // Any reflection failure, or a failed cast, lands in the catch. If
                // LogUtils.throwOrLog returns rather than throws, the adapter below is built with
                // a null creator.
                viewCreator = (ViewModelRecyclerAdapter.ItemViewCreator) Class.forName(creatorClassName).getConstructor().newInstance();
            } catch (Exception e) {
                LogUtils.throwOrLog(e);
            }

            view.setAdapter(new ViewModelRecyclerAdapter(viewCreator, viewModel));
        }
    }

    /**
     * Each integer is a color value for setBackgroundColor. It is keyed by the app's own
     * backgroundColor attribute, not an android one.
     */
    @BindingAdapter(value = {"backgroundColor"})
    public static void bindAndroidBackgroundColor(final View view, Observable<Integer> observable) {
        BindingHelpers.bindIntegerViewProperty(R.attr.backgroundColor, view::setBackgroundColor, view, observable);
    }

    @BindingAdapter(value = {"android:backgroundTint"})
    public static void bindAndroidBackgroundTint(final View view, Observable<Integer> observable) {
        // ColorStateList.valueOf wraps a single color, so the tint is the same in every view state
        // (pressed, disabled and so on).
        BindingHelpers.bindIntegerViewProperty(R.attr.backgroundTint, (color) -> view.setBackgroundTintList(ColorStateList.valueOf(color)), view, observable);
    }

    /**
     * With requireAll false, a missing translate_duration or delay arrives as 0. A duration of 0
     * snaps visibility with no animation.
     */
    @BindingAdapter(value = {"bottom_translate_visibility", "translate_duration", "delay"}, requireAll = false)
    public static void bindBottomTranslateVisibility(final View view, Observable<Boolean> observable, int duration, int delay) {

        BindingHelpers.bindViewProperty(android.R.attr.visibility, (visible) -> {
            // A null value counts as hidden, so the view ends up GONE on the instant path.
            boolean vis = visible == null ? false : visible;

            if (duration == 0) {
                view.setVisibility(vis ? View.VISIBLE : View.GONE);
            } else {
                // The measured height is read when the posted runnable runs, after delay
                // milliseconds, not at emission. By then the view has usually been measured, and
                // that height sets the slide distance.
                view.postDelayed(() -> {
                    int measuredHeight = view.getMeasuredHeight();
                    KikAnimationUtil.verticalTranslation(view, duration, measuredHeight, vis);
                }, delay);
            }
        }, view, observable, null);
    }

    /**
     * Same structure as bindBottomTranslateVisibility, but the animation also fades the view as it
     * slides.
     */
    @BindingAdapter(value = {"bottom_fade_and_translate_visibility", "translate_duration", "delay"}, requireAll = false)
    public static void bindBottomFadeAndTranslateVisibility(final View view, Observable<Boolean> observable, int duration, int delay) {

        BindingHelpers.bindViewProperty(android.R.attr.visibility, (visible) -> {
            boolean vis = visible == null ? false : visible;

            if (duration == 0) {
                view.setVisibility(vis ? View.VISIBLE : View.GONE);
            } else {
                view.postDelayed(() -> {
                    int measuredHeight = view.getMeasuredHeight();
                    KikAnimationUtil.verticalFadeAndTranslation(view, duration, measuredHeight, vis);
                }, delay);
            }
        }, view, observable, null);
    }

    /**
     * Both attributes are required. There is no instant path, so even a duration of 0 goes through
     * verticalTranslation. The height is negated, making the offset the opposite sign of the
     * bottom variant.
     */
    @BindingAdapter(value = {"top_translate_visibility", "translate_duration"})
    public static void bindTopTranslateVisibility(final View view, Observable<Boolean> observable, int duration) {

        BindingHelpers.bindViewProperty(android.R.attr.visibility, (visible) -> {

           // A null value counts as hidden.
           Boolean vis = visible == null ? false : visible;

           int measuredHeight = view.getMeasuredHeight();

           KikAnimationUtil.verticalTranslation(view, duration, -measuredHeight, vis);
        }, view, observable, null);
    }

    /**
     * Reads the current measured width and passes it to applyHorizontalTranslation, which decides
     * whether to animate, snap or do nothing.
     */
    @BindingAdapter(value = {"right_translate_visibility", "translate_duration"})
    public static void bindRightTranslateVisibility(final View view, Observable<Boolean> observable, int duration) {

        BindingHelpers.bindViewProperty(android.R.attr.visibility, (visible) -> {

            Boolean vis = visible == null ? false : visible;

            int measuredWidth = view.getMeasuredWidth();
            applyHorizontalTranslation(view, observable, duration, measuredWidth, vis);

        }, view, observable, null);
    }

    @BindingAdapter(value = {"right_to_left_translate", "translate_duration"})
    public static void bindRightToLeftTranslateVisibility(final View view, Observable<Boolean> observable, int duration) {

        // Only true values act: each true emission starts rightToLeftViewTranslation. False or
        // null leave the view untouched.
        BindingHelpers.bindBooleanViewProperty(R.attr.right_to_left_translate, (visible) -> {

            Boolean vis = visible == null ? false : visible;

            if(vis) {
                KikAnimationUtil.rightToLeftViewTranslation(view, duration);
            }
        }, view, observable);
    }

    /**
     * Chooses among three outcomes. If the view is already in the target state it does nothing. If
     * the view is attached to a window (its window token is non-null) it animates. If it is
     * detached, where an animation would not be seen, it only sets VISIBLE or GONE. Hiding acts
     * only when the view is currently VISIBLE, so an INVISIBLE view is left as it is.
     */
    private static void applyHorizontalTranslation(final View view, Observable<Boolean> observable, int duration, int width, boolean show) {
        boolean hasWindowToken = view.getWindowToken() != null;
        final int visibility = view.getVisibility();
        if (show)
        {
            if (visibility == View.VISIBLE)
                return;

            if (hasWindowToken) {
                // Passes width as the starting horizontal offset and 0 as the end, so the view
                // slides in by its own width.
                KikAnimationUtil.showViewTranslation(view, width, 0f, 0f, 0f, duration);
            }
            else {
                view.setVisibility(View.VISIBLE);
            }
        }
        else if (visibility == View.VISIBLE) {
            if (hasWindowToken)
            {
                // Mirror of the show call: the offset goes from 0 to width as the view slides out.
                KikAnimationUtil.hideViewTranslation(view, 0f, width, 0f, 0f, duration);
            }
            else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses one duration for both fade-in and fade-out, with no post action.
     */
    @BindingAdapter(value = {"fade_visibility", "fade_duration"})
    public static void bindFadeVisibility(final View view, Observable<Boolean> observable, int duration) {
        bindFadeVisibility(view, observable, duration, duration, null);
    }

    /**
     * Separate in and out durations, with no post action.
     */
    @BindingAdapter(value = {"fade_visibility", "fade_in_duration", "fade_out_duration"})
    public static void bindFadeVisibility(final View view, Observable<Boolean> observable, int duration_in, int duration_out) {
        bindFadeVisibility(view, observable, duration_in, duration_out, null);
    }

    /**
     * Same duration both ways. postAction runs when a fade animation ends.
     */
    @BindingAdapter(value = {"fade_visibility", "fade_duration", "fade_post_action"})
    public static void bindFadeVisibility(final View view, Observable<Boolean> observable, int duration, final Action0 postAction) {
        bindFadeVisibility(view, observable, duration, duration, postAction);
    }

    /**
     * All four overloads end here. postAction is called only when a fade animation finishes; it is
     * not called on the detached paths, which just set visibility.
     */
    @BindingAdapter(value = {"fade_visibility", "fade_in_duration", "fade_out_duration", "fade_post_action"})
    public static void bindFadeVisibility(final View view, Observable<Boolean> observable, int duration_in, int duration_out, final Action0 postAction) {
        BindingHelpers.bindViewProperty(android.R.attr.visibility, (visible) -> {

            // Unlike the translate adapters, a null value counts as visible here.
            Boolean vis = visible != null ? visible : true;

            boolean hasWindowToken = view.getWindowToken() != null;
            final int visibility = view.getVisibility();

            if (vis) {
                // Cancels any running fade first, so a fade-out still in progress cannot finish
                // after this call and hide the view again.
                KikAnimationUtil.cancelAnimations(view);

                // When the view is not attached to a window, visibility is set directly instead of
                // animating.
                if (hasWindowToken) {

                    KikAnimationUtil.fadeViewIntoVisible(view, duration_in, 0, new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (postAction == null) {
                                return;
                            }

                            postAction.call();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                else {
                    view.setVisibility(View.VISIBLE);
                }
            }
            else if (visibility == View.VISIBLE) {


                if (hasWindowToken) {
                    KikAnimationUtil.cancelAnimations(view);
                    // Cancelling an animation can leave the view in an intermediate state. Forcing
                    // VISIBLE before fadeViewAway makes sure the fade-out starts from a shown
                    // view.
                    view.setVisibility(View.VISIBLE);

                    KikAnimationUtil.fadeViewAway(view, duration_out, new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (postAction == null) {
                                return;
                            }

                            postAction.call();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                else {
                    view.setVisibility(View.GONE);
                }
            }
            else {
                // The target is hidden and the view is already not visible. Running animations are
                // stopped and the existing INVISIBLE or GONE value is written back unchanged.
                KikAnimationUtil.cancelAnimations(view);
                view.setVisibility(visibility);
            }

        }, view, observable, null);
    }

    /**
     * true maps to VISIBLE and false to INVISIBLE, so a hidden view keeps its layout space.
     * View.INVISIBLE is passed as the extra value.
     */
    @BindingAdapter(value = {"invisibility"})
    public static void bindAndroidVisibilityByInt(final View view, Observable<Boolean> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? null
            : observable.map((val) -> val ? View.VISIBLE : View.INVISIBLE),
            View.INVISIBLE);
    }

    /**
     * true maps to VISIBLE and false to GONE, with View.GONE passed as the extra value. A null
     * stream is passed on as null.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibility(final View view, Observable<Boolean> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? null
            : observable.map((val) -> val ? View.VISIBLE : View.GONE),
            View.GONE);
    }

    /**
     * Both outcomes are non-visible: true gives INVISIBLE, which keeps the space, and false gives
     * GONE, which removes it. The view is never made VISIBLE here.
     */
    @BindingAdapter(value = {"plusButtonVisibility"})
    public static void bindPlusButtonVisibility(final View view, Observable<Boolean> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? null
            : observable.map((val) -> val ? View.INVISIBLE : View.GONE),
            View.GONE);
    }



    @BindingAdapter(value = {"android:enabled"})
    public static void bindAndroidEnabled(final View view, Observable<Boolean> observable) {

       // Boolean.FALSE is passed as the extra value for enabled.
       BindingHelpers.bindViewProperty(android.R.attr.enabled, view::setEnabled, view, observable,
            Boolean.FALSE);
    }

    @BindingAdapter(value = {"android:layout_alignParentLeft"})
    public static void bindAndroidLayoutAlignParentLeft(final View view, Observable<Boolean> observable) {

        // The view must be inside a RelativeLayout, or the cast throws. Passing -1
        // (RelativeLayout.TRUE) turns the rule on and passing 0 turns it off. setLayoutParams is
        // then called so the parent lays out again.
        BindingHelpers.bindViewProperty(android.R.attr.layout_alignParentLeft, (l) -> {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            if (l) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            }
            else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            }

            view.setLayoutParams(layoutParams);

        }, view, observable, Boolean.FALSE);
    }

    @BindingAdapter(value = {"android:layout_alignParentRight"})
    public static void bindAndroidLayoutAlignParentRight(final View view, Observable<Boolean> observable) {

        // Same rule handling as the left variant, using ALIGN_PARENT_RIGHT.
        BindingHelpers.bindViewProperty(android.R.attr.layout_alignParentRight, (l) -> {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
            if (l) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            }
            else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }

            view.setLayoutParams(layoutParams);

        }, view, observable, Boolean.FALSE);
    }

    /**
     * The string is only tested for presence: null or "" gives GONE, and any other text, such as
     * "a", gives VISIBLE.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibilityString(final View view, Observable<String> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? null
                                    : observable.map((str) -> {
                                        return !StringUtils.isNullOrEmpty(str);
                                    }).map((present) -> present ? View.VISIBLE : View.GONE),
            View.GONE);
    }

    /**
     * A null stream becomes a single-value GONE stream. Otherwise a non-null bitmap shows the view
     * and a null one hides it.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibilityBitmap(final View view, Observable<Bitmap> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? Observable.just(View.GONE)
            : observable.map((val) -> val != null ? View.VISIBLE : View.GONE),
            View.GONE);
    }

    /**
     * Same presence rule for File values: only a null File hides the view. Whether the file exists
     * is not checked.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibilityFile(final View view, Observable<File> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? Observable.just(View.GONE)
            : observable.map((val) -> val != null ? View.VISIBLE : View.GONE),
            View.GONE);
    }

    /**
     * Same presence rule for Drawable values.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibilityDrawable(final View view, Observable<Drawable> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.visibility, view::setVisibility, view, observable == null ? Observable.just(View.GONE)
            : observable.map((val) -> val != null ? View.VISIBLE : View.GONE),
            View.GONE);
    }

    /**
     * Boolean.FALSE is passed as the extra value for the checked state.
     */
    @BindingAdapter(value = {"android:checked"})
    public static void bindAndroidChecked(final CompoundButton view, Observable<Boolean> observable) {

       BindingHelpers.bindViewProperty(android.R.attr.checked, view::setChecked, view, observable, Boolean.FALSE);
    }

    @BindingAdapter(value = { "android:onClick"} )
    public static void bindAndroidOnClick(final View view, final Runnable action) {
        // Wraps the Runnable so the clicked view argument is ignored.
        view.setOnClickListener(v -> action.run());
    }

    @BindingAdapter(value = { "onLongClick" })
    public static void bindOnLongClick(final View view, final Runnable action) {
        // Returns false when there is no action, so the long press is not consumed. Otherwise it
        // runs the action and returns true to consume it.
        view.setOnLongClickListener(v -> {
            if (action == null) {
               return false;
            }

            action.run();
            return true;
        });
    }

    /**
     * Static string overload: null or empty hides the view with GONE, and any other text shows it.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibilityString(final View view, String visibility) {
        if (StringUtils.isNullOrEmpty(visibility)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The raw int goes through BindingHelpers.bindScaledValue, and the value it produces is used
     * for all four sides.
     */
    @BindingAdapter(value = {"android:padding"})
    public static void bindAndroidPaddingInteger(final View view, final int padding) {
        BindingHelpers.bindScaledValue(view, (p) -> {
            view.setPadding(p, p, p, p);
        }, padding);
    }

    /**
     * Reads back the current left, right and bottom padding so that only the top edge changes. The
     * same pattern is used by every single-side padding adapter below.
     */
    @BindingAdapter(value = {"android:paddingTop"})
    public static void bindAndroidPaddingTopInteger(final View view, final int paddingTop) {
        BindingHelpers.bindScaledValue(view, (p) -> {
            view.setPadding(view.getPaddingLeft(), p, view.getPaddingRight(), view.getPaddingBottom());
        }, paddingTop);
    }

    /**
     * defaultPaddingTop is converted with KikApplication.dipToPixels before being passed. A
     * missing default (null when requireAll is false) becomes 0 pixels.
     */
    @BindingAdapter(value = {"android:paddingTop", "defaultPaddingTop"}, requireAll = false)
    public static void bindAndroidPaddingTopInteger(final View view, Observable<Integer> paddingTopObservable, Integer defaultPaddingTop) {

        BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.paddingTop, (paddingTop) -> {
            view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
        }, view, paddingTopObservable, defaultPaddingTop == null ? 0 : KikApplication.dipToPixels(defaultPaddingTop));
    }

    /**
     * Plain-int left padding, scaled through bindScaledValue.
     */
    @BindingAdapter(value = {"android:paddingLeft"})
    public static void bindAndroidPaddingLeftInteger(final View view, final int paddingLeft) {
        BindingHelpers.bindScaledValue(view, (p) -> {
            view.setPadding(p, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }, paddingLeft);
    }

    /**
     * Stream version of left padding, using the scaled-integer helper.
     */
    @BindingAdapter(value = {"android:paddingLeft"})
    public static void bindAndroidPaddingLeftInteger(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.paddingLeft, (p) -> {
           view.setPadding(p, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
       }, view, observable);
    }

    /**
     * Keyed by paddingStart, but each value is written into setPadding's first (left) argument,
     * whatever the layout direction.
     */
    @BindingAdapter(value = {"android:paddingStart"})
    public static void bindAndroidPaddingStartInteger(final View view, Observable<Integer> observable) {

        BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.paddingStart, (p) -> {
            view.setPadding(p, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }, view, observable);
    }

    /**
     * Plain-int bottom padding, scaled through bindScaledValue.
     */
    @BindingAdapter(value = {"android:paddingBottom"})
    public static void bindAndroidPaddingBottomInteger(final View view, final int paddingBottom) {
        BindingHelpers.bindScaledValue(view, (p) -> {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), p);
        }, paddingBottom);
    }

    /**
     * Stream version of bottom padding.
     */
    @BindingAdapter(value = {"android:paddingBottom"})
    public static void bindAndroidPaddingBottomInteger(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.paddingBottom, (p) -> {
           view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), p);
       }, view, observable);
    }

    /**
     * Plain-int right padding, scaled through bindScaledValue.
     */
    @BindingAdapter(value = {"android:paddingRight"})
    public static void bindAndroidPaddingRightInteger(final View view, final int paddingRight) {
        BindingHelpers.bindScaledValue(view, (p) -> {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), p, view.getPaddingBottom());
        }, paddingRight);
    }

    /**
     * Stream version of right padding.
     */
    @BindingAdapter(value = {"android:paddingRight"})
    public static void bindAndroidPaddingRightInteger(final View view, Observable<Integer> observable) {

       BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.paddingRight, (p) -> {
           view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), p, view.getPaddingBottom());
       }, view, observable);
    }

    /**
     * Keyed by paddingEnd, with each value written into setPadding's third (right) argument.
     */
    @BindingAdapter(value = {"android:paddingEnd"})
    public static void bindAndroidPaddingEndInteger(final View view, Observable<Integer> observable) {

        BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.paddingEnd, (p) -> {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), p, view.getPaddingBottom());
        }, view, observable);
    }

    /**
     * The view's layout params must be MarginLayoutParams. A null default margin becomes 0;
     * otherwise it is converted with dipToPixels before being passed.
     */
    @BindingAdapter(value = {"android:layout_marginTop", "defaultMarginTop"}, requireAll = false)
    public static void bindAndroidMarginTopInteger(final View view, Observable<Integer> marginTopObservable, Integer defaultMarginTop) {

        BindingHelpers.bindScaledIntegerViewProperty(android.R.attr.layout_marginTop, (topMargin) -> {
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).topMargin = topMargin;
            // The margin is changed in place on the existing params object, so requestLayout is
            // needed for the parent to place the view again.
            view.requestLayout();
        }, view, marginTopObservable, defaultMarginTop == null ? 0 : KikApplication.dipToPixels(defaultMarginTop));
    }


    /**
     * Plain boolean overload: true gives VISIBLE and false gives GONE.
     */
    @BindingAdapter(value = {"android:visibility"})
    public static void bindAndroidVisibilityBoolean(final View view, boolean visibility) {
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        }
        else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"android:longClickable"})
    public static void bindAndroidLongClickable(View view, Observable<Boolean> observable) {
       // Boolean.TRUE is passed as the extra value for long-clickable.
       BindingHelpers.bindViewProperty(android.R.attr.longClickable, view::setLongClickable, view, observable,
            Boolean.TRUE);
    }

    @BindingAdapter(value = {"android:clickable"})
    public static void bindAndroidClickable(View view, Observable<Boolean> observable) {

        // Boolean.TRUE is passed as the extra value for clickable.
        BindingHelpers.bindViewProperty(android.R.attr.clickable, view::setClickable, view, observable, Boolean.TRUE);

    }

    @BindingAdapter(value = {"android:letterSpacing"})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void bindAndroidLetterSpacing(TextView view, Observable<Float> observable) {

        // setLetterSpacing exists only from Lollipop. On older devices the stream is never bound
        // at all.
        if (DeviceVersion.atLeast(Build.VERSION_CODES.LOLLIPOP)) {
            BindingHelpers.bindFloatViewProperty(android.R.attr.letterSpacing, view::setLetterSpacing, view, observable);
        }
    }

    @BindingAdapter(value = {"android:gravity"})
    public static void bindAndroidGravity(TextView view, Observable<Integer> gravityObservable) {
        // Each emitted integer is used as the Gravity flags for the text.
        BindingHelpers.bindIntegerViewProperty(android.R.attr.gravity, view::setGravity, view, gravityObservable);
    }

    @BindingAdapter(value={"item_position"})
    public static void bindViewPagerData(ViewPager view, Observable<Integer> observable) {
       // Each emitted integer becomes the pager's current page, through setCurrentItem's default
       // (animated) overload.
       BindingHelpers.bindIntegerViewProperty(R.attr.item_position, view::setCurrentItem, view, observable);
    }

    @BindingAdapter(value={"smoothScrollToPosition"})
    public static void bindRecyclerViewSmoothScrollToPosition(RecyclerView view, Observable<Integer> observable) {

        // Each emitted position triggers an animated scroll.
        BindingHelpers.bindIntegerViewProperty(R.attr.smoothScrollToPosition, view::smoothScrollToPosition, view, observable);

    }

    @BindingAdapter(value={"scrollToPosition"})
    public static void bindRecyclerViewScrollToPosition(RecyclerView view, Observable<Integer> observable) {

        // Each emitted position jumps there without animation.
        BindingHelpers.bindIntegerViewProperty(R.attr.scrollToPosition, view::scrollToPosition, view, observable);

    }

    /**
     * Fixes Action1's type argument to Integer, so the type can be named without writing generics.
     */
    public interface IntegerAction1 extends Action1<Integer> {

    }

    /**
     * The RecyclerView itself must implement ItemViewCreator, or the cast throws. A new adapter is
     * built on every bind, and a null model is passed straight into the adapter.
     */
    @BindingAdapter(value={"model"})
    public static void bindAndroidRecyclerView(RecyclerView view, IListViewModel viewModel) {
        view.setAdapter(new ViewModelRecyclerAdapter((ViewModelRecyclerAdapter.ItemViewCreator) view, viewModel));
    }

    @BindingAdapter(value={"elevation"})
    public static void bindElevation(View view, Observable<Float> observable) {
        // ViewCompat.setElevation is used instead of calling the view directly.
        BindingHelpers.bindFloatViewProperty(R.attr.elevation, (elevation) -> ViewCompat.setElevation(view, elevation), view, observable);
    }

    @BindingAdapter(value={"selected"})
    public static void bindSelected(View view, Observable<Boolean> observable) {
        // Each emitted boolean sets the view's selected state.
        BindingHelpers.bindBooleanViewProperty(R.attr.selected, view::setSelected, view, observable);
    }

    @BindingAdapter(value={"onCheckedChange"})
    public static void bindSwitchOnChange(SwitchCompat switchCompat, Action1<Boolean> action) {
        // Forwards only the new checked state to the action. The button argument is dropped.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> action.call(isChecked));
    }

    @BindingAdapter(value={"imageLevel"})
    public static void bindImageLevel(ImageView imageView, Observable<Integer> imageLevelObservable) {
        // Each integer becomes the level of the ImageView's current drawable.
        BindingHelpers.bindIntegerViewProperty(R.attr.imageLevel, imageView::setImageLevel, imageView, imageLevelObservable);
    }

    /**
     * The button is disabled before onClick runs, so further taps are ignored until the delayed
     * re-enable. For example, with 500, a second tap 200ms later does nothing, while a tap 600ms
     * later goes through.
     */
    @BindingAdapter(value={"android:onClick", "onClickDebounce"})
    public static void bindDebouncedClick(View button, final Runnable onClick, long debounceMillis) {
        button.setOnClickListener((x) -> {
            button.setEnabled(false);
            button.postDelayed(() -> button.setEnabled(true), debounceMillis);
            onClick.run();
        });
    }

    @BindingAdapter("android:button")
    public static void bindAndroidButtonDrawable(CheckBox checkBox, Observable<Drawable> observable) {
        // The clear action casts null to Drawable to pick setButtonDrawable(Drawable) over the int
        // overload.
        BindingHelpers.bindViewProperty(android.R.attr.button, checkBox::setButtonDrawable, checkBox, observable, null,
                () -> checkBox.setButtonDrawable((Drawable)null));
    }

    /**
     * Lets a layout expression that yields an Action0 be assigned where an OnClickListener is
     * expected. A null action stays null, so the click listener is removed.
     */
    @BindingConversion
    public static View.OnClickListener onClickAction0Conversion(final Action0 action) {
        if (action == null) {
            return null;
        }
        else {
            return (v) -> action.call();
        }

    }

    /**
     * Runnable counterpart of the Action0 conversion, with the same null handling.
     */
    @BindingConversion
    public static View.OnClickListener onClickRunnableConversion(final Runnable action) {
        if (action == null) {
            return null;
        }
        else {
            return (v) -> action.run();
        }
    }

    @BindingAdapter(value={"android:rating"})
    public static void bindAndroidRating(RatingBar ratingBar, Observable<Float> observable) {
        // Each float is passed straight to setRating.
        BindingHelpers.bindFloatViewProperty(android.R.attr.rating, ratingBar::setRating, ratingBar, observable);
    }

    @BindingAdapter(value={"android:progress"})
    public static void bindAndroidProgress(ProgressBar progressBar, Observable<Float> progressObservable) {
        // The stream emits a fraction, which is scaled by the bar's max. For example, 0.25 with
        // max 100 gives 25. The int cast truncates, so 0.999 with max 100 gives 99.
        BindingHelpers.bindFloatViewProperty(android.R.attr.progress, (progress) -> {
            progressBar.setProgress((int)(progress * progressBar.getMax()));
        }, progressBar, progressObservable);
    }


    /**
     * The type check runs before the null check. Putting addStyleToView on a view that is not an
     * IStyleableView therefore throws even when no stream is bound.
     */
    @BindingAdapter(value = {"addStyleToView"})
    public static void bindStyleToStyleableView(final View view, Observable<IStyle> observable) {

        if (!(view instanceof IStyleableView))
            throw new RuntimeException("addStyleToView must be set on a styleableView");

        if (observable == null) {
           return;
        }

        final IStyleableView styleableView = (IStyleableView) view;
        KikApplication.getCoreComponentProvider().getCoreComponent().assertRepository();
        // Style.EMPTY is passed as the extra value, with no clear action and false as the final
        // flag.
        BindingHelpers.bindViewProperty(R.attr.styleTheme, styleableView::addStyleToView, view,
                observable, Style.EMPTY, null, false);
    }

    /**
     * Each emitted style is turned into a background-image stream with
     * ThemesHelper.backgroundImageObservable.
     */
    @BindingAdapter(value = {"addStyleToBackground"})
    public static void bindStyleToStyleableBackground(final ConvoThemeStyleableImageBackground view, Observable<IStyle> observable) {

        if (observable == null) {
            return;
        }

        final IAssetRepository assetRepository =  KikApplication.getCoreComponentProvider().getCoreComponent().assertRepository();
        // switchMap drops the previous style's image stream when a new style arrives, so an older
        // image cannot replace a newer one. Optional.absent() is passed as the extra value.
        BindingHelpers.bindViewProperty(R.attr.styleBackground, view::setBackgroundImage, view,
                observable.switchMap((style -> ThemesHelper.backgroundImageObservable(style, assetRepository, view))),
                Optional.absent(), null, false);
    }

    @BindingAdapter(value = {"android:indeterminate"})
    public static void bindAndroidIndeterminate(ProgressBar view, Observable<Boolean> observable) {
       // Each emitted boolean switches the bar between indeterminate and determinate mode.
       BindingHelpers.bindViewProperty(android.R.attr.indeterminate, view::setIndeterminate, view, observable);
    }

    @BindingAdapter(value = {"tippingStatus"})
    public static void bindTippingStatus(MessageTippingStatusLayout layout, Observable<MessageTippingStatusLayout.MessageTippingState> statusObservable) {
        // The stream is handed to the layout as is; the layout handles its own subscription.
        layout.setStatusObservable(statusObservable);
    }

    @BindingAdapter("tipped")
    public static void bindAmountTipped(final MessageTippingStatusLayout view, Observable<Integer> observable) {

        // setFirstBind is called before binding, so the layout is marked for a first bind before
        // any amount arrives. Null amounts are skipped, which keeps the last shown value. The
        // binding is keyed by android's text attribute id.
        view.setFirstBind();
        BindingHelpers.bindViewProperty(android.R.attr.text, (number) -> {
                    if (number != null)
                        view.setTipAmount(number);
                },
                view, observable);
    }

    @BindingAdapter("enableTipButton")
    public static void bindUserTippable(final KinMessageTippingLayout view, Observable<Boolean> observable) {
        // Each emitted boolean turns the tip button on or off.
        BindingHelpers.bindViewProperty(R.attr.enableTipButton, view::setTipButtonEnabled, view,
                observable);
    }
}
