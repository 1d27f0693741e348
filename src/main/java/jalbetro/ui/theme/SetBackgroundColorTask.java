/*
 * Resolves a color through ThemeUtils.resolveColor on a background thread and sets it as a view's
 * background color on the UI thread. The view is weakly referenced, so a view discarded before the
 * task completes is skipped.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.view.View;

import java.lang.ref.WeakReference;

import jalbetro.theme.util.ThemeUtils;

public class SetBackgroundColorTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetBackgroundColorTask(View v) {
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
        return ThemeUtils.resolveColor(arguments[0],
                arguments[1]);
    }

    protected void apply(Integer value) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.setBackgroundColor(value);
        }

    }
}
