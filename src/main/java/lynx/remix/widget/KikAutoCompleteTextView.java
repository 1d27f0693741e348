/*
 * An auto-complete field that offers suggestions even with empty input and reports the Back key to
 * a listener before the input method handles it. It also applies a typeface variant chosen by a
 * styled attribute, keeping the current bold or italic style.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.util.RobotoFontUtils;

public class KikAutoCompleteTextView extends AppCompatAutoCompleteTextView implements BackPressSurfacingEditText {

    /**
     * This constructor skips applyFont, so views created in code keep their default typeface.
     */
    public KikAutoCompleteTextView(Context context) {
        super(context);
    }

    public KikAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public KikAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }
    
    @Override
    public boolean enoughToFilter() {
        return true; // filter regardless of how much text was typed
    }
    
    private KeyboardBackPressedCallback backPressedCallback;
    
    @Override
    public void setBackListener(KeyboardBackPressedCallback callback){
        backPressedCallback = callback;
    }
    
    /**
     * onKeyPreIme sees both the key-down and key-up of a Back press, so the callback can run twice
     * per press. The event still goes to super so normal handling continues.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {   
        if( keyCode == KeyEvent.KEYCODE_BACK && backPressedCallback !=null){
            backPressedCallback.backPressed();
        }
       
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Reads index 0 of the styleable, or -1 when it is absent, and recycles the TypedArray before
     * use. It keeps the current typeface's style, or NORMAL when there is no typeface.
     */
    private void applyFont(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        final int textTypeInt = a.getInt(0, -1);
        a.recycle();

        final Typeface tf = getTypeface();
        RobotoFontUtils.setTypeFaceForTextView(this, toFontType(textTypeInt), tf != null ? tf.getStyle() : Typeface.NORMAL);
    }

    /**
     * Values 0 to 4 map to the named variants; -1 and any unknown value give NONE.
     */
    private RobotoFontUtils.Type toFontType(final int textTypeInt) {
        switch (textTypeInt) {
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
            case -1:
                return RobotoFontUtils.Type.NONE;
            default:
                return RobotoFontUtils.Type.NONE;
        }
    }
}
