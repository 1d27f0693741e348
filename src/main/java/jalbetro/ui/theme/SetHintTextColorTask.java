/*
 * Passes the first two arguments to ThemeUtils.resolveColor in the background and applies the
 * result as a TextView's hint text color on the UI thread. Nothing happens once the weakly held
 * view is gone.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import jalbetro.theme.util.ThemeUtils;

public class SetHintTextColorTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetHintTextColorTask(TextView v) {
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
            view.setHintTextColor(value);
        }

    }
}
