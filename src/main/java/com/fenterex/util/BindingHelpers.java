/*
 * Binds RxJava observables to View properties. Each binding is stored as a view tag keyed per
 * property. It subscribes while the view is attached, unsubscribes on detach, and re-subscribes on
 * reattach. Binding the same key again, or binding a null observable, releases the old binding,
 * which re-applies its default value and runs its onDetach callback. Values are delivered through
 * AndroidImmediateScheduler, so emissions already on the main thread apply at once. Static helpers
 * derive boolean, numeric, drawable and text observables for such bindings. Many of them turn a
 * null source into a constant observable, while the mapBoolean overloads on observables return
 * null instead.
 */
package com.fenterex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.common.collect.Lists;

import javax.annotation.Nullable;

import lynx.remix.commons.MarkdownSpanBuilder;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ThemeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;

public class BindingHelpers {
    private static final Logger log = LoggerFactory.getLogger(BindingHelpers.class);
    /**
     * Combined with each property key by XOR to make the tag id that holds that property's binding
     * on a view.
     */
    private static final int tagKey = "com.fenterex.util.BindingAdapters".hashCode();

    public static void bindScaledValue(View view, Action1<Integer> dest, int value) {
        // The dp value is multiplied by display density and truncated. For example, 8 at density
        // 1.5 gives 12, and 3 at density 1.5 gives 4.5, truncated to 4. A density of 0 is treated
        // as 1.
        float density = view.getResources().getDisplayMetrics().density;
        if (density == 0) {
            density = 1;
        }
        dest.call((int) (value * density));
    }

    public static void bindIntegerViewProperty(int key, Action1<Integer> apply, View view, Observable<Integer> prop) {
        bindViewProperty(key, apply, view, prop, 0);
    }

    public static void bindScaledIntegerViewProperty(int key, Action1<Integer> apply, View view, Observable<Integer> prop, int def) {
        // A null observable stays null, so the main overload applies def and clears any old
        // binding.
        bindViewProperty(key, apply, view, prop == null ? null : prop.map(prW -> {
            float density = view.getResources().getDisplayMetrics().density;
            if (density == 0) {
                density = 1;
            }
            return (int) (prW * density);
        }), def);
    }

    public static void bindScaledIntegerViewProperty(int key, Action1<Integer> apply, View view, Observable<Integer> prop) {
        bindScaledIntegerViewProperty(key, apply, view, prop, 0);
    }

    public static void bindFloatViewProperty(int key, Action1<Float> apply, View view, Observable<Float> prop) {
        bindViewProperty(key, apply, view, prop, 0f);
    }

    public static void bindBooleanViewProperty(int key, Action1<Boolean> apply, View view, Observable<Boolean> prop) {
        bindViewProperty(key, apply, view, prop, false);
    }

