// Stand-in for android.databinding.adapters.TextViewBindingAdapter of the data-binding adapters library
// (com.android.databinding:adapters), which no registry serves: the android:text setter the bindings call.
package android.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets text unless the view already shows the same characters, so the cursor and selection stay. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return; // same spans too
            }
        } else if (!changed(text, old)) {
            return;
        }
        view.setText(text);
    }

    private static boolean changed(CharSequence a, CharSequence b) {
        if ((a == null) != (b == null)) {
            return true;
        }
        if (a == null) {
            return false;
        }
        int length = a.length();
        if (length != b.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
