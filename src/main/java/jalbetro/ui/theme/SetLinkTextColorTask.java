/*
 * Sets the color of links in a TextView. The color comes from ThemeUtils.resolveColor off the UI
 * thread, and onPostExecute applies it only if the weakly referenced view has not been collected.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import jalbetro.theme.util.ThemeUtils;

public class SetLinkTextColorTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetLinkTextColorTask(TextView v) {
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
        TextView view = (TextView) viewRef.get();
        if (view != null) {
            view.setLinkTextColor(value);
        }

    }
}