    public static <T> void bindViewProperty(int key, Action1<T> apply, View view, Observable<T> prop) {
        bindViewProperty(key, apply, view, prop, null);
    }
    public static <T> void bindViewProperty(int key, Action1<T> apply, View view, Observable<T> prop, @Nullable T defaultValue) {
        bindViewProperty(key, apply, view, prop, defaultValue, null);
    }
    public static <T> void bindViewProperty(int key, Action1<T> apply, View view, Observable<T> prop, @Nullable T defaultValue, @Nullable Runnable onDetach) {
        bindViewProperty(key, apply, view, prop, defaultValue, onDetach, false);
    }
    public static <T> void bindViewProperty(int key, Action1<T> apply, View view, Observable<T> prop, @Nullable T defaultValue, @Nullable Runnable onDetach, boolean attachListenerOnLayoutChanged) {
        // Adapts a one-argument action to the two-argument form by ignoring the view. Every
        // bindViewProperty overload ends in the next method.
        bindViewProperty(key, (o, view1) -> apply.call(o), view, prop, defaultValue, onDetach, attachListenerOnLayoutChanged);
    }
    public static <T> void bindViewProperty(int key, Action2<T, View> apply, View view, Observable<T> prop, @Nullable T defaultValue, @Nullable Runnable onDetach, boolean attachListenerOnLayoutChanged) {
        // For example, binding key k twice on one view reaches the same tag id, so the second call
        // finds and releases the first binding.
        int tagKey = BindingHelpers.tagKey ^ key;
        AttachedBinding tag = (AttachedBinding) view.getTag(tagKey);
        if (tag != null) {
            // Releasing an old binding runs that binding's own default value and onDetach callback
            // before the new one is installed.
            tag.release();
        }
        int id = view.getId();

        if (prop != null) {
            AttachedBinding binding = new AttachedBinding(view) {
                @Override
                protected Subscription createSubscription() {
                    // Errors are only logged. After onError the Rx subscription ends, and the view
                    // keeps its last applied value.
                    return prop
                        .observeOn(AndroidImmediateScheduler.mainThread())
                        .subscribe((Action1<T>) t -> apply.call(t, view), t -> {
                            log.error("Observable error in binding", t);
                        });
                }

                @Override
                public void unsubscribe() {
                    super.unsubscribe();
                }

                @Override
                public void release() {
                    super.release();

                    // Clears the tag first, then resets the view to defaultValue, so a released
                    // binding leaves the property in its default state.
                    view.setTag(tagKey, null);
                    apply.call(defaultValue, view);
                    if (onDetach != null) {
                        onDetach.run();
                    }
                }
            };
            // A view with no window token is not attached. Subscription then waits for the attach
            // or layout callback.
            if (view.getWindowToken() != null) {
                binding.subscribe();
            }
            view.setTag(tagKey, binding);
            if (attachListenerOnLayoutChanged) {
                // With this option the binding waits for the first layout pass. The listener then
                // switches to attach and detach tracking.
                binding.layoutListener = new LayoutChangeListener(binding);
                view.addOnLayoutChangeListener(binding.layoutListener);
            } else {
                view.addOnAttachStateChangeListener(binding);
            }
        } else {
            // A null observable only applies the default value and clears the tag.
            apply.call(defaultValue, view);

            view.setTag(tagKey, null);
        }
    }

    private static class LayoutChangeListener implements View.OnLayoutChangeListener {
        private final AttachedBinding binding;
        public LayoutChangeListener(AttachedBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removes itself, so it acts only on the first layout change. From then on the
            // attach-state callbacks drive subscribing.
            view.removeOnLayoutChangeListener(this);
            view.addOnAttachStateChangeListener(binding);
            binding.subscribe();
        }
    }

    private abstract static class AttachedBinding implements View.OnAttachStateChangeListener {
        private final View view;
        private Subscription subscription;
        private View.OnLayoutChangeListener layoutListener;

        public AttachedBinding(View view) {
            this.view = view;
        }

        /**
         * Idempotent. It does nothing while a subscription already exists, so attach callbacks and
         * direct calls cannot subscribe twice.
         */
        public final void subscribe() {
            if (subscription == null) {
                subscription = createSubscription();
            }
        }

        public void unsubscribe() {
            Subscription subscription = this.subscription;
            // The field is cleared before unsubscribing, so a callback during unsubscription sees
            // no active subscription and a later subscribe() creates a new one.
            this.subscription = null;
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        public void release(){

            unsubscribe();
            view.removeOnAttachStateChangeListener(this);
            // layoutListener is set only for layout-triggered bindings. Removing it covers a
            // release that happens before the first layout pass.
            if (layoutListener != null) {
                view.removeOnLayoutChangeListener(layoutListener);
            }
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // The observable is subscribed again on each attach, so an observable that starts over
            // for each new subscriber will emit again.
            subscribe();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            unsubscribe();
        }

        protected abstract Subscription createSubscription();
    }

    /**
     * Gives the four android.view.Gravity edge constants under this class's name.
     */
    public static class Gravity {
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int BOTTOM = android.view.Gravity.BOTTOM;
        public static final int TOP = android.view.Gravity.TOP;
    }

    public static final Observable<Boolean> stringToBoolean(Observable<String> text) {
        // A null observable gives a constant false. Otherwise null or empty strings map to false
        // and any other text maps to true.
        return text == null ? Observable.just(false) : text.map(t -> !StringUtils.isNullOrEmpty(t));
    }

