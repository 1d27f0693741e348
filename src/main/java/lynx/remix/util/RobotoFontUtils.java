/*
 * Chooses a Roboto font file from a type and style bits, loads it from assets at most once per
 * path through a static cache, and applies it to a TextView. Null views and layout-preview (edit
 * mode) views are skipped.
 */
package lynx.remix.util;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;

public class RobotoFontUtils {

    /**
     * Static map keyed by asset path; entries persist for the life of the process and are shared
     * by all callers.
     */
    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    private static String fontAssetPath(Type type, int style) {

        String fontAssetPath;

        switch (type) {
            case BLACK:
                // BLACK, LIGHT, MEDIUM and THIN look only at the italic bit, so bold is ignored.
                // For example, LIGHT with BOLD_ITALIC yields Roboto-LightItalic.
                if ((style & Typeface.ITALIC) != 0) {
                    fontAssetPath = "fonts/Roboto-BlackItalic.ttf";
                } else {
                    fontAssetPath = "fonts/Roboto-Black.ttf";
                }
                break;
            case CONDENSED:
                // CONDENSED compares raw numbers matching Typeface's BOLD_ITALIC (3), BOLD (1) and
                // ITALIC (2); any other value, including 0, gives Roboto-Condensed.
                if (3 == style) {
                    fontAssetPath = "fonts/Roboto-BoldCondensedItalic.ttf";
                } else if (1 == style) {
                    fontAssetPath = "fonts/Roboto-BoldCondensed.ttf";
                } else if (2 == style) {
                    fontAssetPath = "fonts/Roboto-CondensedItalic.ttf";
                } else {
                    fontAssetPath = "fonts/Roboto-Condensed.ttf";
                }
                break;
            case LIGHT:
                if ((style & Typeface.ITALIC) != 0) {
                    fontAssetPath = "fonts/Roboto-LightItalic.ttf";
                } else {
                    fontAssetPath = "fonts/Roboto-Light.ttf";
                }
                break;
            case MEDIUM:
                if ((style & Typeface.ITALIC) != 0) {
                    fontAssetPath = "fonts/Roboto-MediumItalic.ttf";
                } else {
                    fontAssetPath = "fonts/Roboto-Medium.ttf";
                }
                break;
            case THIN:
                if ((style & Typeface.ITALIC) != 0) {
                    fontAssetPath = "fonts/Roboto-ThinItalic.ttf";
                } else {
                    fontAssetPath = "fonts/Roboto-Thin.ttf";
                }
                break;
            default:
                // NONE and any unlisted type need an exact style value, unlike the bit tests
                // above; an unlisted style falls back to Roboto-Regular.
                if (style == Typeface.BOLD_ITALIC) {
                    fontAssetPath = "fonts/Roboto-BoldItalic.ttf";
                } else if (style == Typeface.BOLD) {
                    fontAssetPath = "fonts/Roboto-Bold.ttf";
                } else if (style == Typeface.ITALIC) {
                    fontAssetPath = "fonts/Roboto-Italic.ttf";
                } else {
                    fontAssetPath = "fonts/Roboto-Regular.ttf";
                }
                break;
        }

        return fontAssetPath;
    }

    public static void setTypeFaceForTextView(TextView textView, Type type, int style) {
        if (textView == null || textView.isInEditMode()) {
            return;
        }

        String typefaceAssetPath = fontAssetPath(type, style);

        Typeface typeface = typefaceCache.get(typefaceAssetPath);

        // A miss loads the font once and stores it, so later calls with the same path reuse the
        // same Typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getResources().getAssets(), typefaceAssetPath);
            typefaceCache.put(typefaceAssetPath, typeface);
        }

        // A null result leaves the view's current typeface unchanged.
        if (typeface != null) {
            textView.setTypeface(typeface);
        }

    }

    /**
     * NONE has no case of its own and goes through the default branch in fontAssetPath.
     */
    public enum Type {
        //Using NONE for default roboto font, with style modifiers
        NONE, BLACK, CONDENSED, LIGHT, MEDIUM, THIN
    }
}
