/*
 * Applies theme styles to Android views. Hex colour strings become background, tint, text, link
 * and drawable colours, and background images load through Glide. Every setter does nothing when
 * its Optional is absent. A colour change animates from the current colour when a background
 * already exists; the running animator is kept in the view's tag so a newer change can cancel it.
 * Background images cross-fade from the previously loaded model, kept in a separate tag.
 * backgroundImageObservable first shows a preview when the full portrait image is not cached, then
 * resolves the full image's local data URI on an IO thread.
 */
package com.fenterex.content.themes;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.google.common.base.Optional;
import com.fenterex.modules.GlideApp;

import java.util.concurrent.Executors;

import kik.core.assets.AssetData;
import kik.core.assets.IAssetRepository;
import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThemesHelper {

    /**
     * Milliseconds for background colour animations.
     */
    public static final int CROSS_FADE_DURATION_COLOR = 300;

    /**
     * Milliseconds for background image cross-fades.
     */
    public static final int CROSS_FADE_DURATION_IMAGE = 120;


    /**
     * A single worker thread runs the cache lookups in loadPreviewObservable one at a time.
     */
    private static Scheduler backgroundScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * A view with no background takes the colour at once, since there is no start colour to
     * animate from. Color.parseColor throws on a string it cannot parse.
     */
    public static void setStyleBackgroundColor(Optional<String> colorHex, View view) {
        if (colorHex.isPresent()) {
            if (view.getBackground() == null)
                applyBackgroundColor(view, Color.parseColor(colorHex.get()));
            else
                animateBackgroundColor(view, Color.parseColor(colorHex.get()));
        }
    }

    /**
     * SRC_ATOP tints only the opaque pixels of the image with the colour.
     */
    public static void setSecondaryTintColor(Optional<String> colorHex, ImageView view) {
        if (colorHex.isPresent()) {
            view.setColorFilter(Color.parseColor(colorHex.get()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setTextColor(Optional<String> textColorHex, TextView textView) {
        if (textColorHex.isPresent()) {
            textView.setTextColor(Color.parseColor(textColorHex.get()));
        }
    }

    public static void setLinkTextColor(Optional<String> linkColorHex, TextView linkTextColor) {
        if (linkColorHex.isPresent()) {
            linkTextColor.setLinkTextColor(Color.parseColor(linkColorHex.get()));
        }
    }

    /**
     * A null view is ignored. Glide's pending load on the view is cleared first. The previous
     * model stored under glide_temp_uri_storage is read before the new load replaces it, so it can
     * serve as the thumbnail that the new image fades from.
     */
    public static void setBackgroundImage(Optional<String> url, ImageView backgroundImage) {

        if (backgroundImage == null)
            return;

        Glide.with(backgroundImage).clear(backgroundImage);
        final Object tagUri = backgroundImage.getTag(R.id.glide_temp_uri_storage);

        Object imageUri;
        if (url.isPresent()) {
            imageUri = url.get();
        } else {
            // An absent URL loads a plain white drawable instead, which still replaces the old
            // image.
            imageUri = new ColorDrawable(ContextCompat.getColor(backgroundImage.getContext(), R.color.white));
        }

        // KitKat and older load directly, with no thumbnail or cross-fade.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            loadImageWithoutFade(backgroundImage, imageUri);
        } else {

            // Both the thumbnail and the main load skip the memory and disk caches. dontTransform
            // keeps Glide from applying its default transformations.
            GlideApp.with(backgroundImage).load(imageUri)
                    .thumbnail(
                            GlideApp.with(backgroundImage)
                                    .load(tagUri)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .dontTransform()
                                    .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION_IMAGE)))
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transition(DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION_IMAGE))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // A failed load forgets the stored model, so the next call has no
                            // thumbnail to fade from.
                            backgroundImage.setTag(R.id.glide_temp_uri_storage, null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawableResource = (Drawable) resource;
                            return onResourceLoaded(drawableResource, model, target, dataSource, isFirstResource);
                        }

                        public boolean onResourceLoaded(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // Records the model now shown, so the next setBackgroundImage call
                            // uses it as the thumbnail.
                            backgroundImage.setTag(R.id.glide_temp_uri_storage, model);
                            // For the first resource, returning false lets Glide apply its own
                            // transition. For later ones, a cross-fade from the current drawable
                            // runs here, and its return value tells Glide whether the transition
                            // was handled.
                            if (isFirstResource) return false;
                            return new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build().build(dataSource, isFirstResource)
                                    .transition(resource, new Transition.ViewAdapter() {
                                        @Nullable
                                        @Override
                                        public Drawable getCurrentDrawable() {
                                            return backgroundImage.getDrawable();
                                        }

                                        @Override
                                        public void setDrawable(Drawable drawable) {
                                            backgroundImage.setImageDrawable(drawable);
                                        }

                                        @Override
                                        public View getView() {
                                            return backgroundImage;
                                        }
                                    });
                        }
                    }).into(backgroundImage);
        }
    }

    /**
     * Keeps the same tag bookkeeping as the faded path, but leaves the memory cache enabled and
     * always lets Glide set the resource itself.
     */
    private static void loadImageWithoutFade(final ImageView backgroundImage, Object imageUri) {
        GlideApp.with(backgroundImage).load(imageUri)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        backgroundImage.setTag(R.id.glide_temp_uri_storage, null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawableResource = (Drawable) resource;
                        return onResourceLoaded(drawableResource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onResourceLoaded(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        backgroundImage.setTag(R.id.glide_temp_uri_storage, model);
                        return false;
                    }

                }).into(backgroundImage);
    }


    /**
     * With no portrait image, the stream emits a single absent value. Otherwise the preview step
     * runs first; its result is discarded and only the style passes on. Then, on the IO scheduler,
     * the portrait image is fetched from the repository and mapped to its dataUri. The result is
     * absent when either the asset or its URI is missing.
     */
    public static Observable<Optional<String>> backgroundImageObservable(IStyle conversationStyle, IAssetRepository assetRepository, ImageView backgroundImage) {
        if (!conversationStyle.getBackgroundImagePortrait().isPresent())
            return Observable.just(Optional.absent());

        return Observable.just(conversationStyle)
                .flatMap(style -> {
                    return loadPreviewObservable(backgroundImage, conversationStyle, assetRepository).map(response -> style);
                })
                .observeOn(Schedulers.io())
                .flatMap(style -> {
                    return assetRepository.get(style.getBackgroundImagePortrait().get()).toObservable();
                })
                .map(assetDataResponse -> {
                    if (assetDataResponse.isPresent())
                        return Optional.fromNullable(assetDataResponse.get().dataUri);
                    else
                        return Optional.absent();
                });
    }

    /**
     * Same SRC_ATOP tint as setSecondaryTintColor, but applied to a drawable rather than an
     * ImageView.
     */
    public static void setColor(Optional<String> hexColor, Drawable drawable) {
        if (hexColor.isPresent()) {
            drawable.setColorFilter(Color.parseColor(hexColor.get()), PorterDuff.Mode.SRC_ATOP);
        }
    }


    private static void animateBackgroundColor(View view, int endColor) {

        // The view's plain tag holds the running animator. Cancelling it first stops two
        // animations from writing the background at once.
        if (view.getTag() != null && view.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) view.getTag()).cancel();
            view.setTag(null);
        }

        // Starting from the colour currently shown lets an interrupted animation continue from
        // wherever it stopped.
        int startColor = getBackgroundColor(view);

        ValueAnimator colorAnimation;
        // ofArgb needs API 21. Older versions interpolate the same ARGB channels through
        // ArgbEvaluator.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            colorAnimation = ValueAnimator.ofArgb(startColor, endColor);
        } else {
            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        }
        colorAnimation.setDuration(CROSS_FADE_DURATION_COLOR);
        // Each frame goes through applyBackgroundColor, so RobotoTextView message backgrounds
        // animate as well.
        colorAnimation.addUpdateListener(animator -> applyBackgroundColor(view, (int) animator.getAnimatedValue()));
        colorAnimation.start();

        // Stored after start so a later call can find and cancel it.
        view.setTag(colorAnimation);
    }

    /**
     * RobotoTextView receives the colour through setMessageBackgroundColor rather than as a plain
     * background.
     */
    private static void applyBackgroundColor(View view, int startColor) {
        if (view instanceof RobotoTextView) {
            ((RobotoTextView) view).setMessageBackgroundColor(startColor);
        } else {
            view.setBackgroundColor(startColor);
        }
    }

    /**
     * Reads the colour of a ColorDrawable background, or of the current state's ColorDrawable
     * inside a StateListDrawable. Anything else yields 0, which is fully transparent, so the
     * animation fades in from transparent.
     */
    private static int getBackgroundColor(View view) {
        int startColor = 0;
        if (view.getBackground() instanceof ColorDrawable) {
            startColor = ((ColorDrawable) view.getBackground()).getColor();
        } else if (view.getBackground() instanceof StateListDrawable) {
            if (view.getBackground().getCurrent() instanceof ColorDrawable) {
                startColor = ((ColorDrawable) view.getBackground().getCurrent()).getColor();
            }
        }
        return startColor;
    }


    /**
     * Checks on the single background thread whether the portrait image is already cached. If it
     * is not and a preview exists, it fetches the preview and sets it on the view on the main
     * thread before emitting. Otherwise it emits an absent value at once. Because the preview goes
     * through setBackgroundImage, it becomes the view's stored model, and a later
     * setBackgroundImage call fades from it.
     */
    private static Observable<Optional<AssetData>> loadPreviewObservable(ImageView backgroundImage, IStyle conversationStyle, IAssetRepository assetRepository) {
        return assetRepository.contains(conversationStyle.getBackgroundImagePortrait().get()).subscribeOn(backgroundScheduler).toObservable()
                .flatMap(alreadyCached -> {
                    if (!alreadyCached && conversationStyle.getBackgroundImagePreview().isPresent()) {
                        //not loaded yet - show the preview image first
                        return assetRepository.get(conversationStyle.getBackgroundImagePreview().get())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(response -> {
                                    if (response.isPresent() && response.get().dataUri != null) {
                                        ThemesHelper.setBackgroundImage(Optional.of(response.get().dataUri), backgroundImage);
                                    }
                                }).toObservable();
                    } else {
                        return Observable.just(Optional.absent());
                    }
                });
    }

}
