/*
 * Sets view properties (background, text, hint, colours, text size, alpha, image tint, bubble
 * outline) from string values held in the shared static TranslationCache map, looked up by
 * caller-supplied keys. Every public method returns at once when Flags.isEnabled() is false, then
 * reads the cache. For most methods, a non-null cached value is parsed and applied immediately on
 * the calling thread, and a null value means the key and fallback are handed to a task object
 * bound to that view. Colours are parsed by ColorParser.parse, numbers by Integer.parseInt and
 * booleans by Boolean.parseBoolean.
 */
package jalbetro.ui.binding;

import static jalbetro.core.cache.TranslationCache.entries;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import jalbetro.core.config.Flags;
import jalbetro.core.util.ColorParser;
import jalbetro.ui.theme.*;
import lynx.remix.widget.BubbleFramelayout;

/**
 * Applies values from {@link jalbetro.core.cache.TranslationCache} to views, loading them
 * asynchronously if there's no value in the cache. Does nothing while {@link Flags#isEnabled()} is false.
 */
public class TranslatedViews {
    /**
     * A cached colour string is applied directly; on a miss only the task receives the fallback,
     * so the fallback is never parsed here.
     */
    public static void applyBackground(View view, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            view.setBackgroundColor(ColorParser.parse(translatedValue));
        } else {
            new SetBackgroundColorTask(view).execute(key, fallback);
        }
    }

    /**
     * Plain text needs no parsing, so a cached entry is set verbatim, including an empty string,
     * which still counts as a hit because only null means a miss.
     */
    public static void applyText(TextView textView, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            textView.setText(translatedValue);
        } else {
            new SetTextTask(textView).execute(key, fallback);
        }
    }

    public static void applyHint(TextView textView, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            textView.setHint(translatedValue);
        } else {
            new SetHintTask(textView).execute(key, fallback);
        }
    }

    public static void applyTextColor(TextView textView, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            textView.setTextColor(ColorParser.parse(translatedValue));
        } else {
            new SetTextColorTask(textView).execute(key, fallback);
        }
    }

    public static void applyLinkTextColor(TextView textView, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            textView.setLinkTextColor(ColorParser.parse(translatedValue));
        } else {
            new SetLinkTextColorTask(textView).execute(key, fallback);
        }
    }

    /**
     * The int fallback is turned into a string so every task takes only string arguments, e.g. 14
     * becomes "14".
     */
    public static void applyTextSize(TextView textView, String key, int fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            // A cached value must be a whole number: "14" gives size 14, while "14.5" makes
            // parseInt throw NumberFormatException.
            textView.setTextSize(Integer.parseInt(translatedValue));
        } else {
            new SetTextSizeTask(textView).execute(key, String.valueOf(fallback));
        }
    }

    /**
     * Unlike the other methods, the test is the parsed boolean, not whether the key is present.
     */
    public static void applyToggle(TextView textView, String key, boolean fallback) {
        if (!Flags.isEnabled()) { return; }
        // Boolean.parseBoolean returns false for null, so a missing key behaves like a cached
        // "false"; only a case-insensitive "true" counts as true.
        boolean value = Boolean.parseBoolean((String) entries.get(key));
        if (value) {
            ColorParser.clear(textView);
        } else {
            // Both a cached "false" and a missing key reach this branch, so the task also runs
            // when the cache already holds a value.
            new ConditionalApplyTask(textView).execute(key, String.valueOf(fallback));
        }
    }

    public static void applyHintColor(EditText editText, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            editText.setHintTextColor(ColorParser.parse(translatedValue));
        } else {
            new SetHintTextColorTask(editText).execute(key, fallback);
        }
    }

    public static void applyColorFilter(ImageView imageView, String key, String fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        if (translatedValue != null) {
            // SRC_ATOP tints only the image's opaque pixels and keeps its transparent areas
            // unchanged.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(ColorParser.parse(translatedValue), PorterDuff.Mode.SRC_ATOP);
            imageView.setColorFilter(filter);
        } else {
            new SetColorFilterTask(imageView).execute(key, fallback);
        }
    }

    public static void applyAlpha(View view, String key, int fallback) {
        if (!Flags.isEnabled()) { return; }
        String translatedValue = (String) entries.get(key);
        // For example, a cached "50" gives 50 / 100 = 0.5.
        if (translatedValue != null) {
            // stored value is a percentage, scaled to 0..1
            view.setAlpha(Integer.parseInt(translatedValue) / 100f);
        } else {
            new SetAlphaTask(view).execute(key, String.valueOf(fallback));
        }
    }

    /**
     * Two keys are read: a cached "true" for enabledKey gives a transparent outline, and otherwise
     * a cached colour for colorKey is used.
     */
    public static void applyOutline(BubbleFramelayout layout, String enabledKey, boolean enabledFallback, String colorKey, String colorFallback) {
        if (!Flags.isEnabled()) { return; }
        String enabledTranslatedValue = (String) entries.get(enabledKey);
        if (enabledTranslatedValue != null) {
            String colorKeyTranslatedValue = (String) entries.get(colorKey);
            // Enabled is checked before the colour, so a cached colour is ignored whenever
            // enabledKey is "true".
            if (Boolean.parseBoolean(enabledTranslatedValue)) {
                BubbleFramelayout.bindOutlineColor(layout, Color.TRANSPARENT);
                return;
            } else if (colorKeyTranslatedValue != null) {
                BubbleFramelayout.bindOutlineColor(layout, ColorParser.parse(colorKeyTranslatedValue));
                return;
            }
        }
        // Reached when enabledKey is missing, or it isn't "true" and colorKey is missing; the task
        // gets all four values in the order key, fallback, key, fallback.
        new SetOutlineColorTask(layout).execute(enabledKey, String.valueOf(enabledFallback), colorKey, colorFallback);
    }

}
