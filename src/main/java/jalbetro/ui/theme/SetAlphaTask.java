/*
 * Reads an integer theme value in the background and, on the UI thread, sets it as a view's alpha,
 * treating the value as a percentage.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.view.View;

import java.lang.ref.WeakReference;

import jalbetro.theme.util.ThemeUtils;

public class SetAlphaTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetAlphaTask(View v) {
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
        // arguments[1] is the fallback and must be a decimal integer string, or parseInt throws.
        return ThemeUtils.resolveInt(arguments[0],
                Integer.parseInt(arguments[1]));
    }

    protected void apply(Integer value) {
        View view = (View) viewRef.get();
        if (view != null) {
            // Turns the percentage into an alpha fraction, so 50 gives 0.5f and 100 gives fully
            // opaque.
            view.setAlpha(value / 100f);
        }

    }
}
