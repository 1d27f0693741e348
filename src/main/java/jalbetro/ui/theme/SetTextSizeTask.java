/*
 * Reads a text size from ThemeConfig's values in the background and applies it to a TextView in
 * scale-independent pixels on the UI thread.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.util.TypedValue;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import jalbetro.App;
import jalbetro.theme.config.ThemeConfig;

public class SetTextSizeTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetTextSizeTask(TextView v) {
        viewRef = new WeakReference<>(v);
    }

    @Override
    protected Integer doInBackground(String... arguments) {
        return compute(arguments);
    }

    @Override
    protected void onPostExecute(Integer resource) {
        apply(resource);
    }

    protected Integer compute(String... arguments) {
        String sizeReference = new ThemeConfig(App.getContext()).getValues().getString(arguments[0], arguments[1]);
        // The stored or fallback string must be a plain integer such as "14"; anything else makes
        // parseInt throw NumberFormatException in doInBackground.
        return Integer.parseInt(sizeReference);
    }

    protected void apply(Integer value) {
        TextView view = (TextView) viewRef.get();
        if (view != null) {
            // SP units scale with the user's font size setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        }
    }
}
