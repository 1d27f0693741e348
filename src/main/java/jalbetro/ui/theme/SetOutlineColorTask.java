/*
 * Sets a BubbleFramelayout's outline color from two theme values: a boolean flag that suppresses
 * the outline and, when that flag is false, a resolved color. Both lookups run in doInBackground,
 * and the result is bound in onPostExecute on the UI thread.
 */
package jalbetro.ui.theme;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import jalbetro.App;
import jalbetro.theme.config.ThemeConfig;
import jalbetro.theme.util.ThemeUtils;
import lynx.remix.widget.BubbleFramelayout;

public class SetOutlineColorTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetOutlineColorTask(BubbleFramelayout v) {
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
        // arguments[0] and arguments[1] give the skip flag's key and its boolean fallback.
        // arguments[2] and arguments[3] go to resolveColor only when the flag is false.
        boolean skipOutline = new ThemeConfig(App.getContext()).getValues().getBoolean(arguments[0], Boolean.parseBoolean(arguments[1]));
        if (!skipOutline) {
            return ThemeUtils.resolveColor(arguments[2], arguments[3]);
        }
        return 0; // transparent
    }

    protected void apply(Integer value) {
        BubbleFramelayout view = (BubbleFramelayout) viewRef.get();
        if (view != null) {
            BubbleFramelayout.bindOutlineColor(view, value);
        }

    }
}
