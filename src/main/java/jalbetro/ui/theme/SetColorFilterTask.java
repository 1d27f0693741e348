/*
 * Resolves a theme color in the background and tints an ImageView with it on the UI thread. The
 * tint is skipped if the view has been garbage-collected in the meantime.
 */
package jalbetro.ui.theme;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import jalbetro.theme.util.ThemeUtils;

public class SetColorFilterTask extends AsyncTask<String, Integer, Integer> {

    WeakReference viewRef;

    public SetColorFilterTask(ImageView v) {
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
        ImageView view = (ImageView) viewRef.get();
        if (view != null) {
            // SRC_ATOP paints the color only over the image's non-transparent pixels, keeping the
            // image's shape and alpha.
            view.setColorFilter(new PorterDuffColorFilter(value,
                    PorterDuff.Mode.SRC_ATOP));
        }

    }
}
