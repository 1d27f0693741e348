/*
 * Looks up a string in ThemeConfig's values on a background thread, with arguments[0] as the key
 * and arguments[1] as the fallback. It then sets that string as a TextView's hint on the UI
 * thread, if the view still exists.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import jalbetro.App;
import jalbetro.theme.config.ThemeConfig;

public class SetHintTask extends AsyncTask<String, Integer, String> {

    WeakReference viewRef;

    /**
     * Only a weak reference is kept, so a pending task does not hold a closed screen's view in
     * memory.
     */
    public SetHintTask(TextView v) {
        viewRef = new WeakReference<>(v);
    }

    @Override
    protected String doInBackground(String... arguments) {
        return compute(arguments);
    }

    @Override
    protected void onPostExecute(String resource) {
        apply(resource);
    }

    protected String compute(String... arguments) {
        return new ThemeConfig(App.getContext()).getValues().getString(arguments[0], arguments[1]);
    }

    protected void apply(String value) {
        TextView view = (TextView) viewRef.get();
        if (view != null) {
            view.setHint(value);
        }

    }
}