    public static final Observable<Boolean> invert(Observable<Boolean> bool) {
        // A null item counts as false, so it inverts to true. A null observable gives a constant
        // true.
        return bool == null ? Observable.just(true) : bool.map(b -> b == null || !b);
    }

    public static final Observable<Boolean> bitmapToBoolean(Observable<Bitmap> bitmap) {
        return bitmap == null ? Observable.just(false) : bitmap.map(bmp -> bmp != null);
    }
    public static final Observable<Boolean> invertBitmap(Observable<Bitmap> bitmap) {
        return bitmap == null ? Observable.just(true) : bitmap.map(bmp -> bmp == null);
    }

    public static final Observable<Boolean> combineBooleans(Observable<Boolean>... booleans) {
        // combineLatest waits until every source has emitted once, then emits the AND of the
        // latest values on each change. For example, latest values true, false give false.
        return Observable.combineLatest(Lists.newArrayList(booleans),
            t -> {
                for (Object b : t) {
                    if (!(Boolean) b) {
                        return false;
                    }
                }
                return true;
            });
    }

    public static final Observable<Integer> mapBoolean(Observable<Boolean> bool, int ifTrue, int ifFalse) {
        // A null source gives null rather than a constant, so bindViewProperty applies its own
        // default. The same holds for the other observable mapBoolean overloads.
        return bool == null ? null : bool.map(b -> !b ? ifFalse : ifTrue);
    }

    public static final int getColorFromAttribute(Context context, int attribute) {
        return ThemeUtils.getThemedValue(context, attribute);
    }

    public static final Observable<Integer> getColorFromAttribute(Context context, Observable<Integer> attribute) {
        return attribute.map(attr -> getColorFromAttribute(context, attr));
    }

    public static final Observable<Float> mapBoolean(Observable<Boolean> bool, float ifTrue, float ifFalse) {
        return bool == null ? null : bool.map(b -> !b ? ifFalse : ifTrue);
    }

    public static final Observable<Drawable> mapBoolean(Observable<Boolean> bool, Drawable ifTrue, Drawable ifFalse) {
        return bool == null ? null : bool.map(b -> !b ? ifFalse : ifTrue);
    }

    public static final Observable<Boolean> anyBoolean(Observable<Boolean>... booleans) {
        // Same waiting rule as combineBooleans, but emits true as soon as any latest value is
        // true.
        return Observable.combineLatest(Lists.newArrayList(booleans), t -> {
            for (Object b : t) {
                if ((Boolean) b) {
                    return true;
                }
            }
            return false;
        });
    }

    public static final Observable<Float> mapIntegerToFloat(Observable<Integer> integerProp) {
        return integerProp.map(i -> (float) i);
    }

    public static final Observable<String> mapLongToString(Observable<Long> longProp) {
        // Both a null observable and a null item become an empty string.
        return longProp == null ? Observable.just("") : longProp.map(l -> {
            return l == null ? "" : l.toString();
        });
    }

    public static final Observable<CharSequence> mapMarkdownStringToSpannableString(Observable<String> plainString) {
        if (plainString == null)
            return Observable.just("");
        return plainString.map(s -> {
            if (s == null) {
                return null;
            }
            // Text between pairs of "**" markers is made bold. A null item maps to null instead of
            // going through the builder.
            return MarkdownSpanBuilder.init()
                .addSpanBetweenTokens(() -> new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_INCLUSIVE, "**", "**")
                .build().applyMarkdown(s);
        });
    }

    public static final Observable<Boolean> defaultBoolean(Observable<Boolean> observable, boolean defaultValue) {
        // startWith emits the default first. For example, defaultBoolean(obs, false) emits false
        // and then each value from obs.
        return observable == null ? Observable.just(defaultValue) : observable.startWith(defaultValue);
    }

    public static final Drawable mapBoolean(boolean bool, Drawable ifTrue, Drawable ifFalse) {
        return !bool ? ifFalse : ifTrue;
    }
}
