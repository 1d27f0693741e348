/*
 * Styles a TextView with ThemeUtils.applyStyle only when a boolean theme setting is true. The
 * setting is read in doInBackground off the UI thread, and onPostExecute acts on it on the UI
 * thread.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import jalbetro.App;
import jalbetro.theme.config.ThemeConfig;
import jalbetro.theme.util.ThemeUtils;

public class ConditionalApplyTask extends AsyncTask<String, Integer, Boolean> {

    WeakReference viewRef;

    public ConditionalApplyTask(TextView v) {
        viewRef = new WeakReference<>(v);
    }

    @Override
    protected Boolean doInBackground(String... arguments) {
        return compute(arguments);
    }

    @Override
    protected void onPostExecute(Boolean resource) {
        apply(resource);
    }

    protected Boolean compute(String... arguments) {
        // The fallback goes through Boolean.parseBoolean, so only "true" (in any letter case)
        // counts as true; any other string gives false.
        return new ThemeConfig(App.getContext()).getValues().getBoolean(arguments[0], Boolean.parseBoolean(arguments[1]));
    }

    protected void apply(Boolean value) {
        if (value) {
            ThemeUtils.applyStyle((TextView) viewRef.get());
        }

    }
}
